/*
 * Renders one applicant row in a recycler list from an MD_ApplyUsers record: avatar, name,
 * signature, distance, status text and gender icon. The constructors inflate
 * cell_catory_crew_view, and getLayoutResId reports the same layout. initViews looks up the
 * subviews through the holder and rewrites each of the six on every bind, so a recycled row shows
 * only the current record.
 */
package com.lantenix.view.lantenix.nearby.plans;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.plans.MD_ApplyUsers;
import com.lantenix.util.StrUtil;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class CellApplyUsersView extends RelativeLayout implements View.OnClickListener, AdapterItem<MD_ApplyUsers> {
    PersonHeadView view_person_head = null;
    TextView txt_name = null;//名字
    TextView txt_des = null;//标签
    TextView text_location = null;//地址
    TextView status_txt = null;//状态
    Context context = null;
    ImageView gender_image = null;//性别

    public CellApplyUsersView(Context context) {
        super(context);
        initView(context);
    }

    public CellApplyUsersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellApplyUsersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        // Must equal the layout inflated in initView because the holder's lookups by id rely on
        // it.
        return R.layout.cell_catory_crew_view;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_catory_crew_view, this, true);
        this.context = context;
    }

    @Override
    public void initViews(ViewHolder holder, MD_ApplyUsers users, int position) {
        view_person_head = (PersonHeadView) holder.getView(R.id.view_person_head);
        txt_name = (TextView) holder.getView(R.id.txt_name);
        txt_des = (TextView) holder.getView(R.id.txt_des);
        text_location = (TextView) holder.getView(R.id.text_location);
        gender_image = (ImageView) holder.getView(R.id.gender_image);
        status_txt = (TextView) holder.getView(R.id.status_txt);


        // 基本数据设置
        view_person_head.initData(users.getAvatar(), users.getUid(), 1);
        txt_name.setText(users.getNickname());
        txt_des.setText(users.getSign_str());

        // An empty distance hides the location line, and any other value makes it visible again.
        // This matters when a recycled row was hidden by an earlier record.
        if(StrUtil.isEmpty(users.getDistance()))
        {
            text_location.setVisibility(GONE);
        }
        else
        {
            text_location.setVisibility(VISIBLE);
        }
        // The text is set in both cases; when the distance is empty the view is gone, so the text
        // has no visible effect.
        text_location.setText(users.getDistance());
        status_txt.setText(users.getStatus_str());
        // 男为1
        gender_image.setImageResource(users.getGender().equals("1") ? R.mipmap.male : R.mipmap.female);

    }

    @Override
    public void onClick(View v) {
        // Only cell_btn_id is handled: it dials the number stored in the tapped view's tag, which
        // must therefore be set. Other ids do nothing.
        switch (v.getId()) {
            case R.id.cell_btn_id:
                context.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + v.getTag().toString())));

        }
    }
}
