/*
 * Renders a prize banner made of a background image loaded with Picasso, a value and a title.
 * Tapping the image opens the prize's target. Each bind resizes the image to a fixed 4:1 ratio of
 * the screen width less a small margin.
 */
package com.lantenix.view.lantenix.nearby.plans.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.plans.inner.MD_PlansPrizes;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

/**
 * @描述 奖品视图
 */
public class CellPrizeView extends RelativeLayout implements AdapterItem<MD_PlansPrizes> {

    Context context = null;
    ImageView imge_sdv = null;
    TextView value_text = null;
    TextView title_text = null;

    public CellPrizeView(Context context) {
        super(context);
        initView(context);
    }

    public CellPrizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellPrizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_nearby_plan_prize;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_PlansPrizes item, int position) {

        imge_sdv = (ImageView) holder.getView(R.id.imge_sdv);
        value_text = (TextView) holder.getView(R.id.value_text);
        title_text = (TextView) holder.getView(R.id.title_text);

    	// A 5 dp margin, converted to pixels, that is taken off the screen width before scaling.
    	int mRadius = ViewUtil.dip2px(context,5);
    	// The height is (screen width − margin) × 180 / 720 with integer division. On a 1080 px
    	// screen at 3x density this gives (1080 − 15) × 180 / 720 = 266 px.
    	LayoutParams mLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtil.defaultCenter().getWidth() -mRadius)*180/720);
    	imge_sdv.setLayoutParams(mLayoutParams);
    	// No callback is passed, so load results are not reported back to this view.
    	Picasso.with(context).load(item.getBackground()).into(imge_sdv, null);
        value_text.setText(item.getValue());
        title_text.setText(item.getTitle());
        imge_sdv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.starIntent(getContext(),item.getTarget());
            }
        });

    }

    protected void initView(Context context) {
        // Stored for the dp conversion and the Picasso call made at bind time.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.cell_nearby_plan_prize, this, true);

    }

    @Override
    public View getLayout() {
        return this;
    }
}
