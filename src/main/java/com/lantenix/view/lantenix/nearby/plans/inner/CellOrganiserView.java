/*
 * Displays the organiser of a plan: a small type icon, an avatar, a nickname and the city, with
 * the city name shown in red. Tapping the avatar opens that user's home page by uid, and the
 * sign-up button opens the phone dialer with the organiser's number. The dial listener is attached
 * once when the layout is inflated, while each bind only updates the number stored on the button.
 * The two methods therefore share state through the button's tag.
 */
package com.lantenix.view.lantenix.nearby.plans.inner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.plans.inner.MD_PlansOrganiser;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.widget.TextView;

/**
 * @描述 主办方
 */
public class CellOrganiserView extends RelativeLayout implements AdapterItem<MD_PlansOrganiser> {

    Context mContext = null;
    SimpleDraweeView icon_sdv = null;
    SimpleDraweeView type_sdv = null;
    TextView title_txt = null;
    TextView baoming_text = null;
    TextView txt_des = null;

    public CellOrganiserView(Context context) {
        super(context);
        initView(context);
    }

    public CellOrganiserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellOrganiserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_nearby_plan_organiser;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_PlansOrganiser item, int position) {

        baoming_text = (TextView) holder.getView(R.id.baoming_text);
        icon_sdv = (SimpleDraweeView) holder.getView(R.id.icon_sdv);
        title_txt = (TextView) holder.getView(R.id.title_txt);
        type_sdv = (SimpleDraweeView) holder.getView(R.id.type_sdv);
        txt_des = (TextView) holder.getView(R.id.txt_des);

        // Image URLs are requested for the pixel width of each target view, 18 dp for the type
        // icon and 48 dp for the avatar, so on a 3x screen the avatar asks for 144 px.
        type_sdv.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(getContext(), 18), item.getIcon())));
        icon_sdv.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(getContext(), 48), item.getAvatar())));
        title_txt.setText(item.getNickname());
        // The number is stored on the view rather than captured in a listener, so the handler set
        // in initView needs no setup per bind.
        baoming_text.setTag(item.getPhone());

        String city_nam = "<html><body>城市：" +
                "<a><font color=\"#CC3636\">" + item.getCity_name() + "</font></a></body></html>";
        txt_des.setText(Html.fromHtml(city_nam));
        // A new listener replaces the previous one on each bind and captures this item's uid.
        icon_sdv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentPushUtil.pushToUserHome(getContext(),item.getUid());
            }
        });

    }

    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.cell_nearby_plan_organiser, this, true);

        // Bound once at inflation; the number comes from the tag at click time, so it follows
        // whatever item was bound last. A missing tag leaves the click without effect.
        findViewById(R.id.baoming_text).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                mContext.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + tag.toString())));
            }
        });
    }

    @Override
    public View getLayout() {
        return this;
    }

}
