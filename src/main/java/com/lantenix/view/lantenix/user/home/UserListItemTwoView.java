/*
 * Shows a user-home content entry from an MD_UserMainContent: a heading and a count text, plus two
 * items, each with its own icon, title and clickable container. The constructor inflates the
 * layout into this view. initViews binds the annotated fields against the holder's convert view,
 * then fills both halves, with entry 0 in the first and entry 1 in the second.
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

public class UserListItemTwoView extends RelativeLayout implements AdapterItem<MD_UserMainContent> {

	Context mContext = null;
	@Bind(R.id.content_name_text)
	TextView content_name_text;//标题
	@Bind(R.id.content_title_num_text)
	TextView content_title_num_text;//标题说明
	@Bind(R.id.content_icon1)
	SimpleDraweeView content_icon1;//图片
	@Bind(R.id.content_title_text1)
	TextView content_title_text1;//标题
	@Bind(R.id.content_icon2)
	SimpleDraweeView content_icon2;//图片
	@Bind(R.id.content_title_text2)
	TextView content_title_text2;//标题

	@Bind(R.id.layout_parent1)
	View layout_parent1;
	@Bind(R.id.layout_parent2)
	View layout_parent2;

	public UserListItemTwoView(Context context) {
		super(context);
		initView(context);
	}

	public UserListItemTwoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public UserListItemTwoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.user_list_two_item;
	}

	@Override
	public View getLayout() {
		return this;
	}

	protected void initView(Context context) {
		this.mContext = context;
		// attachToRoot is true, so the inflated views become children of this RelativeLayout and
		// getLayout can return this.
		LayoutInflater.from(context).inflate(R.layout.user_list_two_item, this, true);
	}

	@Override
	public void initViews(ViewHolder holder, final MD_UserMainContent content, int position) {
		// Binding runs on each initViews call, so the fields point at the views of the holder
		// being filled.
		ButterKnife.bind(this, holder.getConvertView());
		content_name_text.setText(content.getName());
		content_title_num_text.setText(content.getNum());
		// content.getList() must hold at least two entries, since entries 0 and 1 are read without
		// a check. Both icons are requested at 500 by 500.
		content_icon1.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500, 500, content.getList().get(0).getIcon())));
		content_title_text1.setText(content.getList().get(0).getTitle());
		content_icon2.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500, 500, content.getList().get(1).getIcon())));
		content_title_text2.setText(content.getList().get(1).getTitle());
		// Each container gets its own listener, which reads the matching entry's target at click
		// time. An empty target makes the tap do nothing.
		layout_parent1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = content.getList().get(0).getTarget();
				if (!StrUtil.isEmpty(url)) {
					IntentUtil.starIntent(getContext(), url);
				}
			}
		});
		layout_parent2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = content.getList().get(1).getTarget();
				if (!StrUtil.isEmpty(url)) {
					IntentUtil.starIntent(getContext(), url);
				}
			}
		});
	}


}
