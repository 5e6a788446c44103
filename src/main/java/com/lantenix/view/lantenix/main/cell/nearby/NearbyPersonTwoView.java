/*
 * Binds an MD_SideList user entry into the v_nearby_person_two layout, which NearbyPersonView also
 * uses. The avatar and uid go to PersonHeadView, and the nickname and distance fill the text
 * views. A gender icon is chosen from an integer code, and an optional level badge is loaded with
 * Picasso. The address line is built by ContentParseUtil from the distance text, with photo_des
 * passed to it; photo_des is hidden first on every bind.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

/**附近 用户2*/
public class NearbyPersonTwoView extends RelativeLayout implements AdapterItem<MD_SideList> {
    PersonHeadView view_person_head;
    TextView txt_name;
    TextView txt_address;
    TextView btn_msg;
    ImageView img_gender, lv_sdv;
    TextView photo_des;
    /**
     * Saved in initView for Picasso's image loads.
     */
    private Context mContext;

    public NearbyPersonTwoView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyPersonTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyPersonTwoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v_nearby_person_two;
    }

    protected void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.v_nearby_person_two, this, true);
        this.mContext = context;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_SideList item, int position) {
        view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        txt_name = (TextView) holder.getView(R.id.txt_name);
        txt_address = (TextView) holder.getView(R.id.txt_address);
        btn_msg = (TextView) holder.getView(R.id.btn_msg);
        img_gender = (ImageView) holder.getView(R.id.img_gender);
        lv_sdv = (ImageView) holder.getView(R.id.lv_sdv);
        photo_des = (TextView) holder.getView(R.id.photo_des);
        // Hidden on every bind before ContentParseUtil receives it, so a reused cell always starts
        // with this view gone.
        photo_des.setVisibility(View.GONE);

        // A null or empty level icon hides the badge. Any other value shows it and loads the icon
        // asynchronously.
        if (item.getLevel_icon() != null && !item.getLevel_icon().isEmpty()) {
            lv_sdv.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(item.getLevel_icon()).into(lv_sdv);
        } else {
            lv_sdv.setVisibility(View.GONE);
        }

        // In this cell btn_msg displays the distance text. The same value is later passed through
        // ContentParseUtil to produce txt_address.
        btn_msg.setText(item.getDistance());
        txt_name.setText(item.getNickname());
        view_person_head.initData(item.getAvatar(), item.getUid(), 1);
        // Gender is an int here: 1 gives the male icon and every other value gives the female
        // icon.
        img_gender.setImageResource(item.getGender() == 1 ? R.mipmap.icon_male : R.mipmap.icon_female);
        txt_address.setText(ContentParseUtil.getIntence(getContext()).parse(item.getDistance(), photo_des));
    }
}
