/*
 * Backs a grid of picked images, plus an add tile, for composing a post, and lets the user reorder
 * images by drag. The item list is a static field, so every instance of this adapter reads and
 * writes the same list, and each constructor call clears and refills it. Image tiles (type 1)
 * start a drag on touch and post an EditImageEvent with their position on click. Any other tile
 * shows a plus icon and posts a SelectImageEvent through the shared bus. When a drag ends, the
 * holder asks the adapter to rebind everything so the position tags match the new order.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.draghelper.ItemTouchHelperAdapter;
import com.lantenix.adapter.draghelper.ItemTouchHelperViewHolder;
import com.lantenix.adapter.draghelper.OnStartDragListener;
import com.lantenix.bean.release.MD_GridItem;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.EditImageEvent;
import com.lantenix.ottoevent.SelectImageEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

//  多图选择
public class ReleaseMultiRecyclerAdapter extends RecyclerView.Adapter<ReleaseMultiRecyclerAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Told on touch-down of an image tile so it can start a drag; it may be null, and then no drag
     * is started.
     */
    final OnStartDragListener mDragStartListener;
    public static final List<MD_GridItem> mItems = new ArrayList<>();
    private Context mContext;
    private int width=0;
    private RelativeLayout.LayoutParams params =null;

    public ReleaseMultiRecyclerAdapter(Context context, OnStartDragListener dragListener, List<MD_GridItem> mdGridItems) {

        mDragStartListener = dragListener;
        mItems.clear();
        mItems.addAll(mdGridItems);
        this.mContext=context;

       // Tile side is a third of the screen width minus a 30 dp inset. For example, a 1080 px
       // screen whose inset converts to 90 px gives (1080 - 90) / 3 = 330 px. One LayoutParams
       // object with 5 dp side margins is shared by every tile.
       int w= ScreenUtil.defaultCenter().getWidth();
       int ww= ViewUtil.dip2px(context,30);
        int www= ViewUtil.dip2px(context,5);

         width=(w-ww)/3;
        params= new RelativeLayout.LayoutParams(width, width);
        params.setMargins(www, 0, www, 0);


    }

    public void addItem(List<MD_GridItem> mdGridItems) {
        mItems.addAll(mdGridItems);
        notifyDataSetChanged();
    }

    /**
     * Appends the picked images, then appends the given add tile only if the list still holds
     * fewer than nine entries, so a full grid has no add tile.
     */
    public void addItem(List<MD_GridItem> mdGridItems, MD_GridItem select) {
        mItems.addAll(mdGridItems);
        if (mItems.size() < 9) mItems.add(select);
        notifyDataSetChanged();
    }

    /**
     * Appends a type 3 tile when there are fewer than nine items and the last item is not already
     * type 3, so repeated calls add at most one. It expects a non-empty list because it reads the
     * last element, and it does not notify the RecyclerView.
     */
    public void addType() {
        if (mItems.size() < 9 && mItems.get(mItems.size() - 1).getType() != 3) {
            MD_GridItem typeItem = new MD_GridItem();
            typeItem.setType(3);
            mItems.add(typeItem);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int position) {
        MD_GridItem item = mItems.get(position);
        if (1 == item.getType()) {
            if(item.getPath().startsWith("http://")){
                Picasso.with(mContext).load(Uri.parse(item.getPath())).resize(width, width).centerCrop().into(itemViewHolder.img);
            }else {
                File avatar = new File(item.getPath());
                Picasso.with(mContext).load(avatar).resize(width, width).centerCrop().into(itemViewHolder.img);
            }
            // Returning false leaves the event unconsumed, so the image's click listener still
            // fires after the drag has started.
            itemViewHolder.container.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        if (mDragStartListener != null) {
                            mDragStartListener.onStartDrag(itemViewHolder);
                        }
                    }
                    return false;
                }
            });
            // The position is stored as a string tag and read back by EditImageListener. It only
            // stays correct until items move, which is why onItemClear rebinds every tile.
            itemViewHolder.img.setTag("" + position);
            itemViewHolder.img.setOnClickListener(new EditImageListener());
        } else {
            Picasso.with(mContext).load(R.drawable.ic_plus_squared_line).resize(width, width).centerCrop().into(itemViewHolder.img);
            itemViewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusProvider.getInstance().post(new SelectImageEvent());
                }
            });
        }
        itemViewHolder.img.setLayoutParams(params);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_item_grid_upload, parent, false);
        return new ItemViewHolder(this, view);
    }

    @Override
    public void onItemDismiss(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Swaps only when neither end is the last position, which keeps the final tile (the add tile
     * when present) pinned. For example, with five items a move from 1 to 4 is refused and returns
     * false.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        boolean result = false;
        if (fromPosition != mItems.size() - 1 && toPosition != mItems.size() - 1) {
            Collections.swap(mItems, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            result = true;
        }
        return result;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @Bind(R.id.img_uploadImg)
        public ImageView img;

        @Bind(R.id.container)
        public ViewGroup container;

        final ReleaseMultiRecyclerAdapter adapter;

        public ItemViewHolder(ReleaseMultiRecyclerAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {

        }

        /**
         * Runs when a drag or swipe finishes; the full rebind refreshes every tile's position tag
         * after swaps.
         */
        @Override
        public void onItemClear() {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Parses the view's tag as an integer, so it only works on views whose tag was set to a
     * position in onBindViewHolder.
     */
    public static class EditImageListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            AppLogUtil.log_i(ReleaseStoryPageRecyclerAdapter.class.getSimpleName(), v.getTag() + "");
            BusProvider.getInstance().post(new EditImageEvent(Integer.parseInt(v.getTag().toString())));
        }
    }
}
