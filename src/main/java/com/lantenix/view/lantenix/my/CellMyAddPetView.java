/*
 * List cell for the add-pet row, typed on BaseBean. Its whole look comes from
 * cs_cell_my_add_pet_view, which every constructor inflates into this RelativeLayout. Binding
 * changes nothing, so any BaseBean at any position produces the same row.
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
import com.lantenix.bean.BaseBean;

public class CellMyAddPetView extends RelativeLayout implements AdapterItem<BaseBean> {

    Context context=null;

    public CellMyAddPetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CellMyAddPetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellMyAddPetView(Context context) {
        super(context);
        this.context= context;
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cs_cell_my_add_pet_view;
    }

    protected void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.cs_cell_my_add_pet_view,this,true);


    }

    /**
     * Does no work, so the row holds no per-item state and can be reused at any position.
     */
    @Override
    public void initViews(ViewHolder viewHolder, BaseBean item, int position) {
    }
}
