/*
 * A translucent overlay for entering a wish. setData stores the wish, loads its icon URL into the
 * drawee, plays a rotate effect when isFirst is true, and forces the soft keyboard up for the edit
 * text. Tapping make_wish_text plays a scale effect and passes the current text to the
 * OnEditTextChanged listener if one is set, so the callback fires only on that tap and not on each
 * edit.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.bean.nearby.MD_NearbyWish;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.util.OSInfoUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.R;
import com.lantenix.view.widget.TextView;

/**
 * 附近 编辑愿望
 */
public class NearbyEditWishView extends RelativeLayout {
    public NearbyEditWishView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyEditWishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyEditWishView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * 点击许愿时回传输入内容的回调
     */
    OnEditTextChanged editTextChanged=null;
    TextView make_wish_text;
    /**
     * Returns null until setData has been called.
     */
    public MD_NearbyWish getmNearbyWish() {
        return mNearbyWish;
    }

    MD_NearbyWish mNearbyWish = null;

    SimpleDraweeView icon;
    EditText search_editText;

    protected void initView(Context context) {
        // The layout is inflated into this view first, so the findViewById calls below can find
        // its views.
        inflate(getContext(), R.layout.nearby_edittext_layout, this);
        //设置半透明背景
        setBackgroundColor(getResources().getColor(R.color.transparent_60));
        icon = (SimpleDraweeView) findViewById(R.id.image_icon);
        search_editText = (EditText) findViewById(R.id.button_search_editText);
        make_wish_text= (TextView) findViewById(R.id.make_wish_text);
        make_wish_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.startAnimation(Effectstype.ScaleButton, make_wish_text);
                if(editTextChanged!= null){
                    editTextChanged.onEditTextChanged(search_editText.getText().toString());
                }
            }
        });
    }


    /**
     * 更换数据  修改ICON
     */
    public void setData(MD_NearbyWish data,boolean isFirst) {
        mNearbyWish = data;
        // data must be non-null, and its icon string is parsed as a URI for the drawee to load.
        icon.setImageURI(Uri.parse(mNearbyWish.getIcon()));
        if (isFirst) {
            ViewUtil.startAnimation(Effectstype.RotateOne, icon);
        }

        // The keyboard is forced up on every setData call, not only the first.
        OSInfoUtil.showForced(getContext(), search_editText);

    }

    public void setOnEditTextChanged(OnEditTextChanged editTextChanged) {
        // Passing null turns off the callback; taps then only play the scale effect.
        this.editTextChanged = editTextChanged;
    }

    /**
     * 编辑框内容提交
     */
    public interface OnEditTextChanged {
       /**
        * Receives the whole text of the edit field at the time of the tap, which may be empty.
        */
       public void onEditTextChanged(String returnValue);
    }
}
