/*
 * Shows a list cell with a horizontal, looping cover flow of photos. On bind, the adapter is read
 * from the data item, or created and stored back on it, so later binds of that item reuse the same
 * adapter. The cover flow is then styled and jumped deep into the adapter's very large virtual
 * range. The inner adapter maps each virtual position to a real photo by modulo, and builds or
 * reuses a LinearLayout that holds one tagged ImageView.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fancycoverflow.FancyCoverFlow;
import com.fancycoverflow.FancyCoverFlowAdapter;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_GZ_Adv;
import com.lantenix.bean.MD_Photo;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainGZAdvView extends RelativeLayout implements AdapterItem<MD_GZ_Adv> {

    FancyCoverFlow fancyCoverFlow;

    public MainGZAdvView(Context context) {
        super(context);
        initView(context);
    }

    public MainGZAdvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainGZAdvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_main_gzadv;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_main_gzadv, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_GZ_Adv data, int position) {
        FancyCoverFlowSampleAdapter myAdapter;
        // Keeping the adapter on the data object means a recycled cell rebound to the same item
        // gets the existing adapter rather than a new one.
        if (data.getAdapter() == null) {
            myAdapter = new FancyCoverFlowSampleAdapter(data.getGzAdvs(), getContext());
            data.setAdapter(myAdapter);
        } else {
            myAdapter = data.getAdapter();
        }
        fancyCoverFlow = holder.getView(R.id.fancyCoverFlow);
        fancyCoverFlow.setAdapter(myAdapter);
        // Unselected items are drawn at 80% size with full opacity and no rotation, and the
        // negative spacing makes neighbouring items overlap.
        fancyCoverFlow.setUnselectedAlpha(1.0f);
        fancyCoverFlow.setUnselectedSaturation(0.0f);
        fancyCoverFlow.setUnselectedScale(0.8f);
        fancyCoverFlow.setSpacing(-10);
        fancyCoverFlow.setMaxRotation(0);
        fancyCoverFlow.setScaleDownGravity(0.5f);
        fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);
        // Starts far into the virtual range so the user can scroll either way. Because size * 1000
        // is a multiple of size, the first photo is centred: with 5 photos the position is 5000,
        // and 5000 % 5 = 0. An empty list gives 0, matching the count of 0.
        fancyCoverFlow.setSelection(data.getGzAdvs().size() * 1000, false);
    }

    /**
     * Adapter over the photo list it is given. The list is held by reference and read on every
     * call, so getCount and getCoverFlowItem see changes made to it.
     */
    public class FancyCoverFlowSampleAdapter extends FancyCoverFlowAdapter {
        Context context;
        ArrayList<MD_Photo> photos;

        public FancyCoverFlowSampleAdapter(ArrayList photos, Context context) {
            this.photos = photos;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A virtual count, used for the endless loop. The real item is always i %
            // photos.size(), so an empty list reports no items.
            return photos.isEmpty() ? 0 : Integer.MAX_VALUE;
        }


        @Override
        public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
            LinearLayout layout = null;
            // A reused view is cast to LinearLayout, which relies on it having been built by the
            // else branch with the tagged ImageView inside.
            if (reuseableView != null) {
                layout = (LinearLayout) reuseableView;
            } else {
                layout = new LinearLayout(context);
                // Each item is 60% of the screen width and a quarter taller than wide. On a
                // 1080-pixel-wide screen, width = 648 and height = 648 / 0.8 = 810.
                int width = (int) (ScreenUtil.defaultCenter().getWidth() * 0.6f);
                int height = (int) (Float.parseFloat("" + width) / 0.8f);
                layout.setLayoutParams(new FancyCoverFlow.LayoutParams(width, height));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                ImageView imgview = new ImageView(viewGroup.getContext());
                imgview.setScaleType(ImageView.ScaleType.FIT_XY);
                imgview.setBackgroundDrawable(null);
                imgview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.defaultimg));
                // Reused layouts skip this branch, so the tag is how the ImageView is found again
                // below.
                imgview.setTag("imgview");
                layout.addView(imgview, params);
            }
            ImageView imgview = (ImageView) layout.findViewWithTag("imgview");
            // Loads a 600-wide variant of the real photo for virtual position i. With 5 photos, i
            // = 5003 loads photo 3 into whichever ImageView this layout holds.
            Picasso.with(context).load(ImageUtil.getImageByWidth(600, photos.get(i % photos.size()).getUrl())).into(imgview);
            return layout;
        }


        @Override
        public Integer getItem(int i) {
            // Returns the real photo index rather than a photo, for example 5003 gives 3 with five
            // photos.
            return i % photos.size();
        }

        @Override
        public long getItemId(int i) {
            // The id stays the virtual position, so ids differ across the looped range even where
            // the photo repeats.
            return i;
        }
    }
}
