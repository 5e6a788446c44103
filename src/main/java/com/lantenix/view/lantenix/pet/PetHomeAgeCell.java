/*
 * A list cell showing an age and a date taken from one comma-separated tag on a BaseBean.
 * Construction inflates the age-cell layout and lets ButterKnife bind the two text fields. Each
 * bind then looks them up again through the holder and fills them from the split tag.
 */
package com.lantenix.view.lantenix.pet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.widget.TextView;

public class PetHomeAgeCell extends RelativeLayout implements AdapterItem<BaseBean> {

    @Bind(R.id.txt_age)
    TextView txt_age;
    @Bind(R.id.txt_date)
    TextView txt_date;

    /**
     * Set only by the one-argument constructor; the XML constructors leave it null.
     */
    Context context = null;

    public PetHomeAgeCell(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public PetHomeAgeCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PetHomeAgeCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_pet_home_list_mation_cell;
    }

    protected void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pet_home_list_age_cell, this, true);
        ButterKnife.bind(this, view);
    }

    @Override
    public void initViews(ViewHolder holder, BaseBean bean, int position) {
        txt_age = (TextView) holder.getView(R.id.txt_age);
        txt_date = (TextView) holder.getView(R.id.txt_date);

        // The tag must hold at least one comma. For example, "3,May" puts "3" in age and "May" in
        // date. With no comma, str has one element and reading str[1] throws, and any text after a
        // second comma is ignored.
        String[] str = bean.getDataTag().split(",");
        txt_age.setText("" + str[0]);
        txt_date.setText("" + str[1]);

    }
}
