/*
 * Shows the empty-state row of the nearby plans list and turns a tap on its message into a next
 * step based on the organiser status. initView inflates cell_plans_nodata_view into the view.
 * initViews attaches a listener to txt_no_data that captures the organiser passed for that bind.
 * The branch taken on a tap is the same one BottomFunctionView uses for its left button.
 */
package com.lantenix.view.lantenix.nearby.plans;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.plans.inner.MD_PlansOrganiser;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

public class CellItemNoDataView extends RelativeLayout implements AdapterItem<MD_PlansOrganiser> {
    /**
     * Context from the constructor, used by the click listener to start screens and show the
     * toast.
     */
    Context context = null;

    public CellItemNoDataView(Context context) {
        super(context);
        initView(context);
    }

    public CellItemNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellItemNoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        // This returns the same layout that initView inflates, so a holder built from this id
        // finds txt_no_data in it.
        return R.layout.cell_plans_nodata_view;
    }

    protected void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.cell_plans_nodata_view, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_PlansOrganiser organiser, int position) {

        // Looked up through the holder; each bind sets a new listener, so a tap always uses the
        // organiser from the latest bind.
        TextView txt_no_data = (TextView) holder.getView(R.id.txt_no_data);
        txt_no_data.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null organiser is accepted here. It takes the else branch (toast plus the
                // second web page), the same as any status other than "2".
                if (organiser != null && "2".equals(organiser.getStatus())) {
                    IntentUtil.starIntent(context, "{    \"msg_type\": \"push\",    \"cmd\": \"web\",    \"params\": {        \"url\": \"https://api.app.example/v3/webpage.html?do=index&site=party_app_entrance\",        \"need_login\": 1    }}");
                } else {
                    ToastUtil.getInstance().showToast(context, "您还不是发布者");
                    IntentPushUtil.pushToWebView(context, 1, "https://api.app.example/v3/webpage.html?do=index&site=party_addorganiser");
                }
            }
        });

    }


}
