/*
 * Pet tile that inflates petlist_item, binds its image and selection views, and records a
 * requested image width of 200dp in pixels. initData then shows either the bundled add mipmap,
 * when the URL is empty, or the remote image requested at that width. sel_img is public and left
 * for callers to manage.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allavio.bonesocial.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;

//function 公用头像组件
public class PetHeadView  extends RelativeLayout {

	@Bind(R.id.img_head)
	public SimpleDraweeView      img_head;
	@Bind(R.id.sel_img)
	public ImageView sel_img;
	int width = 0;
	public PetHeadView(Context context) {
		super(context);
		initView(context);
	}
	public PetHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PetHeadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}


	// fuction 初始化
	public void initData(String url) {
		if(StrUtil.isEmpty(url)){
			img_head.setImageURI(Uri.parse("res://com.allavio.bonesocial.activity/"+R.mipmap.add));
		}else {
			img_head.setImageURI(Uri.parse(ImageUtil.getImageByWidth(width, url)));
		}
	}

	// function 初始化view
	protected void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.petlist_item, this, true);
		ButterKnife.bind(this, view);
		// Set after binding, during construction, so every later initData call requests the image
		// at this same pixel width.
		width = ViewUtil.dip2px(context,200);
	}
}
