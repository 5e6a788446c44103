/*
 * Binds an MD_ZanList into a row of avatars of users who liked a post. Before drawing, it copies
 * the latest like data for the same ppid from the shared ZanPinlunNumSyncManager cache into the
 * bound item, so changes made elsewhere show here. It then fills the SimpleDraweeView children of
 * layout_zans in order, one like per image, and hides the images left over. A "more" marker
 * appears only when there are more than 8 likes, and tapping the row opens ZanListActivity for
 * that post.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Zan;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.manager.ZanPinlunNumSyncManager;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.activity.main.ZanListActivity;

import android.content.Intent;

/**
 * 赞列表的显示
 */
public class MainZansView extends RelativeLayout implements AdapterItem<MD_ZanList>{
    LinearLayout layout_zans;
    LinearLayout layout_zan_more;
    View layout_parent;//所有内容
    public MainZansView(Context context) {
        super(context);
        initView(context);
    }

    public MainZansView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainZansView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_zan_show_cell, this, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_zan_show_cell;
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public void initViews(final ViewHolder holder, final MD_ZanList list, int position) {
        layout_zans=(LinearLayout)holder.getView(R.id.layout_zans);
        layout_zan_more=(LinearLayout)holder.getView(R.id.layout_zan_more);
        layout_parent=holder.getView(R.id.layout_parent);

        //取赞的数据
        MD_ZanList tempList=ZanPinlunNumSyncManager.getInstance().getZanNums().get(list.getPpid());
        if(tempList!=null){
            // The like list is copied only when the cached one is non-null, while is_zan and
            // zan_num are always taken from the cache.
            if(tempList.getZanLists()!=null){
                list.setZanLists(tempList.getZanLists());
            }
            list.setIs_zan(tempList.getIs_zan());
            list.setZan_num(tempList.getZan_num());
        }

        // k counts only SimpleDraweeView children, so other children do not use up a like. With
        // children [image, text, image] and one like, the first image shows it and the second is
        // made invisible.
        int k=0;
        for(int i=0;i<layout_zans.getChildCount();i++){
            View temp=layout_zans.getChildAt(i);
            if(temp instanceof SimpleDraweeView){
                // getZanLists must be non-null here and in the size check below.
                if(k<list.getZanLists().size()){
                    final MD_Zan zan=list.getZanLists().get(k);
                    SimpleDraweeView locaImg=(SimpleDraweeView)temp;
                    // Each avatar is requested through ImageUtil at 100 by 100.
                    locaImg.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(100,100,zan.getAvatar())));
                    // Visibility is restored because a reused row may have left this image
                    // INVISIBLE from an item with fewer likes.
                    locaImg.setVisibility(View.VISIBLE);
                    locaImg.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.mipmap.default_personhead), ScalingUtils.ScaleType.CENTER_INSIDE);
                    locaImg.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A like with an empty uid shows its avatar but does nothing when
                            // tapped.
                            if(!StrUtil.isEmpty(zan.getUid())){
                                IntentPushUtil.pushToUserHome(getContext(),zan.getUid());
                            }
                        }
                    });
                }else{
                    // INVISIBLE rather than GONE keeps the empty slot's space, so the avatars that
                    // remain stay in place.
                    temp.setVisibility(View.INVISIBLE);
                }
                k++;
            }
        }
        // The threshold compares the list size with 8: 8 likes keep the marker invisible, while 9
        // show it.
        layout_zan_more.setVisibility(list.getZanLists().size()<=8?View.INVISIBLE:View.VISIBLE);
        layout_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), ZanListActivity.class);
                // The post's ppid is the only extra passed to the full like list.
                intent.putExtra("ppid",list.getPpid());
                getContext().startActivity(intent);
            }
        });
    }
}
