/*
 * Shows one label-and-value row of a goods-detail list. The constructor inflates the row layout.
 * initViews then fetches the two text views through the view holder and fills them with fixed
 * text, ignoring the bound bean and position.
 */
package com.lantenix.view.lantenix.my.exchangecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.widget.TextView;

public class CellExchangeCenterGoodsDetailBasicView extends RelativeLayout implements AdapterItem<BaseBean> {

    Context context   = null;
    TextView lable;
    TextView content;

    public CellExchangeCenterGoodsDetailBasicView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CellExchangeCenterGoodsDetailBasicView(Context context,AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellExchangeCenterGoodsDetailBasicView(Context context,AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        // Returns the same layout resource that initView inflates into this view.
        return R.layout.cell_exchange_center_goods_detail_basic;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_exchange_center_goods_detail_basic, this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }
    @Override
    public void initViews(ViewHolder viewHolder, BaseBean bean, int position) {
        // Both children are fetched through the holder on every bind and kept in fields. Since the
        // bean is not read, every row of this type shows the same label and value.
        lable   = viewHolder.getView(R.id.lable);
        content = viewHolder.getView(R.id.content);
        lable.setText("产品品牌:");
        content.setText("\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8");
    }
}
