/*
 * Binds the header of one detail entry: a two-digit-padded rank, the uploader's nickname, avatar
 * and level icon, and a gender icon. Tapping the avatar opens that user's home page by uid.
 */
package com.lantenix.view.lantenix.channel.historyactivity;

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
import com.lantenix.bean.channel.MD_HistoryActivityDetail;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.widget.TextView;

public class CellHistoryActivityDetailTopView extends RelativeLayout implements AdapterItem<MD_HistoryActivityDetail>{
    private SimpleDraweeView header;
    private ImageView img_gender;
    private TextView ranking_num;
    private TextView nickname;
    private SimpleDraweeView img_lv;
    private Context context;
    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_historyactivity_detail_top;
    }

    public CellHistoryActivityDetailTopView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CellHistoryActivityDetailTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellHistoryActivityDetailTopView(Context context, AttributeSet attrs,
                                            int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_historyactivity_detail_top, this,
                true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_HistoryActivityDetail detail, int position) {
        header = (SimpleDraweeView)holder.getView(R.id.header);
        img_lv = (SimpleDraweeView)holder.getView(R.id.img_lv);
        img_gender = (ImageView)holder.getView(R.id.img_gender);
        ranking_num = (TextView)holder.getView(R.id.ranking_num);
        nickname = (TextView)holder.getView(R.id.nickname);
        // The rank must be a decimal string or parseInt throws. Values below 10 get a leading
        // zero, so "7" shows as "07". Larger values such as "12" are shown as the original text
        // unchanged.
        int ranking = Integer.parseInt(detail.getRank());
        if(ranking<10){
            ranking_num.setText("0"+ranking);
        }else{
            ranking_num.setText(detail.getRank());
        }
        nickname.setText(detail.getUser_info().getNickname());
        // Avatar and level icon are loaded from the URI strings in user_info.
        header.setImageURI(Uri.parse(detail.getUser_info().getAvatar()));
        img_lv.setImageURI(Uri.parse(detail.getUser_info().getLevel_icon()));
        // Only the string "1" picks the male icon; every other value, including null, shows the
        // female icon.
        if(("1").equals(detail.getUser_info().getGender())){
            img_gender.setImageResource(R.mipmap.icon_male);
        }else{
            img_gender.setImageResource(R.mipmap.icon_female);
        }
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is read from the detail itself rather than from user_info.
                IntentPushUtil.pushToUserHome(getContext(),detail.getUid());
            }
        });
    }

}
