/*
 * Shows the release's images as a drag-sortable grid with three columns. initViews builds a
 * NestGridLayoutManager, a ReleaseMultiRecyclerAdapter over the model's items, and an
 * ItemTouchHelper; the adapter receives this view as its OnStartDragListener so a drag can begin.
 * delImage, editImage, getGridAdapter and getList all act on ReleaseMultiRecyclerAdapter.mItems, a
 * static list shared by every adapter instance. Each of them looks the grid up by id if initViews
 * has not yet set it.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.draghelper.OnStartDragListener;
import com.lantenix.adapter.draghelper.SimpleItemTouchHelperCallback;
import com.lantenix.adapter.page.ReleaseMultiRecyclerAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.release.MD_GridItem;
import com.lantenix.bean.release.MD_MultiImage;
import com.lantenix.manager.layoutmanager.NestGridLayoutManager;

import java.util.ArrayList;

public class CellReleanseGrid extends RelativeLayout implements OnStartDragListener,AdapterItem<MD_MultiImage> {
    public RecyclerView grid;
    private NestGridLayoutManager manager;
    private DefaultItemAnimator animator;
    private int clumnNum = 0;
    public ReleaseMultiRecyclerAdapter adapter;
    private int marginTop = 0;
    private ItemTouchHelper mItemTouchHelper;


    public CellReleanseGrid(Context context) {
        super(context);
        initView(context);
    }

    public CellReleanseGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellReleanseGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_release_grid, this, true);
        // One animator is created per view and reused across binds.
        animator = new DefaultItemAnimator();
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_release_grid;
    }

    @Override
    public void initViews(ViewHolder holder,MD_MultiImage model,int position) {
        grid = holder.getView(R.id.grid);
        manager = new NestGridLayoutManager(getContext(), 3);
        grid.setLayoutManager(manager);
        grid.setItemAnimator(animator);
        adapter = new ReleaseMultiRecyclerAdapter(getContext(),this,model.getItems());
        grid.setAdapter(adapter);
        // A helper from an earlier bind is detached first, so no two helpers handle touches at
        // once.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(grid);
        holder.getConvertView().setTag("gridview");
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Removes the item at index from the shared list and returns its path; an index outside the
     * list throws from ArrayList.get. After removal it calls addType, then notifies the removal
     * and a change from index to the end. For example, removing index 1 from 5 items leaves 4 and
     * notifies 3 changed positions starting at 1.
     */
    public String delImage(int index){
        if (grid==null){
            grid = (RecyclerView) this.findViewById(R.id.grid);
        }
        ReleaseMultiRecyclerAdapter gridAdapter = (ReleaseMultiRecyclerAdapter) grid.getAdapter();
        MD_GridItem realItem = ReleaseMultiRecyclerAdapter.mItems.get(index);
        String path = realItem.getPath();
        ReleaseMultiRecyclerAdapter.mItems.remove(index);
        gridAdapter.addType();
        gridAdapter.notifyItemRemoved(index);
        gridAdapter.notifyItemRangeChanged(index, ReleaseMultiRecyclerAdapter.mItems.size() - index);
        return  path;
    }

    /**
     * Replaces the path of the existing item in place and redraws the whole grid.
     */
    public  void editImage(int index,String path){
        if (grid==null){
            grid = (RecyclerView) this.findViewById(R.id.grid);
        }
        ReleaseMultiRecyclerAdapter gridAdapter = (ReleaseMultiRecyclerAdapter) grid.getAdapter();
        MD_GridItem realItem = ReleaseMultiRecyclerAdapter.mItems.get(index);
        realItem.setPath(path);
        gridAdapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds the shared list: it clears mItems, then passes the new items and a fresh add cell
     * of type 3 to the adapter's addItem.
     */
    public void getGridAdapter(ArrayList<MD_GridItem> items){
        if (grid==null){
            grid = (RecyclerView) this.findViewById(R.id.grid);
        }
        ReleaseMultiRecyclerAdapter gridAdapter = (ReleaseMultiRecyclerAdapter) grid.getAdapter();
        MD_GridItem addItem = new MD_GridItem();
        // type 3 marks the trailing "add" cell
        addItem.setType(3);
        ReleaseMultiRecyclerAdapter.mItems.clear();
        gridAdapter.addItem(items,addItem);

    }

    /**
     * Returns a new list holding only the type-1 image items, in grid order and as the same
     * objects held in mItems. The add cell is left out, so the result is empty when there are no
     * images.
     */
    public ArrayList<MD_GridItem> getList(){
        ArrayList<MD_GridItem> listData =  new ArrayList<>();
        if (grid==null){
            grid = (RecyclerView) this.findViewById(R.id.grid);
        }
        ReleaseMultiRecyclerAdapter gridAdapter = (ReleaseMultiRecyclerAdapter) grid.getAdapter();
        for (MD_GridItem item:ReleaseMultiRecyclerAdapter.mItems) {
            // type 1 marks an image cell
            if (1 == item.getType()){
                listData.add(item);
            }
        }
        return listData;
    }

}
