/*
 * Binds one MD_NearbyUserInfo entry into the same v_nearby_person_two layout that
 * NearbyPersonTwoView uses, in much the same way. It fills the avatar and uid through
 * PersonHeadView, the nickname, the distance, a gender icon and an optional level badge loaded by
 * Picasso. It differs in two ways: btn_msg is hidden when the entry marks the current user, and
 * the address line is built from the user's sign content through ContentParseUtil instead of from
 * the distance.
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
import com.lantenix.bean.nearby.MD_NearbyUserInfo;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

/**附近 用户*/
public class NearbyPersonView extends RelativeLayout implements AdapterItem<MD_NearbyUserInfo> {
    PersonHeadView view_person_head;
    TextView txt_name;
    TextView txt_address;
    TextView btn_msg;
    ImageView img_gender, lv_sdv;
    TextView photo_des;
    private Context mContext;

    public NearbyPersonView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyPersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyPersonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    /**
     * Returns the layout shared with NearbyPersonTwoView, so both cells look up the same view ids.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.v_nearby_person_two;
    }

    protected void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.v_nearby_person_two, this, true);
        mContext = context;
    }

    @Override
    public void initViews(ViewHolder holder, final MD_NearbyUserInfo item, int position) {
        view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        txt_name = (TextView) holder.getView(R.id.txt_name);
        txt_address = (TextView) holder.getView(R.id.txt_address);
        btn_msg = (TextView) holder.getView(R.id.btn_msg);
        img_gender = (ImageView) holder.getView(R.id.img_gender);
        lv_sdv = (ImageView) holder.getView(R.id.lv_sdv);
        photo_des = (TextView) holder.getView(R.id.photo_des);
        photo_des.setVisibility(View.GONE);

        // When myself equals "1", btn_msg is hidden; any other value, null included, shows it.
        // Both branches run so that a recycled cell is reset correctly.
        if ("1".equals(item.getMyself())) {
            btn_msg.setVisibility(View.GONE);
        } else {
            btn_msg.setVisibility(View.VISIBLE);
        }

        // The badge is shown only when the icon URL is neither null nor empty.
        if (item.getLevel_icon() != null && !item.getLevel_icon().isEmpty()) {
            lv_sdv.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(item.getLevel_icon()).into(lv_sdv);
        } else {
            lv_sdv.setVisibility(View.GONE);
        }
        // btn_msg is given the distance text even when it has just been hidden for the user's own
        // entry.
        btn_msg.setText(item.getDistance());
        txt_name.setText(item.getNickname());
        view_person_head.initData(item.getAvatar(), item.getUid() , 1);
        // getGender is compared as a String, and a null gender gets the female icon. Only "1" selects the
        // male icon.
        img_gender.setImageResource("1".equals(item.getGender()) ? R.mipmap.icon_male : R.mipmap.icon_female);
        // ContentParseUtil turns the sign content into display text, and receives photo_des after
        // it was hidden above.
        txt_address.setText(ContentParseUtil.getIntence(getContext()).parse(item.getSign_content(), photo_des));
    }
}
