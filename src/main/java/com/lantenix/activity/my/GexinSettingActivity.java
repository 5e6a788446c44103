/*
 * Stores two personal preferences through ConfigManager. The first is which of the three items 精选,
 * 亲朋 and 最新 is chosen, saved as "INDEX_SHOW_ORDER" "0" to "2". The second is the offline save
 * switch, "WIFI_OFFINE_UPLOAD", which defaults to true. The three order icons behave as a radio
 * group through selectOrder. Each clickable icon's tag holds 0, 1, 2 or 3, and onClick dispatches
 * on that tag. The other rows only receive titles.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.util.ConfigManager;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.view.weight.CustomMyItem;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 个性化设置
 */
public class GexinSettingActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(value = R.id.my_select)
	CustomMyItem selectItem;

	@ViewInject(value = R.id.my_friend)
	CustomMyItem friendItem;

	@ViewInject(value = R.id.my_story)
	CustomMyItem storyItem;

	@ViewInject(value = R.id.my_gexin_theme)
	CustomMyItem themeItem;

	@ViewInject(value = R.id.my_smale)
	CustomMyItem smileItem;

	@ViewInject(value = R.id.my_offline_save)
	CustomMyItem offlineSaveItem;

	@ViewInject(value = R.id.my_photo_sort)
	CustomMyItem photoSortItem;

	/**
	 * Order matches orderValues and the stored index: 0 精选, 1 亲朋, 2 最新.
	 */
	ArrayList<ImageView> itemIcons;

	public void selectOrder(ImageView imageView) {
		// Marks only the icon equal to the argument and clears the rest; an icon not in the list
		// clears all three.
		for (ImageView i : itemIcons) {
			if (i.equals(imageView)) {
				i.setImageDrawable(getResources().getDrawable(R.drawable.logo_friend_check_selected));
			} else {
				i.setImageDrawable(getResources().getDrawable(R.drawable.logo_friend_check));
			}
		}
	}

	public void setOfflineSave(ImageView imageView, boolean save) {
		if (save) {
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.switch_open));
		} else {
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.switch_close));
		}
		// Each call both updates the image and persists the value.
		ConfigManager.getInstance().putBoolean("WIFI_OFFINE_UPLOAD", save);
	}

	public boolean isOfflineSave(ImageView imageView) {
		// The argument is not used; the stored value is read, defaulting to true.
		return ConfigManager.getInstance().getBoolean("WIFI_OFFINE_UPLOAD", true);
	}

	/**
	 * One tag per order icon; bindClicks indexes this by position, so itemIcons can hold at most
	 * three entries.
	 */
	private int[] orderValues = new int[] { 0, 1, 2 };

	public void bindClicks() {
		int index = 0;
		for (ImageView imageView : itemIcons) {
			imageView.setTag(orderValues[index]);
			imageView.setOnClickListener(this);
			index++;
		}
		// Tag 3 separates the switch from the order icons in onClick.
		offlineSaveItem.iconView.setTag(3);
		offlineSaveItem.iconView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		ImageView clickImageView = (ImageView) v;
		// Every view given this listener has an Integer tag from bindClicks, so the parse
		// succeeds.
		int index = Integer.parseInt(v.getTag().toString());
		switch (index) {
		case 0:
			selectOrder(clickImageView);
			break;
		case 1:
			selectOrder(clickImageView);
			break;
		case 2:
			selectOrder(clickImageView);
			break;
		case 3:
			boolean save = isOfflineSave(clickImageView);
			setOfflineSave(clickImageView, !save);
			break;
		default:
			break;
		}
		// Only tags 0 to 2 are stored as the order, because the switch persists itself in
		// setOfflineSave; the toast shows for both.
		if (index <= 2) {
			ConfigManager.getInstance().putString("INDEX_SHOW_ORDER", index + "");
		}
		ToastUtils.show("保存成功,该设置下次启动生效");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_my_gexing_setting);
		navBar = setupNavBar();
		navBar.setTitleText("个性设置");
		navBar.setLogo(R.drawable.drop_back);

		itemIcons = new ArrayList<ImageView>();

		selectItem.titleView.setText("精选");
		itemIcons.add(selectItem.iconView);

		friendItem.titleView.setText("亲朋");
		itemIcons.add(friendItem.iconView);

		storyItem.titleView.setText("最新");
		storyItem.dividerView.setVisibility(View.GONE);
		itemIcons.add(storyItem.iconView);

		themeItem.titleView.setText("个性主题");

		smileItem.titleView.setText("表情");
		smileItem.dividerView.setVisibility(View.GONE);

		offlineSaveItem.titleView.setText("离线保存(有网络自动发送)");
		// Placeholder image; setOfflineSave below replaces it with the stored state.
		offlineSaveItem.iconView.setImageDrawable(getResources().getDrawable(R.drawable.switch_open));

		photoSortItem.titleView.setText("选取多张图片后拍照较早的在前面");
		photoSortItem.dividerView.setVisibility(View.GONE);

		for (ImageView imageView : itemIcons) {
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.logo_friend_check_selected));
		}

		// The stored value indexes itemIcons; onClick only writes "0" to "2", and an empty value
		// falls back to the first icon.
		String order = ConfigManager.getInstance().getString("INDEX_SHOW_ORDER");
		if (StringUtils.isEmpty(order)) {
			selectOrder(itemIcons.get(0));
		} else {
			selectOrder(itemIcons.get(Integer.parseInt(order)));
		}

		boolean offlineSave = ConfigManager.getInstance().getBoolean("WIFI_OFFINE_UPLOAD", true);
		// Also writes the value back, so the default true is persisted the first time the screen
		// opens.
		setOfflineSave(offlineSaveItem.iconView, offlineSave);

		// Must follow filling itemIcons, because it tags by position.
		bindClicks();

	}
}
