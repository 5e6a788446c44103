/*
 * Binds one MD_UserMainInfo into a person card: an avatar head, a gender icon, the nickname, the
 * distance text, a side button driven by a relation status, and up to three photo thumbnails. The
 * constructor inflates the layout. initViews then looks up every child through the ViewHolder and
 * fills it. A tap anywhere on layout_parent hands the info's target to IntentUtil.starIntent.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.user.MD_UserMainInfo;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.lantenix.widget.BtnSideView;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class CellDaPersonTj extends RelativeLayout implements AdapterItem<MD_UserMainInfo>{

    /**
     * These child references are reassigned from the holder on every initViews call and stay null
     * until the first bind.
     */
    PersonHeadView person_head ;
    ImageView img_icon ;
    SimpleDraweeView img_1,img_2,img_3;
    TextView txt_title,txt_sub ;
    BtnSideView btn_side ;
    View layout_parent ;
    
    public CellDaPersonTj(Context context) {
        super(context);
        initView(context);
    }

    public CellDaPersonTj(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
     }

    public CellDaPersonTj(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_da_person_tj;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_da_person_tj, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_UserMainInfo info, int position) {
        person_head = (PersonHeadView)holder.getView(R.id.person_head);
        img_icon = (ImageView)holder.getView(R.id.img_icon);
        img_1 = (SimpleDraweeView)holder.getView(R.id.img_1);
        img_2 = (SimpleDraweeView)holder.getView(R.id.img_2);
        img_3 = (SimpleDraweeView)holder.getView(R.id.img_3);
        txt_title = (TextView)holder.getView(R.id.txt_title);
        txt_sub = (TextView)holder.getView(R.id.txt_sub);
        btn_side = (BtnSideView)holder.getView(R.id.btn_side);
        layout_parent = holder.getView(R.id.layout_parent);
        // The listener is installed on each bind, so the captured info always matches the row
        // currently shown.
        layout_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.starIntent(getContext(), info.getTarget());
            }
        });
        
        
        person_head.initData(info.getAvatar(), info.getUid(), 1);
        // Only gender "1" gets the male icon. Any other value, including null or empty, shows the
        // female icon.
        if("1".equals(info.getGender())){
            img_icon.setImageResource(R.mipmap.icon_male);
        }else{
            img_icon.setImageResource(R.mipmap.icon_female);
        }
        img_icon.setVisibility(VISIBLE);
        txt_title.setText(info.getNickname());
        txt_sub.setText(info.getDistance());
        // A non-empty rlstatus is passed to parseInt, so it is expected to be a decimal integer
        // string. An empty or missing status falls back to 0.
        if(!StrUtil.isEmpty(info.getRlstatus())){
            btn_side.initData(Integer.parseInt(info.getRlstatus()), info.getUid());
        }else{
            btn_side.initData(0, info.getUid());
        }
        // All three thumbnails are hidden first, so a recycled cell does not keep photos from an
        // earlier row that had more of them.
        img_1.setVisibility(GONE);
        img_2.setVisibility(GONE);
        img_3.setVisibility(GONE);
        if(info.getPhotos().size()>0){
            // Each thumbnail is a square one third of (width from ScreenUtil minus 20dp). Example:
            // a width of 1080 with 20dp converting to 60px gives (1080-60)/3 = 340px per side.
            int width = (ScreenUtil.defaultCenter().getWidth()-ViewUtil.dip2px(getContext(), 20))/3;
            if(info.getPhotos().size()>=1){
                img_1.setVisibility(VISIBLE);
                ViewUtil.setViewSize(img_1, width, width);
                // Each photo entry is a JSON string whose "url" field is read with fastjson and
                // then requested at 200 by 200. Photos beyond the third are not shown.
                String url = JSON.parseObject(info.getPhotos().get(0)).getString("url");
                img_1.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, url)));
            }
            if(info.getPhotos().size()>=2){
                img_2.setVisibility(VISIBLE);
                ViewUtil.setViewSize(img_2, width, width);
                String url = JSON.parseObject(info.getPhotos().get(1)).getString("url");
                img_2.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, url)));
            }
            if(info.getPhotos().size()>=3){
                img_3.setVisibility(VISIBLE);
                ViewUtil.setViewSize(img_3, width, width);
                String url = JSON.parseObject(info.getPhotos().get(2)).getString("url");
                img_3.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, url)));
            }
        }
    }
}
