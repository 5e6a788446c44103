/*
 * A label for the face-expression editor, made of an icon and two copies of the same text, one on
 * each side of the icon. Call initView first, because the constructors inflate nothing and every
 * other method reads the views it finds. Then call init and, optionally, setImage and setEmpty.
 * addTo or draw places the label: it picks the text side, turns the point into clamped
 * RelativeLayout margins, writes the position into tagInfo scaled by the parent's width, and adds
 * itself to the parent. The edit popup calls optionItem, which either flips the text side here or
 * posts a FaciaEditEvent on the bus.
 */
package com.lantenix.view.lantenix.channel.faciexpression;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.MD_FaciExpressionType;
import com.lantenix.bean.faciexpression.TagItem;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.FaciaEditEvent;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.faciexpression.EffectUtil;
import com.lantenix.view.lantenix.FaciExpressionEditPop;

/**
 * 表情文标签：表情图标，文字在图标右边（tagInfo.isLeft()）或左边；另一边的文字隐藏但占位，
 * 所以图标总在 left + labelTxtLeft 的宽度处。双击弹出编辑/翻转/删除
 */
public class LableView extends LinearLayout implements FaciExpressionEditPop.OptionClickListener {

	public TextView labelTxtLeft;
	public TextView labelTxtRight;
	SimpleDraweeView labelIcon;
	/**
	 * Owned by this label. init copies only name, id and type into it, so side and position
	 * changes stay in this object and never reach the caller's TagItem.
	 */
	public TagItem tagInfo = new TagItem();
	/**
	 * Stays -1 until setupLocation runs; after that it holds the clamped left and top margins.
	 */
	public int left = -1;
	public int top = -1;
	/**
	 * The right margin: 0, or negative when the label runs past the parent's right edge.
	 */
	int right;
	FaciExpressionEditPop popwindow;
	/**
	 * Used as the size of both axes in setupLocation, since the image area is treated as a square.
	 */
	private float parentWidth;
	private String emoji;
	private String etype;
	/**
	 * Once set, showSide returns early, so both texts stay invisible whatever the side is.
	 */
	private boolean emptyItem;

	public LableView(Context context) {
		super(context);
	}

	public LableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Inflates view_label into this layout itself. The text view fields are null until this runs.
	 */
	public void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_label, this);
		labelIcon = (SimpleDraweeView) view.findViewById(R.id.label_icon);
		labelTxtLeft = (TextView) view.findViewById(R.id.label_text_left);
		labelTxtRight = (TextView) view.findViewById(R.id.label_text_right);
	}

	/**
	 * Both texts get the same name, so the invisible one takes up exactly the width of the visible
	 * one and the icon stays in the middle of the label.
	 */
	public void init(TagItem tagItem) {
		tagInfo.setName(tagItem.getName());
		tagInfo.setId(tagItem.getId());
		tagInfo.setType(tagItem.getType());
		labelTxtLeft.setText(tagItem.getName());
		labelTxtRight.setText(tagItem.getName());
	}

	public TagItem getTagInfo() {
		return tagInfo;
	}

	public String getEmoji() {
		return emoji;
	}

	public void setEmoji(String emoji) {
		this.emoji = emoji;
	}

	public String getEtype() {
		return etype;
	}

	public void setEtype(String etype) {
		this.etype = etype;
	}

	/** 只占位的空标签：不显示文字 */
	public void setEmpty() {
		emptyItem = true;
		labelTxtLeft.setVisibility(INVISIBLE);
		labelTxtRight.setVisibility(INVISIBLE);
	}

	public void setImage(MD_FaciExpressionType faciExpressionType) {
		// A null type, or a type of 99, shows the bundled default drawable. In that case no tag is
		// set on the icon, so optionItem sends no face path.
		if (faciExpressionType == null || faciExpressionType.getType() == 99) {
			labelIcon.setImageDrawable(getResources().getDrawable(R.drawable.facie_default));
		} else {
			// The icon's tag keeps the raw value, not the resized URL. optionItem reads it back as
			// the face path.
			labelIcon.setImageURI(Uri.parse(ImageUtil.getImageByWidth(500, faciExpressionType.getValue())));
			labelIcon.setTag(faciExpressionType.getValue());
		}
	}

	private void showSide() {
		if (emptyItem) {
			return;
		}
		// isLeft true means the text shows to the right of the icon, so the right copy is visible
		// and the left copy only holds the space.
		labelTxtRight.setVisibility(tagInfo.isLeft() ? VISIBLE : INVISIBLE);
		labelTxtLeft.setVisibility(tagInfo.isLeft() ? INVISIBLE : VISIBLE);
	}

	/** 放进父布局：落在右半边的标签文字朝左 */
	public void addTo(ViewGroup parent, int left, int top) {
		// For example, with a parent 1080 wide, a left of 600 is past 540, so the text turns to
		// face left. This line only ever sets false, so a label that already faces left keeps
		// facing left.
		if (left > parent.getWidth() / 2) {
			tagInfo.setLeft(false);
		}
		draw(parent, left, top, tagInfo.isLeft());
	}

	public void draw(ViewGroup parent, int left, int top, boolean isLeft) {
		// A parent that has not been laid out reports width 0. In that case the default screen
		// width is used.
		parentWidth = parent.getWidth() > 0 ? parent.getWidth() : ScreenUtil.defaultCenter().getWidth();
		tagInfo.setLeft(isLeft);
		showSide();
		// The layout params are set before addView, so the parent lays the label out at its
		// margins on the first pass.
		setupLocation(left, top);
		parent.addView(this);
	}

	/** 限制在正方形图片内，按外边距定位；位置按父布局宽度归一后记在 tagInfo */
	private void setupLocation(int left, int top) {
		// The popup was placed at the old position, so it is closed before the label moves.
		hideWindow();
		int size = (int) parentWidth;
		// The upper bound lets the invisible right text hang past the edge. Example: size 1080,
		// width 300, right text 100 gives a max left of 880. The icon and left text end at 1080,
		// and the right text covers 1080 to 1180.
		if (left > size - getWidth() + labelTxtRight.getWidth()) {
			left = size - getWidth() + labelTxtRight.getWidth();
		}
		// The lower bound works the same way on the left. A left text 100 wide allows a left of
		// -100, which puts the icon at x 0.
		if (left < -labelTxtLeft.getWidth()) {
			left = -labelTxtLeft.getWidth();
		}
		// The vertical clamp also uses the parent's width, because the area is square.
		if (top > size - getHeight()) {
			top = size - getHeight();
		}
		if (top < 0) {
			top = 0;
		}
		this.left = left;
		this.top = top;
		// 右边超出父布局时用负的右边距，标签不被挤窄
		right = size - left - getWidth() < 0 ? size - left - getWidth() : 0;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.setMargins(left, top, right, 0);
		// x and y are stored through EffectUtil.getStandDis with the parent width, so the saved
		// position does not depend on this screen's pixel size.
		tagInfo.setX(EffectUtil.getStandDis(left, parentWidth));
		tagInfo.setY(EffectUtil.getStandDis(top, parentWidth));
		setLayoutParams(lp);
	}

	/**
	 * MyImageViewDrawableOverlay calls this on every drag step after the touch slop is passed.
	 */
	public void updateLocation(int x, int y) {
		setupLocation(x, y);
		wave();
	}

	/** 图标轻微放大淡出一次，提示位置已变 */
	public void wave() {
		// The set has no fill-after, so the icon goes back to full size and full opacity once the
		// 300 ms have passed.
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
		as.addAnimation(new AlphaAnimation(1.0f, 0.5f));
		as.setDuration(300);
		labelIcon.startAnimation(as);
	}

	public void hideWindow() {
		if (popwindow != null && popwindow.isShowing()) {
			popwindow.dismiss();
		}
	}

	/** 在图标上方弹出编辑/翻转/删除 */
	public void showEditWindow(View parent) {
		// The popup is built once, with a width of 120 dp converted to pixels, and reused for
		// every later call.
		if (popwindow == null) {
			popwindow = new FaciExpressionEditPop(this, getContext(), (int) (120 * getResources().getDisplayMetrics().density));
		}
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		int[] iconLocation = new int[2];
		labelIcon.getLocationOnScreen(iconLocation);
		// The horizontal position centres the popup on the icon. The vertical position is the
		// passed parent's top on screen minus the popup height, so the popup sits just above that
		// parent view.
		int x = iconLocation[0] + labelIcon.getWidth() / 2 - popwindow.getPopupWidth() / 2;
		popwindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, location[1] - popwindow.getPopupHeight());
		popwindow.setOptionClickListener(this);
	}

	@Override
	public void optionItem(int optionId) {
		// The left copy is read, but both copies always hold the same name.
		String text = labelTxtLeft.getText().toString();
		// Flipping only changes the side here and posts no event.
		if (optionId == R.id.flip) {
			tagInfo.setLeft(!tagInfo.isLeft());
			showSide();
			return;
		}
		if (optionId != R.id.del && optionId != R.id.edit) {
			return;
		}
		// The label's own view tag must hold a string that parses as an integer, or parseInt
		// throws. The last argument is 2 for delete and 1 for edit.
		FaciaEditEvent e = new FaciaEditEvent(1, text, "", Integer.parseInt(getTag().toString()), optionId == R.id.del ? 2 : 1);
		e.setEmoji(getEmoji());
		e.setEtype(getEtype());
		if (labelIcon.getTag() != null) {
			e.setFacePath(labelIcon.getTag().toString());
		}
		// Handling is left to whatever subscribers the BusProvider bus has.
		BusProvider.getInstance().post(e);
	}
}
