/*
 * Shows one labelled row of a plan: a title followed by an underlined value in the item's own
 * color, plus a distance row that appears only for address items. Views are looked up from the
 * holder on each bind.
 */
package com.lantenix.view.lantenix.nearby.plans.inner;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.plans.inner.MD_PlansItem;
import com.lantenix.view.widget.TextView;

public class CellItemView extends RelativeLayout implements AdapterItem<MD_PlansItem> {

    TextView content_txt = null;
    ImageView address_imge = null;
    TextView browse_txt = null;
    View layout_address;

    public CellItemView(Context context) {
        super(context);
        initView(context);
    }

    public CellItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_nearby_plan_item;
    }

    @Override
    public void initViews(ViewHolder holder, MD_PlansItem item, int position) {

        content_txt = (TextView) holder.getView(R.id.content_txt);
        address_imge = (ImageView) holder.getView(R.id.address_imge);
        browse_txt = (TextView) holder.getView(R.id.browse_txt);
        layout_address=holder.getView(R.id.layout_address);

        // Hidden first on every bind, so a view reused from an address row does not keep showing a
        // distance for a non-address item.
        layout_address.setVisibility(GONE);
        // The title and value are put into HTML and rendered with Html.fromHtml. getColor is
        // inserted as the font color attribute, so it should be a color string Html understands,
        // such as a #RRGGBB value.
        String text = "<html><body><a>"+item.getTitle()+"\t</a<u><font color=\"" + item.getColor() + "\">" + item.getValue() + "</font></u></body></html>";
        content_txt.setText(Html.fromHtml(text));
        // The comparison is made on the literal, so a null type simply counts as non-address.
        if("address".equals(item.getType())){
            layout_address.setVisibility(VISIBLE);
            browse_txt.setText(item.getDistance());
        }
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_nearby_plan_item, this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }
}
