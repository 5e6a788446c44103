/*
 * Binds one MD_NearbyStep into v_nearby_step: the content text, a type icon loaded from its URI,
 * and an action area whose appearance depends on the get flag. A get value of "0" shows the action
 * labelled 约 and "1" shows the state labelled 已约. Any other value hides the action area and shows
 * function_image_my instead. A tap on either action view posts a NearbyOnItemClickEvent of type 1
 * with the row position, and an event subscriber handles it.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.MD_NearbyStep;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.NearbyOnItemClickEvent;
import com.lantenix.view.widget.TextView;

/**附近 步骤*/
public class NearbyStepView extends RelativeLayout implements AdapterItem<MD_NearbyStep> {
    TextView content_txt = null;
    SimpleDraweeView img_type = null;
    View function_layout;
    ImageView function_image;
    TextView function_text;
    ImageView function_image_my;

    public NearbyStepView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v_nearby_step;
    }

    protected void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.v_nearby_step, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_NearbyStep item, final int position) {
        content_txt = (TextView) holder.getView(R.id.content_txt);
        img_type = (SimpleDraweeView) holder.getView(R.id.img_type);

        function_layout = holder.getView(R.id.function_layout);
        function_image = (ImageView) holder.getView(R.id.function_image);
        function_text = (TextView) holder.getView(R.id.function_text);
        function_image_my = (ImageView) holder.getView(R.id.function_image_my);

        // Both views are reset first because the cell is reused. The branches below then hide
        // whichever view does not apply.
        function_layout.setVisibility(VISIBLE);
        function_image_my.setVisibility(GONE);

        // get is compared as a string, so null or any value other than "0" and "1" falls through
        // to the last branch.
        if ("0".equals(item.getGet())) {   //约
            function_layout.setBackgroundColor(getResources().getColor(R.color.color_aedb78));
            function_image.setImageResource(R.mipmap.palm);
            function_text.setText("约");
        } else if ("1".equals(item.getGet())) {  //已约
            function_layout.setBackgroundColor(getResources().getColor(R.color.color_5edb78));
            function_image.setImageResource(R.mipmap.ensure);
            function_text.setText("已约");
        } else { //默认 我发布的
            function_layout.setVisibility(GONE);
            function_image_my.setVisibility(VISIBLE);
        }

        content_txt.setText(item.getContent());
        img_type.setImageURI(Uri.parse(item.getIcon()));
        // Listeners are attached to both views whatever the branch. Only the visible view can be
        // tapped, and both post the same event.
        function_layout.setOnClickListener(new onImgOnClick(position));
        function_image_my.setOnClickListener(new onImgOnClick(position));
    }

    /**
     * Holds the position captured at bind time. A new listener is created on every bind, so a tap
     * reports the position of the item currently bound to this cell.
     */
    class onImgOnClick implements OnClickListener {
        int position = 0;

        public onImgOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Type 1 marks a step action, whereas NearbyPetsView posts type 0 for its wish button.
            BusProvider.getInstance().post(new NearbyOnItemClickEvent(1, position));
        }
    }
}
