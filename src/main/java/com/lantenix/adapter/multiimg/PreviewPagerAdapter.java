/*
 * Pages a caller-built list of PhotoView views in a ViewPager, where each view's tag is a map
 * whose keys are local image file paths. instantiateItem loads the image into the view and
 * attaches it, and destroyItem detaches it again. The page object is the view itself, so
 * isViewFromObject matches by identity.
 */
package com.lantenix.adapter.multiimg;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lantenix.view.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class PreviewPagerAdapter extends PagerAdapter {
    ArrayList<View> mResultList;
    private Context mContext;

    public PreviewPagerAdapter(ArrayList<View> result,Context context) {
        mResultList = result;
        mContext = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return mResultList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Views come from the caller rather than being created here. Each must be a PhotoView
        // whose tag is a Map.
        PhotoView photoView = (PhotoView) mResultList.get(position);
        Map<String, String> map = (Map) photoView.getTag();
        Set<Map.Entry<String, String>> set = map.entrySet();

        // With several entries, every load targets the same view, so the last Picasso request
        // wins.
        for (Map.Entry entry : set) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the file's dimensions without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(((String) entry.getKey()), options);
            int srcHeight = options.outHeight;
            int srcWidth = options.outWidth;
            // Each side over 3000 is halved on its own. For example, 4000x2000 becomes a 2000x2000
            // target, and centerInside then fits the image to 2000x1000.
            if(srcWidth > 3000){
                srcWidth = srcWidth/2;
            }
            if(srcHeight > 3000){
                srcHeight = srcHeight/2;
            }
            Picasso.with(mContext).load(Uri.parse("file://" + (String)entry.getKey())).resize(srcWidth, srcHeight).centerInside().into(photoView);
        }
        ((ViewPager) container).addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
