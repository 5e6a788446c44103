/*
 * A list cell that holds a nested grid of paster items and opens a preview window when one is
 * tapped. Construction inflates the grid layout into the view. Each bind builds a fresh grid
 * layout manager and content adapter from the bean's items, using the column count given to the
 * constructor, or 3 when the view is built from XML. The cell registers itself as the adapter's
 * item listener, so a tap reaches onItemClick, which shows the window and points its cancel,
 * collect and use buttons back at onClick.
 */
package com.lantenix.view.lantenix.paster;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.page.PasterContentAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.bean.tiezhi.PasterContentBean;
import com.lantenix.manager.layoutmanager.NestGridLayoutManager;
import com.lantenix.view.lantenix.PasterExampleWindow;

public class PasterGridView extends RelativeLayout implements View.OnClickListener,AdapterItem<PasterContentBean> ,OnItemClickListener{

    private RecyclerView grid;
    private Context mContent;
    private NestGridLayoutManager manager;
    private DefaultItemAnimator animator;

    /**
     * Column count shared by the layout manager and the adapter; only the three-argument
     * constructor changes it from 3.
     */
    int clums = 3;
    private int type;
    int position;
    PasterExampleWindow window;
    public PasterGridView(Context context,int clums,int type) {
        super(context);
        this.clums = clums;
        this.type = type;
        initView(context);
    }

    public PasterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PasterGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_paster_grid;
    }

    protected void initView(Context context) {
        mContent = context;
        LayoutInflater.from(context).inflate(R.layout.layout_paster_gridview, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, PasterContentBean bean, int position) {

        grid = (RecyclerView) holder.getView(R.id.recycle);
        manager = new NestGridLayoutManager(getContext(),clums);
        grid.setLayoutManager(manager);

        // A new adapter is made on every bind, so no item state carries over from the bean
        // previously bound to this cell.
        PasterContentAdapter adapter = new PasterContentAdapter(getContext(),bean.getItems(),clums);
        adapter.setOnItemClickListener(this);
        grid.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                // The window field is set only once an item has been tapped, so it can still be
                // null here.
                if (window != null) {
                    window.dismiss();
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        this.position = position;

        // The tapped view's tag is turned into a string key, and a null tag becomes the text
        // "null"; the buttons' listeners are attached after show().
        window = PasterExampleWindow.getInstance(getContext(),String.valueOf(view.getTag()));
        window.show();
        window.setCancleClick(this);
        window.setCollectClick(this);
        window.setUseClick(this);
    }
}
