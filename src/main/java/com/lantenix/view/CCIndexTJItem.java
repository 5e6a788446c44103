/*
 * Row view that inflates layout_index_tj_item and exposes its CCHeadImageView, its nick, record
 * and content texts, and its ren_btn image through getters. It sets no data itself.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;

/**
 * 首页推荐关注条自定义视图
 * 
 */
public class CCIndexTJItem extends RelativeLayout {
	private CCHeadImageView headImg;
	private TextView nick;
	private TextView record;
	private TextView content;
	private ImageView renBtn;

	public CCIndexTJItem(Context context) {
		this(context, null);
	}

	public CCIndexTJItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CCIndexTJItem(Context context, AttributeSet attrs, int defStyle) {
		// defStyle is ignored; the call goes through the two-argument constructor, so inflation
		// happens once.
		this(context, attrs);
	}

	private void initView() {
		LayoutInflater
				.from(getContext())
				.inflate(R.layout.layout_index_tj_item,
						this, true);
		// The layout's head_img must be a CCHeadImageView, or this cast fails.
		headImg = (CCHeadImageView) findViewById(R.id.head_img);
		nick = (TextView) findViewById(R.id.nick);
		record = (TextView) findViewById(R.id.record);
		content = (TextView) findViewById(R.id.content);
		renBtn = (ImageView) findViewById(R.id.ren_btn);
	}

	public TextView getContent() {
		return content;
	}

	public CCHeadImageView getHead_img() {
		return headImg;
	}

	public TextView getNick() {
		return nick;
	}

	public TextView getRecord() {
		return record;
	}

	public ImageView getRen_btn() {
		return renBtn;
	}
}
