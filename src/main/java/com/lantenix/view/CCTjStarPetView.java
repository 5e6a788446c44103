/*
 * Inflates layout_index_tj_item into a RelativeLayout and caches its head image, nick, record and
 * content labels and a button, which callers fill through the getters.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;

public class CCTjStarPetView extends RelativeLayout {

	private CCHeadImageView headImg;
	private TextView nick;
	private TextView record;
	private TextView content;
	private ImageView renButton;

	public CCTjStarPetView(Context context) {
		this(context, null);
	}

	public CCTjStarPetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CCTjStarPetView(Context context, AttributeSet attrs, int defStyle) {
		// The defStyle argument is dropped; delegating to the two-argument constructor inflates
		// the layout once.
		this(context, attrs);
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_index_tj_item, this, true);
		// The layout's head_img must be a CCHeadImageView or this cast throws.
		headImg = (CCHeadImageView) findViewById(R.id.head_img);
		nick = (TextView) findViewById(R.id.nick);
		record = (TextView) findViewById(R.id.record);
		content = (TextView) findViewById(R.id.content);
		renButton = (ImageView) findViewById(R.id.ren_btn);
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
		return renButton;
	}

	/**
	 * The setters replace only the cached references; the inflated children stay in the layout,
	 * and later getters return the new objects.
	 */
	public void setContent(TextView content) {
		this.content = content;
	}

	public void setHead_img(CCHeadImageView head_img) {
		this.headImg = head_img;
	}

	public void setNick(TextView nick) {
		this.nick = nick;
	}

	public void setRecord(TextView record) {
		this.record = record;
	}

	public void setRen_btn(ImageView ren_btn) {
		this.renButton = ren_btn;
	}

}
