/*
 * Shows a profile's interests as one list cell. Each constructor inflates cell_personal_interest
 * into this RelativeLayout. getLayoutResId and getLayout give the caller that same layout id and
 * this view. For each bind, initViews receives a ViewHolder and an MD_InterestList. It finds the
 * label and the nested RecyclerView through the holder, sets a fixed label text, and installs a
 * three-column grid built from the model's interests.
 */
package com.lantenix.view.lantenix.my;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.page.InterestItemAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.MD_InterestList;
import com.lantenix.manager.layoutmanager.NestGridLayoutManager;
import com.lantenix.view.widget.TextView;

/***************************************************
 * 描    述: 针对个人资料兴趣
 **************************************************/
public class CellPersonalInterestView extends RelativeLayout implements AdapterItem<MD_InterestList> {

    /**
     * Only the one-argument constructor assigns this field. initViews passes it to both the grid
     * layout manager and the InterestItemAdapter.
     */
    Context context = null;

    TextView lable;
    RecyclerView recyclerview;

    public CellPersonalInterestView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CellPersonalInterestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellPersonalInterestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_personal_interest;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_personal_interest, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_InterestList model, int position) {
        // Both views are resolved through the holder on every bind, so the fields refer to the
        // views of the holder being bound, not to anything cached at construction.
        recyclerview = (RecyclerView) holder.getView(R.id.recyclerview);
        lable = (TextView) holder.getView(R.id.lable);

        lable.setText("兴趣");

        // A new layout manager, animator and adapter are created on every bind and replace
        // whatever the previous bind installed. With three columns, seven interests fill three
        // rows: 3, 3 and 1.
        NestGridLayoutManager gridLayoutManager = new NestGridLayoutManager(context, 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        recyclerview.setItemAnimator(defaultItemAnimator);

        // The adapter gets the model's interest list directly, so the grid shows exactly the
        // entries of getInterests() in their list order.
        InterestItemAdapter interestItemAdapter = new InterestItemAdapter(context, model.getInterests());
        interestItemAdapter.setType(2);
        recyclerview.setAdapter(interestItemAdapter);
    }
}
