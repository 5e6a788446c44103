/*
 * Shows one nearby user as a list cell: the avatar, nickname and distance from an MD_SideList
 * item. Every constructor inflates v_nearby_user into this view, and getLayout returns the view
 * itself, so the adapter uses it directly as the cell. initViews runs on each bind and fills the
 * children it finds through the holder.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

/**
 * List cell with the user who posted a pet thing: head, nickname and distance.
 */
public class NearbyUserView extends RelativeLayout implements AdapterItem<MD_SideList> {
    Context mContext;
    PersonHeadView view_person_head;
    TextView txt_name, txt_distance;

    public NearbyUserView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v_nearby_user;
    }

    /**
     * Attaching the inflated children to this view is why getLayoutResId must name the same
     * layout.
     */
    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.v_nearby_user, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_SideList item, int position) {
        // Children are fetched from the holder on every bind, so these fields always point at the
        // cell now being bound.
        view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        txt_name = (TextView) holder.getView(R.id.txt_name);
        txt_distance = (TextView) holder.getView(R.id.txt_distance);
        view_person_head.initData(item.getAvatar(), item.getUid(), 1);
        txt_name.setText(item.getNickname());
        // The distance is shown exactly as the item supplies it; no unit or formatting is added
        // here.
        txt_distance.setText(item.getDistance());
    }
}
