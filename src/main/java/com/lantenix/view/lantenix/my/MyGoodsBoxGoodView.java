/*
 * Binds one goods-box entry from an MD_MyGoodsBox. initViews finds every child view through the
 * ViewHolder and then makes three choices: cash price or lantenix cost, use-now button or
 * quantity, and delivery, jump-target or no state button. Later steps can override earlier ones;
 * for example, the use-now check runs after the price branch. Three inner listeners hold the model
 * from bind time. One opens the logistics target, one opens the item's target, and one builds an
 * Intent for an image or release screen from the item's channel.
 */
package com.lantenix.view.lantenix.my;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.interpret.BasicReleaseActivity;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.bean.my.MD_MyGoodsBox;
import com.lantenix.util.ContentParseUtil;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

/**
 * One item in the goods box. It shows either a cash price or a cost in lantenix, an optional "use
 * now" button, and a state button for delivery or a jump target.
 */
public class MyGoodsBoxGoodView extends RelativeLayout implements AdapterItem<MD_MyGoodsBox> {

    /**
     * Assigned only by the one-argument constructor. Picasso, the state drawables and all three
     * listeners use it.
     */
    Context context = null;

    TextView goods_name;

    SimpleDraweeView goods_img;
    ImageView lantenix_img;

    TextView goods_lantenix_num;
    TextView change_num;

    LinearLayout state_btn;
    ImageView state_img;
    TextView state_des;

    TextView immediately_use;

    TextView price;
    TextView goods_content;

    int width = 0;

    public MyGoodsBoxGoodView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public MyGoodsBoxGoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyGoodsBoxGoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_goods_box;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_goods_box, this, true);

        // Converts 80 dp into this device's pixels once per instance, at construction.
        width = ViewUtil.dip2px(context, 80f);
    }

    @Override
    public void initViews(ViewHolder holder, MD_MyGoodsBox model, int position) {
        goods_img = (SimpleDraweeView) holder.getView(R.id.goods_img);
        goods_name = (TextView) holder.getView(R.id.goods_name);
        goods_lantenix_num = (TextView) holder.getView(R.id.goods_lantenix_num);
        change_num = (TextView) holder.getView(R.id.change_num);
        state_btn = (LinearLayout) holder.getView(R.id.state_btn);
        state_img = (ImageView) holder.getView(R.id.state_img);
        state_des = (TextView) holder.getView(R.id.state_des);
        immediately_use = (TextView) holder.getView(R.id.immediately_use);
        goods_content = (TextView) holder.getView(R.id.goods_content);
        lantenix_img = (ImageView) holder.getView(R.id.lantenix_img);
        price = (TextView) holder.getView(R.id.price);

        // With no picture URL the image view is not touched, so it keeps what an earlier bind
        // loaded. Otherwise a 200-wide image URL built from the picture is loaded.
        if (!StrUtil.isEmpty(model.getPic())) {
            Picasso.with(context).load(ImageUtil.getImageByWidth(200, model.getPic())).into(goods_img);
        }

        goods_name.setText(model.getTitle());
        model.getGutoumoney();
        // The quantity reads x followed by the count, so a count of 3 shows x3. The use-now check
        // below hides it when need_shiyong is 1.
        change_num.setText("x" + model.getNum());

        String _price = model.getPrice();
        // With no price, the lantenix cost and the optional content are shown; with a price, only the
        // price is shown.
        if (StrUtil.isEmpty(_price)) {
            price.setVisibility(View.GONE);

            String content = model.getContent();
            if (StrUtil.isEmpty(content)) {
                goods_content.setVisibility(View.GONE);
            } else {
                goods_content.setVisibility(View.VISIBLE);
                goods_content.setText(content);
                // The parsed result replaces the plain text set just before. It is built from the
                // raw content, the target view and the model's content format.
                goods_content.setText(ContentParseUtil.getIntence(getContext()).parse(content, goods_content, model.getContent_format()));
            }
            // A cost of 50 reads 所需:50个. The count is concatenated as-is, with no formatting.
            goods_lantenix_num.setText("所需" + ":" + model.getGutoumoney() + "个");

            goods_lantenix_num.setVisibility(View.VISIBLE);
            lantenix_img.setVisibility(View.VISIBLE);
        } else {
            goods_lantenix_num.setVisibility(View.GONE);
            lantenix_img.setVisibility(View.GONE);

            price.setText("价值:￥" + _price);
            price.setVisibility(View.VISIBLE);

            // The priced branch hides use-now here, but the need_shiyong check below runs
            // afterwards and can show it again.
            immediately_use.setVisibility(View.GONE);
        }

        // When need_shiyong is 1, the use-now button replaces the quantity; any other value shows
        // the quantity. A new listener holds this bind's model. The else branch only hides the
        // button and leaves any earlier listener on it.
        if (model.getNeed_shiyong() == 1) {  // 是否显示“立即使用”按钮
            immediately_use.setVisibility(View.VISIBLE);
            change_num.setVisibility(View.GONE);

            immediately_use.setOnClickListener(new ImmediatelyUseOnclickListener(model));

        } else {
            immediately_use.setVisibility(View.GONE);
            change_num.setVisibility(View.VISIBLE);
        }

        String oid = model.getOid();  // oid 为0, 说明不是实物商品
        // The oid is compared as a string. Only exactly 0 takes the non-physical branch; any other
        // value, including null, takes the physical branch, because calling equals on the constant
        // accepts null.
        if (!"0".equals(oid)) {
            state_btn.setVisibility(View.VISIBLE);
            // For physical items, state_des gets no click handling, so only state_btn reacts. This
            // also clears a target listener left on state_des by a non-physical item bound
            // earlier.
            state_des.setOnClickListener(null);
            state_des.setClickable(false);
            // A signed-for item gets no listener, so any listener from an earlier bind is cleared.
            if (model.getIs_shouhuo() == 1) {
                state_btn.setOnClickListener(null);
                state_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.goodbox_yqs_background));
                state_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.goodsbox_signed));
                state_des.setText("已签收");
            } else {
                // Not yet signed for: the logistics background and icon are shown, and a tap
                // anywhere on state_btn opens the logistics target.
                state_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.expression_edit_background));
                state_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.goodsbox_logistics));
                state_des.setText("查看物流");

                state_btn.setOnClickListener(new LogisticsOnclickListener(model));
            }

        } else {
            // Non-physical items with target info work the other way round from physical ones. The
            // whole button loses its listener, and only the text label opens the target. Without
            // target info the state button is hidden.
            if (model.getTarget_info() != null) {
                state_btn.setVisibility(View.VISIBLE);
                state_btn.setOnClickListener(null);
                state_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.expression_edit_background));

                state_des.setText(model.getTarget_info().getText());
                Picasso.with(context).load(model.getTarget_info().getIcon()).into(state_img);
                state_des.setOnClickListener(new TargetOnclickListener(model));
            } else {
                state_btn.setVisibility(View.GONE);
            }
        }
    }

    // 查看物流
    class LogisticsOnclickListener implements OnClickListener {

        /**
         * The model from the bind that created this listener; a later bind attaches a new listener
         * instead of changing this one.
         */
        private MD_MyGoodsBox _model;

        public LogisticsOnclickListener(MD_MyGoodsBox model) {
            this._model = model;
        }

        @Override
        public void onClick(View view) {
            // Passes the model's getWuliu() value, read at tap time, to IntentUtil.starIntent with
            // the saved context.
            IntentUtil.starIntent(context, _model.getWuliu());
        }
    }

    // 物品跳转
    class TargetOnclickListener implements OnClickListener {

        private MD_MyGoodsBox _model;

        public TargetOnclickListener(MD_MyGoodsBox model) {
            this._model = model;
        }

        @Override
        public void onClick(View view) {
            // Target info is read again at tap time. It was non-null when initViews attached this
            // listener to state_des.
            IntentUtil.starIntent(context, _model.getTarget_info().getTarget());
        }
    }

    /**
     * Opens a picking or release screen for the item's channel. A tap does nothing unless the
     * model has both channel info and a non-empty channel id.
     */
    public class ImmediatelyUseOnclickListener implements OnClickListener {

        private MD_MyGoodsBox _model;

        public ImmediatelyUseOnclickListener(MD_MyGoodsBox model) {
            this._model = model;
        }

        @Override
        public void onClick(View view) {
            String channel_id = _model.getChannel_id();
            MD_ChannelInfo channel_info = _model.getChannel_info();
            if (channel_info != null && !StrUtil.isEmpty(channel_id)) {
                // Channel id 0 always opens MultiImageActivity with select_count_mode 1, the
                // BASICS ordinal as pageType, and the sgid. No id or title is sent in this case.
                if ("0".equals(channel_id)) {
                    Intent intent = new Intent(getContext(), MultiImageActivity.class);
                    intent.putExtra("select_count_mode", 1);
                    intent.putExtra("pageType", Enum_PageType.BASICS.ordinal());
                    intent.putExtra("sgid", _model.getSgid());

                    context.startActivity(intent);
                } else {
                    // The channel type string must be a decimal integer, because Integer.parseInt
                    // throws NumberFormatException otherwise. It is compared with Enum_PageType
                    // ordinals, so reordering that enum changes which branch runs.
                    int intType = Integer.parseInt(channel_info.getType());
                    String title = channel_info.getTitle();

                    Intent intent = null;
                    // STORY uses mode 1 with at most 25 selections. FACI and STICKER use mode 0,
                    // BASICS uses mode 1, and TOPIC opens BasicReleaseActivity with mode 1.
                    if (Enum_PageType.STORY.ordinal() == intType) {
                        intent = new Intent(context, MultiImageActivity.class);
                        intent.putExtra("select_count_mode", 1);
                        intType = Enum_PageType.STORY.ordinal();
                        intent.putExtra("max_select_count", 25);

                    } else if (Enum_PageType.FACI.ordinal() == intType) {
                        intent = new Intent(context, MultiImageActivity.class);
                        intent.putExtra("select_count_mode", 0);
                        intType = Enum_PageType.FACI.ordinal();

                    } else if (Enum_PageType.STICKER.ordinal() == intType) {
                        intent = new Intent(context, MultiImageActivity.class);
                        intent.putExtra("select_count_mode", 0);
                        intType = Enum_PageType.STICKER.ordinal();

                    } else if (Enum_PageType.BASICS.ordinal() == intType) {
                        intent = new Intent(context, MultiImageActivity.class);
                        intType = Enum_PageType.BASICS.ordinal();
                        intent.putExtra("select_count_mode", 1);

                    } else if (Enum_PageType.TOPIC.ordinal() == intType) {
                        intent = new Intent(context, BasicReleaseActivity.class);
                        intType = Enum_PageType.TOPIC.ordinal();
                        intent.putExtra("select_count_mode", 1);

                    } else {
                        intent = new Intent(context, MultiImageActivity.class);
                        intent.putExtra("select_count_mode", 1);
                        // unknown channel types are sent with page type 0
                        intType = 0;
                    }
                    // These extras are common to every non-zero channel: the channel id, its
                    // title, the page type chosen above, and the sgid.
                    intent.putExtra("id", channel_id);
                    intent.putExtra("title", title);
                    intent.putExtra("pageType", intType);
                    intent.putExtra("sgid", _model.getSgid());
                    context.startActivity(intent);
                }
            }
        }
    }
}
