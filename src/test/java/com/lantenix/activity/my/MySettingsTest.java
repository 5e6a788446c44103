package com.lantenix.activity.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.adapter.view.recyclerview.CommonRcvAdapter;
import com.lantenix.bean.my.MD_MyMenu;
import com.lantenix.start.ScreenTest;
import com.lantenix.view.CityPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The settings, tags and the goods box's addresses, each opened from the login through the program's own screens. */
@RunWith(RobolectricTestRunner.class)
public class MySettingsTest extends ScreenTest {

	@Test
	public void addressIsSavedFromTheGoodsBoxAndAnEmptyCityIsRefused() throws Exception {
		TabActivity tabs = login();
		GoodsBoxActivity box = menu(tabs, "my_prize");
		box.getBtn_right().performClick();
		final ReceivingAddressActivity addresses = open(started(box));
		addresses.getBtn_right().performClick();
		final MyGoodsBoxAddressActivity form = open(started(addresses));
		type(form, form.shr, "李四");
		type(form, form.lxdh, PHONE);
		type(form, form.xxdz, "一号院");
		form.getBtn_right().performClick();
		assertEquals("所在城市不能为空", ShadowToast.getTextOfLatestToast());
		form.szcs_layout.performClick();
		final Dialog picker = ShadowDialog.getLatestDialog();
		waitFor(() -> "朝阳区".equals(((CityPicker) picker.findViewById(R.id.cityPicker)).counyPicker.getSelectedText()));
		picker.findViewById(R.id.confirmButton).performClick();
		assertEquals("北京 北京市 朝阳区", form.szcs.getText().toString());
		form.getBtn_right().performClick();
		// the server holds the address under the places' names, and the list shows it
		waitFor(() -> MyJobsTest.text(addresses.getWindow().getDecorView(), "北京北京市朝阳区一号院") != null);
	}

	/** Opens the my tab and clicks its menu row whose target names cmd. */
	<T extends Activity> T menu(TabActivity tabs, String cmd) throws Exception {
		tabs.findViewById(R.id.layout_tab_4).performClick();
		idle();
		final RecyclerView list = (RecyclerView) tabs.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.listView);
		final int[] at = { -1 };
		waitFor(() -> {
			CommonRcvAdapter<?> adapter = (CommonRcvAdapter<?>) list.getAdapter();
			List<?> data = adapter == null ? null : adapter.getData();
			for (int i = 0; data != null && i < data.size(); i++)
				if (data.get(i) instanceof MD_MyMenu && cmd.equals(JSON.parseObject(((MD_MyMenu) data.get(i)).getTarget()).getString("cmd")))
					at[0] = i + adapter.getHeaderViewsCount();
			return at[0] >= 0;
		});
		list.scrollToPosition(at[0]);
		waitFor(() -> list.findViewHolderForAdapterPosition(at[0]) != null);
		list.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
		return open(started(tabs));
	}
}
