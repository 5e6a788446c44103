/*
 * Avatar widget that inflates and binds its layout on construction. initData then loads the image
 * at a 100x100 size, picks a pet or user placeholder and installs a click listener. That listener
 * reads the same type code to open either a user home or a pet home for the given id. initData
 * must come after construction, because img_head is only set when initView binds the layout.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allavio.bonesocial.activity.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.intent.IntentPushUtil;

//function 公用头像组件
public class PersonHeadView extends RelativeLayout {

	@Bind(R.id.img_head)
	SimpleDraweeView img_head;

	public PersonHeadView(Context context) {
		super(context);
		initView(context);
	}

	public PersonHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PersonHeadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	// fuction 初始化
	public void initData(String url, final String id, final int type) {
		img_head.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(100,100, url)));
		if (type == 2) {// 2：宠物
			img_head.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.mipmap.pet_default),
					ScalingUtils.ScaleType.CENTER_INSIDE);
		} else {// 1:用户
			img_head.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.mipmap.user_default),
					ScalingUtils.ScaleType.CENTER_INSIDE);
		}

		img_head.setOnClickListener(new HeadClickListener(this, type, id));
	}

	// function 初始化view
	protected void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_personhead, this, true);
		ButterKnife.bind(this, view);
	}

	private static class HeadClickListener implements View.OnClickListener {
		final int type;
		final String id;
		final PersonHeadView headView;

		HeadClickListener(PersonHeadView headView, int type, String id) {
			this.headView = headView;
			this.type = type;
			this.id = id;
		}

		public void onClick(View view) {
			if(this.type == 1) {
				IntentPushUtil.pushToUserHome(this.headView.getContext(), this.id);
			}

			if(this.type == 2) {
				IntentPushUtil.pushToPetHome(this.headView.getContext(), this.id);
			}

		}
	}
}
