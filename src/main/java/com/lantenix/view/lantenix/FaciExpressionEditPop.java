/*
 * Shows a small popup with edit, flip and delete icons and reports which icon was tapped. The
 * constructor swaps in the option layout and measures it, so callers can read its size and
 * position the popup before showing it.
 */
package com.lantenix.view.lantenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lantenix.R;

import butterknife.ButterKnife;

/**
 * 表情规格更改类 
 */
public class FaciExpressionEditPop extends PopupWindow implements View.OnClickListener {
    public View view;
    int popupWidth;
    int popupHeight;

    private ImageView edit;
    private ImageView flip;
    private ImageView del;

    LayoutInflater inflater;
    private OptionClickListener optionClickListener;
    private Context context;

    /**
     * @param view
     * @param context
     * （设置弹窗的长高）
     */
    public FaciExpressionEditPop(View view,Context context,int style){
        // The style argument is passed as the popup width, with height WRAP_CONTENT; initView then
        // replaces the given view.
        super(view, style,  WindowManager.LayoutParams.WRAP_CONTENT, false);
        inflater = LayoutInflater.from(context);
        setOutsideTouchable(true);
        setFocusable(true);
        this.context = context;
        initView();
    }
    public int getPopupHeight(){
        return popupHeight;
    }
    public int getPopupWidth(){
        return popupWidth;
    }
    public void initView(){
        view = LayoutInflater.from(context).inflate(R.layout.layout_faci_expression_edit_option, null);
        edit = (ImageView)view.findViewById(R.id.edit);
        flip = (ImageView)view.findViewById(R.id.flip);
        del = (ImageView)view.findViewById(R.id.del);

        // Zero for both specs means UNSPECIFIED, so the getters report the layout's natural size,
        // taken once.
        view.measure(0, 0);
        popupWidth = view.getMeasuredWidth();
        popupHeight = view.getMeasuredHeight();


        ButterKnife.bind(this, view);
        setContentView(view);
        edit.setOnClickListener(this);
        flip.setOnClickListener(this);
        del.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // With no listener set a click does nothing and the popup stays open; otherwise it closes
        // before the id is reported.
        if (optionClickListener != null) {
            dismiss();
            optionClickListener.optionItem(view.getId());
        }

    }

    public static interface OptionClickListener {
        public void optionItem(int viewId);
    }
    public void setOptionClickListener(OptionClickListener optionClickListener){
        this.optionClickListener = optionClickListener;

    }

}
