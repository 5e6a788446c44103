/*
 * Placeholder view that inflates ui_empty_view and sets its hint text and image from an integer
 * type, starting with type 0.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;

/**
 * 获取后台数据为空的视图
 * 
 */
public class CCEmptyView extends LinearLayout {

	TextView desText;
	ImageView emptyImage;
	public int type;

	public CCEmptyView(Context context) {
		this(context, null);
	}

	public CCEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void initView() {
		LayoutInflater.from(getContext())
				.inflate(R.layout.ui_empty_view, this, true);
		desText = (TextView) findViewById(R.id.txt_des);
		emptyImage = (ImageView) findViewById(R.id.empty_img);

		setType(0);
	}

	public int getType() {
		return type;
	}

	/**
	 * 根据不同分类，显示不同的图片和提示文字
	 * 
	 * @param type
	 *            分类
	 */
	public void setType(int type) {
		// The defaults equal case 0, so any type outside 0 to 3 shows case 0's text and image
		// while still storing the given type. Type 3 reuses type 1's drawable.
		String desString = "网络不给力啊、点击重新加载";
		int imageFlag = R.drawable.empty_net;
		switch (type) {
		case 0:
			desString = "网络不给力啊、点击重新加载";
			imageFlag = R.drawable.empty_net;
			break;
		case 2:
			desString = "数据空空的、点击重新加载";
			imageFlag = R.drawable.empty_data;
			break;
		case 1:
			desString = "您还没有宠物、点击添加宠物";
			imageFlag = R.drawable.empty_pet;
			break;
		case 3:
			desString = "您还没有登录、点击立即登录";
			imageFlag = R.drawable.empty_pet;
			break;
		}

		this.type = type;
		desText.setText(desString);
		emptyImage.setImageDrawable(getResources().getDrawable(imageFlag));
	}
}
