/*
 * Shows a short toast-style message in a non-focusable popup. The constructor replaces the given
 * view with the toast layout and measures it. Callers fill the public text and toast_layout fields
 * and use the measured size to place it.
 */
package com.lantenix.view.lantenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lantenix.R;
import com.lantenix.util.AppLogUtil;
import com.lantenix.view.widget.TextView;

public class PopUploadToastView extends PopupWindow {

    public View view;

    public TextView text;

    int popupWidth;
    int popupHeight;

    LayoutInflater inflater;
    private Context context;
    public LinearLayout toast_layout;

    /**
     * @param view
     * @param context （设置弹窗的长高）
     */
    public PopUploadToastView(View view, Context context, int style) {
        super(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        inflater = LayoutInflater.from(context);
        setOutsideTouchable(true);
        // Not focusable, so the popup does not take focus or key input from the window beneath.
        setFocusable(false);
        this.context = context;
        initView();
    }

    public int getPopupHeight() {
        return popupHeight;
    }

    public int getPopupWidth() {
        return popupWidth;
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_toast_tips, null);
        text = (TextView) view.findViewById(R.id.text);

        toast_layout = (LinearLayout) view.findViewById(R.id.toast_layout);
        // Measured once here with UNSPECIFIED specs, so the size reflects the layout before
        // callers set any text.
        view.measure(0, 0);
        popupWidth = view.getMeasuredWidth();    //  获取测量后的宽度
        popupHeight = view.getMeasuredHeight();    //获取测量后的高度

        AppLogUtil.log_i(PopUploadToastView.class.getSimpleName(),"popupWidth:" + popupWidth);
        AppLogUtil.log_i(PopUploadToastView.class.getSimpleName(),"popupHeight:" + popupHeight);
        setContentView(view);

    }


}
