/*
 * Binds a plan's photo list into a swipeable image pager with a row of dot indicators beneath it.
 * initViews looks up the pager and dot row from the holder and passes the photos to initData.
 * initData sizes the pager, builds one image view and one dot per photo, and installs an adapter
 * plus a page listener that keeps the dots in step through changeDot. A CycleHandler owned by this
 * view can advance the pager on a timer, reading the pager, photo count and interval fields
 * directly.
 */
package com.lantenix.view.lantenix.nearby.plans.inner;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.ViewPagerAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainPhoto;
import com.lantenix.bean.nearby.plans.inner.MD_PlansInfo;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;

import java.util.ArrayList;

public class CellIconView extends RelativeLayout implements  AdapterItem<MD_PlansInfo> {

    ViewPager viewpager;
    /**
     * Delay in milliseconds between automatic page advances, read by CycleHandler each time it
     * reposts itself.
     */
    int cycleTime = 5000;
    Context context = null;
    LinearLayout dotLayout = null;
    /**
     * Photo count from the last non-empty bind; CycleHandler uses it as the modulus for wrapping,
     * so it must be positive before any cycle message is handled.
     */
    int dataMaxNum = 0;
    /**
     * Created during construction, so it attaches to the looper of the thread that builds the
     * view.
     */
    Handler handler = new CycleHandler(this);

    public CellIconView(Context context) {
        super(context);
        initView(context);
    }
    public CellIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public CellIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * 切换当前显示的圆点
     */
    private void changeDot(int pos){
        // Each dot carries its photo index as its view id, so the dot whose id equals the page
        // position gets the on image and every other ImageView in the row gets the off image.
        for(int i=0; i < dotLayout.getChildCount(); i++){
            View view = dotLayout.getChildAt(i);
            if(view instanceof ImageView){
                if(view.getId() == pos){
                    ((ImageView)view).setImageResource(R.mipmap.ic_account_guide_indicator_on);
                }else{
                    ((ImageView)view).setImageResource(R.mipmap.ic_account_guide_indicator_off);
                }
            }
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_nearby_plan_icon;
    }

    @Override
    public void initViews(ViewHolder holder, MD_PlansInfo item, int position) {
        viewpager=(ViewPager)holder.getView(R.id.viewpager);
        dotLayout=(LinearLayout)holder.getView(R.id.dotLayout);
        initData(item.getPhotos());
    }

    public void initData(ArrayList<MD_NearbyPlansMainPhoto> photos){
        // A null or empty list returns without touching the views, so the pager and dots keep
        // whatever the previous bind left in them.
        if(photos != null && !photos.isEmpty()){
            dataMaxNum = photos.size();
            viewpager.setVisibility(View.VISIBLE);
            dotLayout.setVisibility(View.VISIBLE);
            if(!StrUtil.isEmpty(photos.get(0).getSize())){
                // Expects width and height joined by an uppercase X; a value without it, or with
                // non-numeric parts, throws while parsing. For "750X375" on a 1080 px screen, the
                // height is 1080 * 375 / 750 = 540 px, so the photo fills the full width at its
                // own aspect ratio.
                String size[] = photos.get(0).getSize().split("X");
                RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.defaultCenter().getWidth() * Integer.parseInt(size[1]) / Integer.parseInt(size[0]));
                viewpager.setLayoutParams(mLayoutParams);
            }else{
                // Without a size on the first photo, the pager falls back to a fixed height of 50
                // dp.
                RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dip2px(context,50));
                viewpager.setLayoutParams(mLayoutParams);

            }
            dotLayout.removeAllViews();
            ArrayList<View> imageViews=new ArrayList<View>();
            for(int i=0; i< photos.size(); i++){
                MD_NearbyPlansMainPhoto dataBean = photos.get(i);
                SimpleDraweeView imageView = new SimpleDraweeView(context);
                ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(mLayoutParams);
                imageView.setImageURI(Uri.parse(dataBean.getUrl()));
                imageViews.add(imageView);
                //---------- 实现广告图下面的小圆点-----------------
                ImageView dotView = new ImageView(context);
                // The index becomes the id that changeDot matches against the page position; ids
                // start at 0 and are unique only within this row.
                dotView.setId(i);
                dotView.setImageResource(R.mipmap.ic_account_guide_indicator_off);
                dotView.setPadding(3, 3 , 3, 3);
                // Dots from any previous call are cleared before this loop, so each call leaves one
                // set of dots.
                dotLayout.addView(dotView);

            }
            ViewPagerAdapter adapter=new ViewPagerAdapter(imageViews);
            viewpager.setAdapter(adapter);
            // setOnPageChangeListener replaces the earlier listener, so rebinding does not stack
            // listeners.
            viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    changeDot(position);
                }
            });
            // Marks the first dot as on, matching the pager's first page.
            changeDot(0);
        }
    }

    protected void initView(Context context) {
        // Kept for creating the image and dot views in initData and for the dp conversion there.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.cell_nearby_plan_icon, this, true);

    }

    @Override
    public View getLayout() {
        return this;
    }
}
