/*
 * Number editor that inflates ui_edittext into itself. It finds the text field and two image
 * buttons, starts the text at "0" and minNum at 0, then attaches decrease and increase click
 * listeners that receive this view.
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavio.bonesocial.activity.R;

/**
 * 自定义编辑器
 * 
 */
public class CCEditText extends LinearLayout {

	EditText editText;
	private ImageView decreaseButton;
	private ImageView increaseButton;
	int minNum;
	OnValueChangedListener valueChangedListener;

	public CCEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Calling onFinishInflate here inflates the children immediately. When the framework calls
		// it again after XML inflation, the non-null editText makes it return early, so the
		// children are not inflated twice.
		onFinishInflate();
	}

	/**
	 * 初始化视图
	 */
	public void initViews() {
		editText = (EditText) findViewById(R.id.et01);
		decreaseButton = (ImageView) findViewById(R.id.bt01);
		increaseButton = (ImageView) findViewById(R.id.bt02);
		editText.setText("0");
		minNum = 0;
	}

	/**
	 * 初始化事件监听者
	 */
	public void bindListeners() {
		decreaseButton.setOnClickListener(new DecreaseClickListener(this));
		increaseButton.setOnClickListener(new IncreaseClickListener(this));
	}

	public EditText getmEditText() {
		return editText;
	}

	public void setMinNum(int min) {
		minNum = min;
	}

	public void setiEditTextValueChanged(OnValueChangedListener listener) {
		this.valueChangedListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (editText != null) {
			return;
		}
		LayoutInflater.from(getContext()).inflate(R.layout.ui_edittext, this);
		initViews();
		bindListeners();
	}

	public void setmEditText(EditText mEditText) {
		this.editText = mEditText;
	}
}
