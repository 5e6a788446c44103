/*
 * Shows the stickers of one category as square thumbnails that Picasso loads from each bean's
 * image path. The constructor derives one cell side from the screen width and the column count,
 * and every bound image takes that size. A tap on the image posts a ClosePasterEvent carrying its
 * path on the shared bus. The holder's own click handler tags the view with the path and passes
 * the position to the OnItemClickListener it captured when it was created.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.bean.tiezhi.PasterItemBean;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.ClosePasterEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.lantenix.PasterExampleWindow;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

/**
 * Module:     贴纸分类中的内容适配器 <BR>
 */
public class PasterContentAdapter extends RecyclerView.Adapter<PasterContentAdapter.ViewHolder> {
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    List<PasterItemBean> pasterContents;

    LinearLayout.LayoutParams params = null;
    int width;
    public PasterContentAdapter(Context context, List<PasterItemBean> pasterContents, int clums) {

        mContext = context;

        this.pasterContents = pasterContents;

        // Usable width is the screen less a tenth of it and less 50 dp. With a 1080-pixel screen,
        // 50 dp as 150 pixels and 3 columns, (1080 - 108 - 150) / 3 = 274 pixels per cell, and
        // integer division drops any remainder. A clums of 0 throws ArithmeticException here.
        int widht = (ScreenUtil.defaultCenter().getWidth() - ScreenUtil.defaultCenter().getWidth() / 10
                - ViewUtil.dip2px(context, 50));

        width = (widht / (clums));

        // Square params, width by width, set on every bound image.
        params = new LinearLayout.LayoutParams(width, width);

    }

    @Override
    public int getItemCount() {
        return pasterContents.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final PasterItemBean pasterContent = pasterContents.get(position);

        holder.img.setLayoutParams(params);

        AppLogUtil.log_i(PasterContentAdapter.class.getSimpleName(), pasterContent.getImagePath());

        Picasso
                .with(mContext)
                .load(pasterContent.getImagePath())
                .transform(new CropSquareTransformation())
                .into(holder.img);

        // A new listener is set on every bind, so a recycled image posts the path of the bean it
        // now shows.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new ClosePasterEvent(pasterContent.getImagePath()));
            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.paster_content_item, parent, false);
        return new ViewHolder(view, onItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class CropSquareTransformation implements Transformation {

        // Returns the image unchanged
        @Override public Bitmap transform(Bitmap source) {
            return source;
        }

        @Override public String key() { return "square()"; }
    }

    /**
     * Module:     贴纸内容子项的控制 <BR>
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickListener mOnitemListener;


        @Bind(R.id.img)
        public ImageView img;

        public ViewHolder(View itemView, OnItemClickListener onItemListener) {
            super(itemView);

            mOnitemListener = onItemListener;

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }



        @Override
        public void onClick(View v) {
            if (mOnitemListener != null) {
                AppLogUtil.log_i(PasterExampleWindow.class.getSimpleName(), pasterContents.get(this.getPosition()).getImagePath());
                // The path is stored as the view's tag so the listener can read it from the view
                // it receives.
                v.setTag(pasterContents.get(this.getPosition()).getImagePath());
                mOnitemListener.onItemClick(v, this.getPosition());
            }
        }
    }

}
