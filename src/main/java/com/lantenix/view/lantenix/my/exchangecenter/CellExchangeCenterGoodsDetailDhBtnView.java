/*
 * Shows the title and count row with an exchange button in a goods-detail list. The constructor
 * inflates the row layout. initViews looks up the title, the count text and the button container
 * through the view holder and writes fixed text into the first two, without reading the bean or
 * position.
 */
package com.lantenix.view.lantenix.my.exchangecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.widget.TextView;

public class CellExchangeCenterGoodsDetailDhBtnView extends RelativeLayout implements AdapterItem<BaseBean> {

    Context        context   = null;
    TextView title;
    TextView gutounum;
    LinearLayout exchange_btn;
    public CellExchangeCenterGoodsDetailDhBtnView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CellExchangeCenterGoodsDetailDhBtnView(Context context,AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellExchangeCenterGoodsDetailDhBtnView(Context context,AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        // Returns the same layout resource that initView inflates into this view.
        return R.layout.cell_exchange_center_goods_detail_dhbtn;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_exchange_center_goods_detail_dhbtn, this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }
    @Override
    public void initViews(ViewHolder viewHolder, BaseBean bean, int position) {
        // The three children are fetched through the holder on each bind and cached in fields.
        title        = viewHolder.getView(R.id.tv_title);
        gutounum     = viewHolder.getView(R.id.gutounum);
        exchange_btn = viewHolder.getView(R.id.exchange_btn);
        title.setText("\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u554a");
        // The count is the fixed text 200 whatever bean is bound.
        gutounum.setText("200");
    }
}
