/*
 * List cell for MD_MyMeansText items whose content comes only from the inflated layout. initViews
 * reads neither the item nor the position, so every row looks the same.
 */
package com.lantenix.view.lantenix.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.MD_MyMeansText;

public class CellEditMeansTextView extends RelativeLayout implements AdapterItem<MD_MyMeansText> {

    Context context=null;

    public CellEditMeansTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CellEditMeansTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellEditMeansTextView(Context context) {
        super(context);
        this.context=context;
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cs_cell_means_edit_text_view;
    }

    /**
     * Runs from every constructor, so the layout is added under this RelativeLayout once per
     * instance. getLayout then returns this view itself rather than a separate child.
     */
    protected void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.cs_cell_means_edit_text_view,this,true);
    }

    /**
     * Binding changes nothing, so the layout's own content shows unchanged at every position.
     */
    @Override
    public void initViews(ViewHolder viewHolder, MD_MyMeansText item, int position) {

    }
}
