/*
 * Renders a type-choice cell whose width is one third of the screen width minus spacing.
 * Construction inflates cell_epetthings_type and builds a LinearLayout.LayoutParams with that
 * width once. Each bind looks up the selector, image and text views from the holder and applies
 * the stored params to the row view. None of the bean's data is written into the views here.
 */
package com.lantenix.view.lantenix.nearby.epetthings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class CellEpetThingsTypeView extends RelativeLayout implements AdapterItem<BaseBean> {

    /**
     * Created once per instance in initView, and the same object is then applied on every bind of
     * this cell.
     */
    private LinearLayout.LayoutParams params = null;
    private int itemWidth = 0;
    private ImageView type_select;
    private ImageView type_img;
    private TextView type_text;
    private Context mContext;

    public CellEpetThingsTypeView(Context context) {
        super(context);
        initView(context);
    }

    public CellEpetThingsTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellEpetThingsTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_epetthings_type;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_epetthings_type, this, true);
        mContext = context;
        // 按屏幕宽度计算每项宽度（三列）
        int width = ScreenUtil.defaultCenter().getWidth();
        // Subtracts 40dp of total spacing and divides by three columns. For example, if the screen
        // is 1080px wide and dip2px gives 120px for 40dp, each item is (1080 - 120) / 3 = 320px.
        // Integer division drops any remainder.
        itemWidth = (width - ViewUtil.dip2px(mContext, 40)) / 3;
        // Only the width is fixed, while the height wraps the cell's content.
        params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initViews(ViewHolder adapterHolder, BaseBean bean, int position) {
        type_select = adapterHolder.getView(R.id.type_select);
        type_text = adapterHolder.getView(R.id.type_text);
        type_img = adapterHolder.getView(R.id.type_img);

        // Applied on every bind, so each row view the holder supplies gets the three-column width,
        // whatever params it carried before.
        adapterHolder.getConvertView().setLayoutParams(params);
    }

}
