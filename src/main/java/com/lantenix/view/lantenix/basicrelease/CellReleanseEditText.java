/*
 * Binds the release's text-input row as a recycler item. initViews hands the EditText to a
 * CommentExpreMoreBarView supplied earlier through setBar. Whenever the input loses focus, it
 * posts a LocationSelectEvent tagged with the CELL_EIDT ordinal.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.release.Enum_ReleaseType;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.view.lantenix.CommentExpreMoreBarView;
import com.lantenix.view.widget.EditText;

public class CellReleanseEditText extends RelativeLayout implements AdapterItem<BaseBean> {
    /**
     * Public so outside code can reach the bound input; it is reassigned on every bind.
     */
    public EditText release_content;
    private CommentExpreMoreBarView bar;
    public CellReleanseEditText(Context context) {
        super(context);
        initView(context);
    }

    public CellReleanseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellReleanseEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_release_edit_text, this, true);
    }

    /**
     * Must be called before initViews, which dereferences bar without a null check.
     */
    public  void setBar(CommentExpreMoreBarView bar){
        this.bar =bar;
    }


    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_release_edit_text;
    }

    @Override
    public void initViews(ViewHolder holder,BaseBean model,final int position) {
        release_content = holder.getView(R.id.release_content);
        // Only the first bound EditText is handed to the bar; later binds leave the bar holding
        // the earlier one.
        if (bar.getEditText()==null){
            bar.setEditText(release_content);
        }
        release_content.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The event is posted only on focus loss; it carries "1" as its second argument
                // and empty strings elsewhere.
                if (!hasFocus){
                    BusProvider.getInstance().post(new LocationSelectEvent("","1","","", Enum_ReleaseType.CELL_EIDT.ordinal(),""));
                }
            }
        });
    }



}
