/*
 * A Dialog built from nifty_dialog_layout with a title, a message, a custom-view panel and three
 * buttons. The with/set methods return this so calls can be chained. A button appears once its
 * text is set, and each button's click goes to the listener given for it. Every time the dialog
 * starts, onStart plays the chosen Effectstype on the main panel.
 */
package com.lantenix.dialog.niftydialogeffects;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.dialog.niftydialogeffects.effects.BaseEffects;

import java.util.regex.Pattern;

/**
 * Dialog with a title, a message or a custom view, and up to three buttons; a button shows once
 * its text is set and its click goes to the listener given for it. Opens with an Effectstype.
 */
public class NiftyDialog extends Dialog {

	private LinearLayout mMain;
	private TextView mTitle;
	private TextView mMessage;
	private FrameLayout mCustomPanel;
	private Button mButton1;
	private Button mButton2;
	private Button mButton3;
	/**
	 * Slidetop is used when withEffect is never called.
	 */
	private Effectstype mEffect = Effectstype.Slidetop;
	/**
	 * -1 means keep BaseEffects' default of 700 ms.
	 */
	private int mDuration = -1;
	/**
	 * Matches a tag: "<" or "</", a letter, then up to ">". "<br>" and "</font>" match, while "a <
	 * b" and "3<5" do not, since no letter follows the "<".
	 */
	private static final Pattern MARKUP = Pattern.compile("</?[a-zA-Z][^>]*>");

	public static NiftyDialog getInstance(Context context) {
		return new NiftyDialog(context);
	}

	public NiftyDialog(Context context) {
		super(context, R.style.nifty_dialog_untran);
		View root = LayoutInflater.from(context).inflate(R.layout.nifty_dialog_layout, null);
		mMain = (LinearLayout) root.findViewById(R.id.nifty_main);
		mTitle = (TextView) root.findViewById(R.id.nifty_title);
		mMessage = (TextView) root.findViewById(R.id.nifty_message);
		mCustomPanel = (FrameLayout) root.findViewById(R.id.nifty_custom_panel);
		mButton1 = (Button) root.findViewById(R.id.nifty_button1);
		mButton2 = (Button) root.findViewById(R.id.nifty_button2);
		mButton3 = (Button) root.findViewById(R.id.nifty_button3);
		setContentView(root);
	}

	@Override
	protected void onStart() {
		// onStart runs on every show, so the open animation plays again each time the dialog is
		// shown.
		super.onStart();
		BaseEffects effects = mEffect.getAnimator();
		if (mDuration != -1) {
			// Math.abs makes a negative duration count as its size, so -300 plays for 300 ms.
			effects.setDuration(Math.abs(mDuration));
		}
		effects.start(mMain);
	}

	public NiftyDialog withTitle(CharSequence title) {
		mTitle.setText(title);
		// A null or empty title hides the title row instead of leaving a blank gap.
		mTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
		return this;
	}

	/** A message with markup (font colours, br line breaks) shows as the markup means it; plain text as it comes. */
	public NiftyDialog withMessage(CharSequence msg) {
		// Only text that has a tag is parsed as HTML, so plain text containing "&" or "<" is shown
		// exactly as given.
		mMessage.setText(msg != null && MARKUP.matcher(msg).find() ? Html.fromHtml(msg.toString()) : msg);
		mMessage.setVisibility(msg == null || msg.length() == 0 ? View.GONE : View.VISIBLE);
		return this;
	}

	public NiftyDialog withContent(String msg) {
		return withMessage(msg);
	}

	public NiftyDialog withCancelable(boolean cancelable) {
		setCancelable(cancelable);
		// Sets both the back key and outside touches, so one flag controls both ways of closing.
		setCanceledOnTouchOutside(cancelable);
		return this;
	}

	public NiftyDialog withDuration(int duration) {
		mDuration = duration;
		return this;
	}

	public NiftyDialog withEffect(Effectstype effect) {
		mEffect = effect;
		return this;
	}

	public NiftyDialog withBackground(int resid) {
		mMain.setBackgroundResource(resid);
		return this;
	}

	public NiftyDialog withButton1Text(CharSequence text) {
		return withButtonText(mButton1, text);
	}

	public NiftyDialog withButton2Text(CharSequence text) {
		return withButtonText(mButton2, text);
	}

	public NiftyDialog withButton3Text(CharSequence text) {
		return withButtonText(mButton3, text);
	}

	private NiftyDialog withButtonText(Button button, CharSequence text) {
		button.setText(text);
		// A button is shown only after text is given; buttons never given text keep the visibility
		// the layout sets.
		button.setVisibility(View.VISIBLE);
		return this;
	}

	public NiftyDialog withButton1Color(String color) {
		// Color.parseColor takes forms such as "#FF0000" and throws IllegalArgumentException for
		// text it cannot parse.
		mButton1.setTextColor(Color.parseColor(color));
		return this;
	}

	public NiftyDialog withButton2Color(String color) {
		mButton2.setTextColor(Color.parseColor(color));
		return this;
	}

	public NiftyDialog setButton1Click(View.OnClickListener click) {
		mButton1.setOnClickListener(click);
		return this;
	}

	public NiftyDialog setButton2Click(View.OnClickListener click) {
		mButton2.setOnClickListener(click);
		return this;
	}

	public NiftyDialog setButton3Click(View.OnClickListener click) {
		mButton3.setOnClickListener(click);
		return this;
	}

	public NiftyDialog setPositiveButtonBackground(int resid) {
		mButton1.setBackgroundResource(resid);
		return this;
	}

	public NiftyDialog setNegativeButtonBackground(int resid) {
		mButton2.setBackgroundResource(resid);
		return this;
	}

	public NiftyDialog setCustomView(int resId, Context context) {
		// Inflating against the panel without attaching gives the view the panel's layout params.
		return setCustomView(LayoutInflater.from(context).inflate(resId, mCustomPanel, false), context);
	}

	public NiftyDialog setCustomView(View view, Context context) {
		// Any previous custom view is removed first, so a null view just empties the panel.
		mCustomPanel.removeAllViews();
		if (view != null) {
			// A view that still has a parent cannot be added again, so it is detached first.
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			mCustomPanel.addView(view);
		}
		return this;
	}

	/** Height of the custom view's panel, in pixels. */
	public NiftyDialog setContentHeight(int height) {
		// The height is in pixels; requestLayout makes the new size apply even if the dialog is
		// already showing.
		mCustomPanel.getLayoutParams().height = height;
		mCustomPanel.requestLayout();
		return this;
	}

	public NiftyDialog setDialogHeight(int height) {
		return setContentHeight(height);
	}

	/** Width of the custom view's panel, in pixels. */
	public NiftyDialog setDialogWidth(int width) {
		mCustomPanel.getLayoutParams().width = width;
		mCustomPanel.requestLayout();
		return this;
	}

	public NiftyDialog setWidth(int width) {
		return setDialogWidth(width);
	}

	public void showWithHeight(int height) {
		// The height is set before show, so the dialog opens at that size.
		setContentHeight(height);
		show();
	}
}
