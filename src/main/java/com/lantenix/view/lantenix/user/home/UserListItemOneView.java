/*
 * Shows one user-home content entry from an MD_UserMainContent: a heading, a count text, and a
 * single featured item's icon and title. The constructor inflates the layout into this view.
 * initViews binds the annotated fields against the holder's convert view, fills them from the
 * content, and makes the row open the item's target when tapped.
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

public class UserListItemOneView extends RelativeLayout implements AdapterItem<MD_UserMainContent> {

	Context mContext = null;
	@Bind(R.id.content_name_text)
	TextView content_name_text;//标题
	@Bind(R.id.content_title_num_text)
	TextView content_title_num_text;//标题说明
	@Bind(R.id.content_icon)
	SimpleDraweeView content_icon;//图片
	@Bind(R.id.content_title_text)
	TextView content_title_text;//标题

	@Bind(R.id.layout_parent)
	View layout_parent;

	public UserListItemOneView(Context context) {
		super(context);
		initView(context);
	}

	public UserListItemOneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public UserListItemOneView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.user_list_one_item;
	}

	@Override
	public View getLayout() {
		return this;
	}

	protected void initView(Context context) {
		this.mContext = context;
		// Inflating with attachToRoot true makes this RelativeLayout the parent of the layout,
		// which is why getLayout returns this.
		LayoutInflater.from(context).inflate(R.layout.user_list_one_item, this, true);
	}

	@Override
	public void initViews(ViewHolder holder, final MD_UserMainContent content, int position) {
		ButterKnife.bind(this, holder.getConvertView());
		content_name_text.setText(content.getName());
		content_title_num_text.setText(content.getNum());
		// Only entry 0 of content.getList() is read, so the list needs at least one entry. Its
		// icon is requested at 500 by 500.
		content_icon.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500, 500, content.getList().get(0).getIcon())));
		content_title_text.setText(content.getList().get(0).getTitle());
		layout_parent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The target is read at click time from the captured content, and an empty target
				// is ignored.
				String url = content.getList().get(0).getTarget();
				if (!StrUtil.isEmpty(url)) {
					IntentUtil.starIntent(getContext(), url);
				}
			}
		});
	}


}
