/*
 * Renders one block of plan content according to its type. A "title" block is red text with
 * padding on all sides. An "image" block is loaded into a full-width image whose height keeps the
 * block's stated aspect ratio. Any other type is black text with side padding only. Both child
 * views are hidden first, and each branch reveals the one it uses.
 */
package com.lantenix.view.lantenix.nearby.plans.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.plans.inner.MD_PlansInfoContent;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Row view for one content block. The holder supplies its views, and the layout matches the one
 * inflated in initView.
 */
public class CellContentView extends RelativeLayout implements AdapterItem<MD_PlansInfoContent> {

    public CellContentView(Context context) {
        super(context);
        initView(context);
    }

    public CellContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_nearby_plans_inner_content;
    }

    /**
     * Stored so that initViews can convert dp and hand Picasso a context.
     */
    Context context = null;
    protected void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.cell_nearby_plans_inner_content, this, true);
    }


    TextView content_txt = null;
    ImageView imge_sdv = null;
    @Override
    public void initViews(ViewHolder holder, MD_PlansInfoContent nearbyInfoContent, int postion) {
        content_txt = holder.getView(R.id.content_txt);
        imge_sdv = holder.getView(R.id.imge_sdv);

        // The text is set even for images, where the content is the image URL and the text view
        // stays hidden.
        content_txt.setText(nearbyInfoContent.getContent());
        // The 10dp padding is used on all sides for titles and only on the left and right for
        // plain text.
        int padding_side = ViewUtil.dip2px(context,10);

        // Hiding both views first means a reused row never shows a view left from an earlier type.
        content_txt.setVisibility(GONE);
        imge_sdv.setVisibility(GONE);

        if ("title".equals(nearbyInfoContent.getType())){
            content_txt.setTextColor(getResources().getColor(R.color.font_important_red));
            content_txt.setVisibility(VISIBLE);

            content_txt.setPadding(padding_side,padding_side,padding_side,padding_side);
        }else if ("image".equals(nearbyInfoContent.getType())){
            imge_sdv.setVisibility(VISIBLE);

            String img_size = nearbyInfoContent.getSize();

            if (StrUtil.isEmpty(img_size)){
                // A missing size falls back to 800 by 480.
                img_size = "800X480";
            }

            // Upper-casing lets a lowercase separator split the same way, so "800x480" becomes
            // ["800", "480"].
            String[] array = img_size.toUpperCase().split("X");

            int img_width = Integer.parseInt(array[0]);
            int img_height = Integer.parseInt(array[1]);

            int screenWidth = ScreenUtil.defaultCenter().getWidth();

            // scale the image height to the screen width
            int op_height = img_height * screenWidth / img_width;

            // The height is computed by multiplying before dividing to keep integer precision. For
            // example, 800X480 on a 1080-pixel screen gives 480 * 1080 / 800 = 648, and the width
            // fills the parent.
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, op_height);
            imge_sdv.setLayoutParams(imageLayoutParams);
            // Picasso loads the content string as the image source. Both callbacks are empty, so a
            // failed load leaves the sized view blank.
            Picasso.with(context).load(nearbyInfoContent.getContent()).into(imge_sdv, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                }
            });
        }else {
            content_txt.setVisibility(VISIBLE);
            content_txt.setTextColor(getResources().getColor(R.color.BLACK));
            content_txt.setPadding(padding_side,0,padding_side,0);
        }
    }
}
