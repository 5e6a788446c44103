/*
 * Renders the action row under one photo in a past activity's detail list. It binds a
 * MD_HistoryActivityDetail through AdapterItem.initViews, looking up child views via the holder.
 * The mode string given to setType picks one of two layouts. In the award layout the icons show
 * the win and fail counts. In the rating layout the icons show likes and comments and are
 * clickable. A prize icon opens a dialog describing the detail's MD_Mprize.
 */
package com.lantenix.view.lantenix.channel.historyactivity;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.MD_HistoryActivityDetail;
import com.lantenix.bean.channel.MD_Mprize;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.ioc.IocContainer;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PhotoApi;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.widget.TextView;

public class CellHistoryActivityDetailOptionView extends RelativeLayout implements AdapterItem<MD_HistoryActivityDetail>{
    private ImageView zan_img,gutounum_img;
    private TextView gutounum_num;
    TextView zan_num;
    private ImageView common_img,gift_img;
    private TextView common_num;
    private LinearLayout gift_layout,gutounum_layout;
    /**
     * Only the value "2" selects the award layout; any other value, including null when setType
     * was never called, selects the rating layout. It is read during initViews, so it must be set
     * before binding to take effect.
     */
    private String type;
    Context context;
    /**
     * Assigned in the one-argument constructor and used later to inflate the prize dialog content.
     */
    LayoutInflater layoutInflater;
    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_historyactivity_detail_option;
    }

    public CellHistoryActivityDetailOptionView(Context context) {
        super(context);
        this.context = context;
        initView(context);
        layoutInflater = LayoutInflater.from(context);
    }

    public CellHistoryActivityDetailOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellHistoryActivityDetailOptionView(Context context, AttributeSet attrs,
                                               int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_historyactivity_detail_option, this,
                true);
    }

    @Override
    public void initViews(ViewHolder holder, final MD_HistoryActivityDetail detail, int position) {
        zan_img = (ImageView)holder.getView(R.id.zan_img);
        zan_num = (TextView)holder.getView(R.id.zan_num);
        gutounum_img = (ImageView)holder.getView(R.id.gutounum_img);
        gutounum_num = (TextView)holder.getView(R.id.gutounum_num);
        common_img = (ImageView)holder.getView(R.id.common_img);
        common_num = (TextView)holder.getView(R.id.common_num);
        gift_img = (ImageView)holder.getView(R.id.gift_img);
        gift_layout = (LinearLayout)holder.getView(R.id.gift_layout);
        gutounum_layout = (LinearLayout)holder.getView(R.id.gutounum_layout);
        // The row is hidden only for the exact string "0"; null or "0.0" keep it visible. The
        // count text below is written either way.
        if("0".equals(detail.getGutoumoney())){
            gutounum_layout.setVisibility(View.GONE);
        }else{
            gutounum_layout.setVisibility(View.VISIBLE);
        }
        gutounum_num.setText("("+detail.getGutoumoney()+")");
        if("2".equals(type)){//获奖
            zan_img.setImageResource(R.mipmap.ic_gift_true);
            zan_num.setText("("+detail.getWin()+")");
            common_img.setImageResource(R.mipmap.ic_pingfen_n);
            common_num.setText("("+detail.getFail()+")");
        }else{//评比中
            zan_img.setImageResource(R.mipmap.ic_zan_y);
            zan_num.setText("("+detail.getZan()+")");
            common_img.setImageResource(R.mipmap.ic_pingfen_y);
            common_num.setText("("+detail.getPlnum()+")");
            // A like is applied locally before the server is asked. For example, a stored "4"
            // becomes "5" and is shown as "(5)" at once.
            zan_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // parseInt needs a plain decimal string. Any other value makes a
                    // NumberFormatException escape from onClick.
                    int num = Integer.parseInt(detail.getZan())+1;
                    detail.setZan(num+"");
                    zan_num.setText("("+detail.getZan()+")");
                    // Both callbacks are empty, so the raised count stays on screen and in the
                    // bean whatever the server answers.
                    PhotoApi.zanPhoto(getContext(), detail.getPpid(), new JsonResponseListener() {
                        @Override
                        public void didSuccess(String action, JSONObject result) {

                        }

                        @Override
                        public void didFail(String action, String message) {

                        }
                    }).execute();
                }
            });
            common_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the comment screen keyed by the same ppid used for liking.
                    IntentPushUtil.pushToMainComment(getContext(), detail.getPpid());
                }
            });
        }
        final MD_Mprize mprize = detail.getMprize();
        // The prize row is visible only when the prize has a non-empty title. The click listener
        // below is attached in both cases.
        if(StrUtil.isEmpty(mprize.getTitle())){
            gift_layout.setVisibility(View.GONE);
        }else{
            gift_layout.setVisibility(View.VISIBLE);
        }
        gift_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory factory = IocContainer.getShare().get(DialogFactory.class);
                // The dialog body is inflated fresh on every tap, with a null parent so the dialog
                // supplies its own layout.
                View view = layoutInflater.inflate(R.layout.view_detail_gift,null);
                SimpleDraweeView gift_img = (SimpleDraweeView)view.findViewById(R.id.image);
                TextView gift_name = (TextView)view.findViewById(R.id.text);
                TextView gift_price= (TextView)view.findViewById(R.id.price);
                // The image URI comes from ImageUtil, given a size of 500 and the prize's image
                // value.
                gift_img.setImageURI(Uri.parse(ImageUtil.getImageBubaiImageSquare(500,mprize.getImage())));
                gift_name.setText(mprize.getTitle());
                String price = mprize.getPrice();
                // An empty price hides its text view instead of showing blank space.
                if(StrUtil.isEmpty(price)){
                    gift_price.setVisibility(View.GONE);
                }else{
                    gift_price.setText(price);
                    gift_price.setVisibility(View.VISIBLE);
                }
                // The result is cast to NiftyDialog, so the factory must return that type here.
                // The button index passed to the listener is ignored.
                NiftyDialog dialog = (NiftyDialog) factory.showCustomViewDialog(context, "奖品", view, new DialogClickListener() {
                    @Override
                    public void onClick(int index) {

                    }
                });
                // The content height is applied after the dialog is created, as 150 dp converted
                // by dip2px.
                dialog.setContentHeight(ViewUtil.dip2px(context,150.0F));
            }
        });
    }

    public void setType(String type){
        this.type = type;
    }
}
