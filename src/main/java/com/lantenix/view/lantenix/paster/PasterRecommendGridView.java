/*
 * A list cell like the plain paster grid but with a heading. It inflates the recommend-grid
 * layout, and each bind sets up a nested grid with a new layout manager and content adapter over
 * the bean's items, then writes the bean's label above it. The column count comes from the
 * three-argument constructor and is otherwise 3. Item taps come back to onItemClick, which shows a
 * preview window for the tapped item and points its cancel, collect and use buttons at onClick,
 * where cancel dismisses it.
 */
package com.lantenix.view.lantenix.paster;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.page.PasterContentAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.bean.tiezhi.PasterContentBean;
import com.lantenix.manager.layoutmanager.NestGridLayoutManager;
import com.lantenix.view.lantenix.PasterExampleWindow;
import com.lantenix.view.widget.TextView;

public class PasterRecommendGridView extends RelativeLayout implements View.OnClickListener,AdapterItem<PasterContentBean> ,OnItemClickListener{

    private RecyclerView grid;
    private ImageView ioc;
    private TextView lable;
    private Context mContent;
    private NestGridLayoutManager manager;
    private DefaultItemAnimator animator;

    /**
     * Span count for the grid and column argument for the adapter; views built from XML keep the
     * default of 3.
     */
    int clums = 3;
    private int type;
    PasterExampleWindow window;
    public PasterRecommendGridView(Context context,int clums,int type) {
        super(context);
        this.clums = clums;
        this.type = type;
        initView(context);
    }

    public PasterRecommendGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PasterRecommendGridView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // attachToRoot is true, so getLayout can hand back this view itself.
        LayoutInflater.from(context).inflate(R.layout.layout_paster_recommendgridview, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, PasterContentBean bean, int position) {

        // All three views are looked up through the holder on each bind instead of being kept from
        // construction.
        grid = (RecyclerView) holder.getView(R.id.recycle);
        lable = (TextView) holder.getView(R.id.lable);
        ioc = (ImageView) holder.getView(R.id.ioc);

        manager = new NestGridLayoutManager(getContext(),clums);
        grid.setLayoutManager(manager);
        PasterContentAdapter adapter = new PasterContentAdapter(getContext(),bean.getItems(),clums);
        adapter.setOnItemClickListener(this);

        grid.setAdapter(adapter);
        lable.setText(bean.getLable());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                if (window != null) {
                    window.dismiss();
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // The window is keyed by the tapped view's tag as a string, and its button listeners are
        // attached after show(), each pointing back to this cell.
        window = PasterExampleWindow.getInstance(getContext(),String.valueOf(view.getTag()));
        window.show();
        window.setCancleClick(this);
        window.setCollectClick(this);
        window.setUseClick(this);
    }
}
