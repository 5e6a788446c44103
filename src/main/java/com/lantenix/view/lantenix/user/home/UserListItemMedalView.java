/*
 * Shows one medal entry in a user-home list: a title and two icons taken from an
 * MD_UserMainContent. A tap on the whole row opens the first entry's target. The constructor
 * inflates the layout into this RelativeLayout. initViews then binds the annotated fields against
 * the holder's convert view and fills them, so the fields stay null until initViews has run.
 */
package com.lantenix.view.lantenix.user.home;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.user.MD_UserMainContent;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

public class UserListItemMedalView extends RelativeLayout implements AdapterItem<MD_UserMainContent> {

	Context mContext = null;
	@Bind(R.id.medal_tilte_text)
	TextView medal_tilte_text;//标题
	@Bind(R.id.medal_tilte_imge1)
	SimpleDraweeView medal_tilte_imge1;//图片
	@Bind(R.id.medal_tilte_imge2)
	SimpleDraweeView medal_tilte_imge2;//图片

	@Bind(R.id.layout_parent)
	View layout_parent;

	public UserListItemMedalView(Context context) {
		super(context);
		initView(context);
	}

	public UserListItemMedalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public UserListItemMedalView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.user_list_medal_item;
	}

	@Override
	public View getLayout() {
		return this;
	}

	protected void initView(Context context) {
		this.mContext = context;
		// attachToRoot is true, so the layout's views become children of this view, which
		// getLayout returns.
		LayoutInflater.from(context).inflate(R.layout.user_list_medal_item, this, true);
	}

	@Override
	public void initViews(ViewHolder holder, final MD_UserMainContent content, int position) {
		ButterKnife.bind(this, holder.getConvertView());
		medal_tilte_text.setText(content.getName());
		// Both icons are requested at 200 by 200. content.getList() must hold at least two
		// entries, because index 1 is read on the next line without a check.
		medal_tilte_imge1.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, content.getList().get(0).getIcon())));
		medal_tilte_imge2.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, content.getList().get(1).getIcon())));
		layout_parent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the first entry's target is used, even though two icons are shown. An empty
				// target leaves the tap doing nothing.
				String url = content.getList().get(0).getTarget();
				if (!StrUtil.isEmpty(url)) {
					IntentUtil.starIntent(getContext(), url);
				}
			}
		});
	}


}
