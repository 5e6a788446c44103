/*
 * Renders the expiry line of a goods-box entry from an MD_MyGoodsBox: the expiry time text, plus
 * either a days-left note or a badge image. Each constructor inflates cell_mygoodsbox_time into
 * this layout. On each bind, initViews finds the three views through the ViewHolder and sets the
 * time. It then picks a state from is_guoqi: 0 shows the countdown, 1 the goodsbox_expired
 * drawable and 2 the goodsbox_used drawable.
 */
package com.lantenix.view.lantenix.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.MD_MyGoodsBox;
import com.lantenix.util.TimeUtil;
import com.lantenix.view.widget.TextView;

public class MyGoodsBoxTimeView extends RelativeLayout implements AdapterItem<MD_MyGoodsBox> {

    /**
     * Assigned only by the one-argument constructor; initViews uses it to load both badge
     * drawables.
     */
    Context context = null;

    TextView time;
    TextView ds;
    ImageView gq_img;

    public MyGoodsBoxTimeView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public MyGoodsBoxTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyGoodsBoxTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_mygoodsbox_time;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_mygoodsbox_time, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_MyGoodsBox model, int position) {
        time = (TextView) holder.getView(R.id.time);
        ds = (TextView) holder.getView(R.id.ds);
        gq_img = (ImageView) holder.getView(R.id.gq_img);

        time.setText(model.getGq_time());
        // An is_guoqi value other than 0, 1 or 2 matches no branch. Then the badge and the note
        // keep whatever visibility and content the layout or an earlier bind left.
        if (0 == model.getIs_guoqi()) {
            // INVISIBLE keeps the badge's space in the layout, while the note in the other two
            // states is removed with GONE.
            gq_img.setVisibility(View.INVISIBLE);
            ds.setVisibility(VISIBLE);

            // Days left come from TimeUtil.getDistanceDays on the expiry timestamp, so three days
            // left reads (仅剩3天).
            String str = "(仅剩" + TimeUtil.getDistanceDays(model.getGqtimestamp()) + "天)";
            ds.setText(str);
        } else if (1 == model.getIs_guoqi()) {
            gq_img.setVisibility(View.VISIBLE);
            gq_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.goodsbox_expired));

            ds.setVisibility(View.GONE);
        } else if (2 == model.getIs_guoqi()) {
            gq_img.setVisibility(View.VISIBLE);
            gq_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.goodsbox_used));

            ds.setVisibility(View.GONE);
        }
    }
}
