/*
 * Shows exchange-mall goods and lets the user redeem one through a dialog. Each row's image,
 * description and button are sized to a third of the usable screen width, computed once in the
 * constructor. Tapping the row body opens the good's target link. The redeem button opens a
 * quantity dialog whose confirm action checks the user level (set by setUser_level) against the
 * good's level, checks the quantity, then calls MallApi.exchangeGoods and shows the result as a
 * toast.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.my.exchangecenter.LVMallBean;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.ioc.IocContainer;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.MallApi;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LVMallAdapter extends RecyclerView.Adapter<LVMallAdapter.ViewHolder> {
    ArrayList<LVMallBean> beans;
    Context mContext;
    /**
     * User level as decimal text, compared numerically with each good's level on redeem. When
     * either level is empty by StrUtil.isEmpty, the level check is passed over.
     */
    String user_level;
    RelativeLayout.LayoutParams imgParams = null;
    int imgWidth;
    LayoutInflater layoutInflater;

    public LVMallAdapter(Context mContext, ArrayList<LVMallBean> beans) {
        this.mContext = mContext;
        this.beans = beans;
        // Screen width minus 40 converted by dip2px, split three ways. For example, a 1080 px
        // screen where 40 converts to 120 px gives (1080 - 120) / 3 = 320 px per item; integer
        // division drops any remainder.
        imgWidth = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(mContext, 40f)) / 3;
        // A single square params object is built here and shared by every row's image in
        // onBindViewHolder.
        imgParams = new RelativeLayout.LayoutParams(
                imgWidth, imgWidth);
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LVMallBean bean = beans.get(position);
        // Widths are applied again on every bind because rows are recycled. The button and
        // description take the image's width so that all three line up.
        holder.lv_mallimg.setLayoutParams(imgParams);
        holder.dh_btn.getLayoutParams().width = imgWidth;
        holder.mall_des.getLayoutParams().width = imgWidth;
        // Picasso loads the image URL that ImageUtil.getImageByWidth builds from the photo field
        // for width 200.
        Picasso.with(mContext).load(ImageUtil.getImageByWidth(200, bean.getPhoto())).into(holder.lv_mallimg);
        holder.num.setText(bean.getGutoumoney());
        holder.mall_des.setText(bean.getTitle());
        holder.price.setText("价值:￥" + bean.getPrice());
        final String sgid = bean.getSgid();
        final String gutounum = bean.getGutoumoney();
        final String goodLevel = bean.getGoods_level();
        holder.layout_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a target ignore taps on their body.
                if (!StrUtil.isEmpty(bean.getTarget()))
                    IntentUtil.starIntent(mContext, bean.getTarget());
            }
        });
        holder.dh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory factory = IocContainer.getShare().get(DialogFactory.class);
                // A fresh dialog view is inflated on each tap, so the quantity field always starts
                // from the layout's own default.
                final View dialogView = layoutInflater.inflate(R.layout.view_exchange_dialog, null);
                final EditText numEdit = (EditText) dialogView.findViewById(R.id.num);
                TextView minusButton = (TextView) dialogView.findViewById(R.id.del);
                TextView plusButton = (TextView) dialogView.findViewById(R.id.iv_plus);
                NiftyDialog builder = (NiftyDialog) factory.showCustomViewDialog(
                        mContext, "兑换", dialogView, new DialogClickListener() {
                            @Override
                            public void onClick(int position) {
                                // Both levels are parsed as integers, and the exchange is refused
                                // only when the user's level is lower. For example, user level 2
                                // against goods level 3 shows the not-enough-level toast, while 3
                                // against 3 proceeds.
                                if (!StrUtil.isEmpty(goodLevel) && !StrUtil.isEmpty(user_level) &&
                                        Integer.parseInt(user_level) < Integer.parseInt(goodLevel)) {
                                    ToastUtil.getInstance().showToast(mContext, "您的等级不够哟！");
                                } else {
                                    String exchange_num = numEdit.getText().toString();
                                    // An empty quantity or the text "0" shows a prompt to enter a
                                    // quantity instead of calling the API.
                                    if (StrUtil.isEmpty(exchange_num) || "0".equals(exchange_num)) {
                                        ToastUtil.getInstance().showToast(mContext, "请输入兑换数量！");
                                    } else {
                                        // The request sends the goods id, the typed quantity and
                                        // the bean's gutoumoney value. execute starts it, and the
                                        // listener shows either a success toast or the failure
                                        // message.
                                        MallApi.exchangeGoods(
                                                mContext,
                                                sgid,
                                                exchange_num,
                                                gutounum,
                                                new JsonResponseListener() {
                                                    @Override
                                                    public void didSuccess(String tag, JSONObject data) {
                                                        ToastUtil.getInstance().showToast(mContext, "兑换成功！");
                                                    }

                                                    @Override
                                                    public void didFail(String tag, String msg) {
                                                        ToastUtil.getInstance().showToast(mContext, msg);
                                                    }
                                                }).execute();
                                    }
                                }
                            }
                        });
                // Content height is set after the dialog is created, using 150 converted by
                // dip2px.
                builder.setContentHeight(ViewUtil.dip2px(mContext, 150f));
                plusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str_num = numEdit.getText().toString();
                        // Plus treats an empty field as 0, so it yields 1; otherwise it adds one
                        // to the parsed number, so "4" becomes "5".
                        int num = StrUtil.isEmpty(str_num) ? 1 : Integer.parseInt(str_num) + 1;
                        numEdit.setText(num + "");
                    }
                });
                minusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str_num = numEdit.getText().toString();
                        // Minus never goes below 1. Empty or "0" resets to 1, "1" would reach 0
                        // and is raised back to 1, and "5" becomes "4".
                        if (StrUtil.isEmpty(str_num) || "0".equals(str_num)) {
                            numEdit.setText("1");
                        } else {
                            int num = Integer.parseInt(str_num) - 1;
                            num = num <= 0 ? 1 : num;
                            numEdit.setText(num + "");
                        }
                    }
                });
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_discount_layout, parent, false);
        return new ViewHolder(view);
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.lv_mallimg)
        SimpleDraweeView lv_mallimg;
        @Bind(R.id.mall_des)
        TextView mall_des;
        @Bind(R.id.dh_btn)
        LinearLayout dh_btn;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.layout_parent)
        View layout_parent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
