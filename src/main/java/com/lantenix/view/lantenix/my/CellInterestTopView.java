/*
 * List cell for an MD_InterestTop header row. It shows the item's label and hides the edit button
 * on every bind, so the button never appears here, whatever the item. Like the other cells, it
 * inflates its layout once per instance and returns itself from getLayout.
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
import com.lantenix.bean.my.MD_InterestTop;
import com.lantenix.view.widget.TextView;

public class CellInterestTopView  extends RelativeLayout implements AdapterItem<MD_InterestTop>{

    Context context=null;
    TextView lable,edit_btn;
    public CellInterestTopView(Context context) {
        super(context);
        this.context=context;
        initView(context);
    }

    public CellInterestTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellInterestTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cs_interest_edit_top_view;
    }

    protected void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.cs_interest_edit_top_view,this,true);
    }

    /**
     * Both text views are fetched through the ViewHolder on each bind, so the fields always point
     * at the row being bound.
     */
    @Override
    public void initViews(ViewHolder viewHolder, MD_InterestTop item, int position) {
        lable=(TextView) viewHolder.getView(R.id.lable);
        edit_btn=(TextView)viewHolder.getView(R.id.edit_btn);
        lable.setText(item.getLable());
        item.getType();
        edit_btn.setVisibility(View.GONE);
    }
}
