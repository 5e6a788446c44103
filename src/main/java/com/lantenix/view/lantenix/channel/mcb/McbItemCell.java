/*
 * Renders one ranked list entry as a RecyclerView adapter cell. Construction inflates
 * channel_mcb_item into the cell itself. initViews then takes each child view from the ViewHolder
 * and fills it from an MD_McbItem: photo, avatar, rank badge, rank change, counts and channel tag.
 * The comment and zan counts are replaced by values cached in ZanPinlunNumSyncManager under the
 * same ppid. Tapping img_zan animates the icon, updates the model and that cache, shows the new
 * count and sends PhotoApi.zanPhoto; taps on the photo, comment button and channel tag open target
 * strings through IntentUtil.
 */
package com.lantenix.view.lantenix.channel.mcb;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Zan;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.bean.channel.mcb.MD_McbItem;
import com.lantenix.manager.XUserMannager;
import com.lantenix.manager.ZanPinlunNumSyncManager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PhotoApi;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ZanIconUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class McbItemCell  extends RelativeLayout implements AdapterItem<MD_McbItem>{

    /**
     * Shared by every cell; an overshoot tension of 0.8 lets the zan icon swell slightly past full
     * size before it settles at scale 1.
     */
    static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(.8f);
    static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();

    SimpleDraweeView  img,img_head,img_zan;
    ImageView btn_pinlun ;

    View  layout_parent,layout_top,driver_equal;
    ImageView   img_top ;
    com.lantenix.view.widget.TextView txt_top,txt_mengdu,txt_equal,txt_pindao ;

    PersonHeadView view_head ;
    TextSwitcher ts_zan;
    com.lantenix.view.widget.TextView txt_pnum;
    /**
     * Badge images for ranks 1 to 3, indexed by rank minus one; ranks above 3 show the number in
     * txt_top instead.
     */
    int topIds[] = {R.mipmap.mcb_top_1,R.mipmap.mcb_top_2,R.mipmap.mcb_top_3};

    public McbItemCell(Context context) {
        super(context);
        initView(context);
    }

    public McbItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public McbItemCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * All three constructors come here; inflating with attachToRoot true puts the layout inside
     * this cell, which is why getLayout can return this as the item view.
     */
    private void initView(Context context){

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.channel_mcb_item,this,true);

    }
    /**
     * The bounds must be set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
     * variant, uses the drawable's existing bounds, and a drawable with empty bounds is not drawn.
     */
    private void setDrawLeft(int id,com.lantenix.view.widget.TextView textView){
        Drawable dw = getResources().getDrawable(id);
        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
        textView.setCompoundDrawables(dw,null,null,null);
    }
    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {

        return R.layout.channel_mcb_item;
    }

    /**
     * Runs on every bind, so the fields are reassigned from the holder each time; the listeners
     * below capture this bind's model through the final parameter.
     */
    @Override
    public void initViews(ViewHolder holder, final MD_McbItem model, int i) {
        img = (SimpleDraweeView) holder.getView(R.id.img);
        img_top = (ImageView) holder.getView(R.id.img_top);
        img_head = (SimpleDraweeView) holder.getView(R.id.img_head);
        layout_top =  holder.getView(R.id.layout_top);
        txt_top = (com.lantenix.view.widget.TextView) holder.getView(R.id.txt_top);
        txt_mengdu = (com.lantenix.view.widget.TextView) holder.getView(R.id.txt_mengdu);
        txt_equal = (com.lantenix.view.widget.TextView) holder.getView(R.id.txt_equal);
        txt_pindao = (com.lantenix.view.widget.TextView) holder.getView(R.id.txt_pindao);


        ts_zan = (TextSwitcher) holder.getView(R.id.ts_zan);
        txt_pnum= (com.lantenix.view.widget.TextView) holder.getView(R.id.txt_pnum);
        view_head = (PersonHeadView) holder.getView(R.id.view_head);
        layout_parent = holder.getView(R.id.layout_parent);
        btn_pinlun = (ImageView) holder.getView(R.id.btn_pinlun);
        img_zan = (SimpleDraweeView) holder.getView(R.id.img_zan);
        driver_equal =holder.getView(R.id.driver_equal);

        // Only the first photo is shown, requested at 800 by 800; get(0) requires the photo list
        // to hold at least one entry.
        img.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(800,800,model.getPhoto().get(0).getUrl())));
        img_head.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500, 500, model.getUser_info().getAvatar())));
        img_zan.setImageURI(Uri.parse(ZanIconUtil.getZanIconByState(model.getZan_ico(),model.getIs_zan())));

        view_head.initData(model.getUser_info().getAvatar(),model.getUser_info().getUid(),1);

        // Example: rank 2 shows img_top with topIds[1] and hides layout_top; rank 7 hides img_top
        // and shows layout_top with StrUtil.oStr(7, 1).
        if (model.getRank() <= 3){
            img_top.setVisibility(View.VISIBLE);
            layout_top.setVisibility(View.GONE);
            img_top.setImageDrawable(getResources().getDrawable(topIds[model.getRank()-1]));
        }else{
            img_top.setVisibility(View.GONE);
            layout_top.setVisibility(View.VISIBLE);
            txt_top.setText(StrUtil.oStr(model.getRank(),1));
        }
        txt_mengdu.setText(model.getMengdu()+"");


        //是否最强气场
        if (model.isMaxQi()){
            txt_equal.setVisibility(VISIBLE);
            driver_equal.setVisibility(View.VISIBLE);
        }else{
            txt_equal.setVisibility(INVISIBLE);
            driver_equal.setVisibility(View.INVISIBLE);
        }


        // A new entry gets the new icon and no text. Otherwise compare picks the icon: 0 gives the
        // equal icon with no text, a positive value the up icon with that value, and a negative
        // value the down icon with its absolute value, so -4 shows the down icon and 4.
        if ( model.getIs_new() == 1){
            setDrawLeft(R.mipmap.mcb_rank_new, txt_equal);
            txt_equal.setText("");
        }else {
            if (model.getCompare() == 0){
                setDrawLeft(R.mipmap.mcb_rank_equal, txt_equal);
                txt_equal.setText("");
            }
            if (model.getCompare() > 0 ){
                setDrawLeft(R.mipmap.mcb_rank_up, txt_equal);
                txt_equal.setText(model.getCompare()+"");
            }
            if (model.getCompare() < 0){
                setDrawLeft(R.mipmap.mcb_rank_down, txt_equal);
                txt_equal.setText(Math.abs(model.getCompare())+"");
            }
        }
        txt_pnum.setText(""+model.getPlnum());

        //同步评论数
        int pinlunNum = ZanPinlunNumSyncManager.getInstance().getPinlunNumById(model.getPpid());
        // A result of -1 means the manager holds no comment count for this ppid, so the model's
        // plnum is used instead.
        if (pinlunNum == -1) {
            pinlunNum = model.getPlnum();
        }

        int zanNum = model.getZan();
        MD_ZanList zanListNum = ZanPinlunNumSyncManager.getInstance().getZanNumById(model.getPpid());
        // A cached MD_ZanList for this ppid takes precedence: its zan_num string is parsed as the
        // count and its is_zan is copied into the model, so the click handler below sees a zan
        // already recorded in the cache.
        if (zanListNum != null) {
            zanNum = Integer.parseInt(zanListNum.getZan_num());
            model.setIs_zan(zanListNum.getIs_zan());
        }

        txt_pnum.setText("" +  pinlunNum);
        ts_zan.setText(""+zanNum);

        // The channel tag shows as #title# only when channel info exists and its id is not "0";
        // INVISIBLE keeps the tag's space in the layout.
        if (model.getChannel_info() != null && !"0".equals(model.getChannel_info().getChannel_id())){
            txt_pindao.setText(String.format("#%s#",model.getChannel_info().getTitle()));
            txt_pindao.setVisibility(VISIBLE);
        }else{
            txt_pindao.setVisibility(INVISIBLE);
        }



        // Opens the model's target string, and does nothing when that target is empty; the photo
        // listener below does the same.
        btn_pinlun.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StrUtil.isEmpty(model.getTarget())){
                    IntentUtil.starIntent(getContext(),model.getTarget());
                }
            }
        });
        // The TextSwitcher is stored as the icon's tag so that the click handler can reach it from
        // the clicked view.
        img_zan.setTag(ts_zan);
        img_zan.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {

                // A zan goes ahead only when is_zan is not 1 and the author's uid is not the
                // current user's; either of the other cases shows a toast and nothing more.
                if (model.getIs_zan() == 1 ){
                    ToastUtil.getInstance().showToast(getContext(), "您已经赞过这条啦");
                }else{

                    if (XUserMannager.getInstance().checkIsMe(model.getUser_info().getUid())){
                        ToastUtil.getInstance().showToast(getContext(), "不能赞自己");
                    }else{

                        // Plays a 300 ms rotation, then scales X and Y together from 0.2 to 1 over
                        // another 300 ms; the selected icon is set only when the whole set ends.
                        AnimatorSet animatorSet = new AnimatorSet();

                        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f);
                        rotationAnim.setDuration(300);
                        rotationAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

                        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(v, "scaleX", 0.2f, 1f);
                        bounceAnimX.setDuration(300);
                        bounceAnimX.setInterpolator(OVERSHOOT_INTERPOLATOR);

                        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(v, "scaleY", 0.2f, 1f);
                        bounceAnimY.setDuration(300);
                        bounceAnimY.setInterpolator(OVERSHOOT_INTERPOLATOR);

                        animatorSet.play(rotationAnim);
                        animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
                        bounceAnimY.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                            }
                        });
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                SimpleDraweeView img_zan = (SimpleDraweeView) v;
                                img_zan.setImageURI(Uri.parse(ZanIconUtil.getZanIconSmallSel(model.getZan_ico())));
                            }
                        });
                        animatorSet.start();


                        // The model changes before the request is sent: is_zan becomes 1 and zan
                        // grows by one, for example from 12 to 13.
                        model.setIs_zan(1);
                        model.setZan(model.getZan() + 1);

                        //赞数列表
                        MD_Zan zan = new MD_Zan();
                        // Builds an MD_Zan entry for the current user, to be added to the cached
                        // list.
                        zan.setUid(XUserMannager.getInstance().getUserInfo().getUid());
                        zan.setAvatar(XUserMannager.getInstance().getUserInfo().getAvatar());
                        zan.setDataTypeCount(model.getDataTypeCount());

                        MD_ZanList zanList = ZanPinlunNumSyncManager.getInstance().getZanNumById(model.getPpid());
                        // The shared cache is updated only when it already holds an entry for this
                        // ppid. The new zan then goes to index 0 of that entry's list, or starts a
                        // new list if it has none, and the entry is stored back with putZanNum.
                        if (zanList != null ){

                            zanList.setIs_zan(model.getIs_zan());
                            zanList.setZan_num("" +model.getZan());
                            zanList.setPpid(model.getPpid());

                            if (zanList.getZanLists() == null){
                                ArrayList<MD_Zan> zans = new ArrayList<MD_Zan>();
                                zans.add(zan);
                                zanList.setZanLists(zans);
                            }else{
                                zanList.getZanLists().add(0, zan);
                            }

                            ZanPinlunNumSyncManager.getInstance().putZanNum(model.getPpid(), zanList);
                        }

                        // Shows the new count through the tag set in initViews.
                        TextSwitcher textSwitcher = (TextSwitcher)v.getTag();
                        textSwitcher.setText("" + model.getZan());
                        // Both callbacks are empty, so the server's answer does not change the
                        // model, the cache or the views set above.
                        PhotoApi.zanPhoto(McbItemCell.this.getContext(), model.getPpid(), new JsonResponseListener() {
                            @Override
                            public void didSuccess(String code, JSONObject jsonObject) {
                            }
                            @Override
                            public void didFail(String code, String error) {
                            }
                        }).execute();

                    }
                }

            }
        });

        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StrUtil.isEmpty(model.getTarget())){
                    IntentUtil.starIntent(getContext(),model.getTarget());
                }
            }
        });
        txt_pindao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the channel's own target; this tag is only visible when channel_info is
                // non-null.
                if (!StrUtil.isEmpty(model.getChannel_info().getTarget())){
                    IntentUtil.starIntent(getContext(),model.getChannel_info().getTarget());
                }
            }
        });

    }
}
