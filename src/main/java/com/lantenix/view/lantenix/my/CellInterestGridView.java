/*
 * List cell that shows an MD_InterestList as a nested three-column grid. On each bind, initViews
 * builds a new layout manager, animator and InterestItemAdapter from the item's interests and
 * type, then tags the row with the item type. addInterest and delInterest only send change notices
 * to whatever adapter the grid already holds. The caller must therefore change the interest data
 * first, and must call them after a bind has set the adapter.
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

public class CellInterestGridView extends RelativeLayout implements AdapterItem<MD_InterestList> {

    Context context=null;
    RecyclerView recyclerview;
    InterestItemAdapter adapter;
    public CellInterestGridView(Context context) {
        super(context);
        this.context=context;
        initView(context);
    }

    public CellInterestGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellInterestGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cs_cell_interest_list;
    }

    protected void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.cs_cell_interest_list,this,true);
    }


    /**
     * Finds the grid again instead of using the field. position is the index the new interest now
     * holds in the adapter's data.
     */
    public void addInterest(int position){
        RecyclerView recyclerview=(RecyclerView)findViewById(R.id.recyclerview);
        InterestItemAdapter adapter=(InterestItemAdapter)recyclerview.getAdapter();
        adapter.notifyItemInserted(position);
    }

    /**
     * After the removal notice, every item from position to the end is marked changed so it
     * rebinds with its shifted index. For example, with 5 items left and position 2, positions 2
     * to 4 rebind (count 5-2=3). getItemCount must already reflect the removal.
     */
    public void delInterest(int position){
        RecyclerView recyclerview=(RecyclerView)findViewById(R.id.recyclerview);
        InterestItemAdapter adapter=(InterestItemAdapter)recyclerview.getAdapter();
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount()-position);
    }

    @Override
    public void initViews(ViewHolder viewHolder, MD_InterestList item, int position) {
        recyclerview=(RecyclerView)viewHolder.getView(R.id.recyclerview);
        NestGridLayoutManager layout=new NestGridLayoutManager(context,3);
        recyclerview.setLayoutManager(layout);
        DefaultItemAnimator animator=new DefaultItemAnimator();
        recyclerview.setItemAnimator(animator);
        adapter=new InterestItemAdapter(context,item.getInterests());
        adapter.setType(item.getType());
        recyclerview.setAdapter(adapter);
        // Replaces any tag a recycled row view carried from an earlier binding.
        viewHolder.getConvertView().setTag(item.getItemType());
    }
}
