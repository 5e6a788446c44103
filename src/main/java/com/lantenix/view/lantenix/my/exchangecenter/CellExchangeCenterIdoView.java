/*
 * Binds one mall item, an LVMallBean, into a list row. The row shows the item's photo, level icon,
 * title, and either a price pair or a plain count. Tapping the exchange button first compares the
 * stored user level with the item's level. If that passes, it opens a dialog with a quantity
 * stepper, and confirming sends MallApi.exchangeGoods. On success the new count from the response
 * is posted on the event bus as an ExchangeEvent. setUser_level should be called before a tap,
 * because the level check is skipped while the user level is empty.
 */
package com.lantenix.view.lantenix.my.exchangecenter;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.exchangecenter.LVMallBean;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.MallApi;
import com.lantenix.ottoevent.ExchangeEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

/**
 * 小骨兑换
 */
public class CellExchangeCenterIdoView extends RelativeLayout implements AdapterItem<LVMallBean> {

    Context context = null;
    private SimpleDraweeView img,dj;
    private TextView title,price,gts;
    private LinearLayout dh_btn;
    private TextView lable_gts,lable_dj;
    private ImageView img_bz;
    private int size = 0;
    String user_level;
    private String type;
    /**
     * Created only in the one-argument constructor; the click handler uses it to inflate the
     * exchange popup.
     */
    LayoutInflater layoutInflater;
    public CellExchangeCenterIdoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
        layoutInflater = LayoutInflater.from(context);
    }

    public CellExchangeCenterIdoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellExchangeCenterIdoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public String getUser_level() {
        return user_level;
    }

    /**
     * Read when the exchange button is tapped, not at bind time, so a later call still affects
     * rows already bound.
     */
    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_exchange_center_ido;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_exchange_center_ido, this, true);
        // Computes a pixel size from 50 through ViewUtil.dip2px once, at construction.
        size = ViewUtil.dip2px(context,50);
    }

    public void setType(String type){
        this.type = type;
    }
    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public void initViews(ViewHolder viewHolder, LVMallBean bean, int position) {

        img         = viewHolder.getView(R.id.img);
        title       = viewHolder.getView(R.id.tv_title);
        gts         = viewHolder.getView(R.id.tv_xgt);
        dj          = viewHolder.getView(R.id.dj);
        dh_btn      = viewHolder.getView(R.id.exchange_btn);
        price       = viewHolder.getView(R.id.tv_price);
        lable_gts   = viewHolder.getView(R.id.tv_lable_xgt);
        img_bz      = viewHolder.getView(R.id.img_bz);
        lable_dj    = viewHolder.getView(R.id.tv_lable_dj);
        // The photo is requested through ImageUtil.getImageByWidth with width 200 and loaded by
        // Picasso.
        Picasso.with(context).load(ImageUtil.getImageByWidth(200,bean.getPhoto())).into(img);
        dj.setImageURI(Uri.parse(bean.getLevel_icon()));
        // The type name is appended with no separator. For example, title "A" with type name "B"
        // shows "AB"; an empty type name leaves just "A".
        String typeName = bean.getTypeName();
        if(StrUtil.isEmpty(typeName)){
            title.setText(bean.getTitle());
        }else{
            title.setText(bean.getTitle() + typeName);
        }
        // With an info list, the price text comes from entry 0, while the count text and its icon
        // come from entry 1, and the count label is hidden. Without one, the price is hidden, the
        // count is gutoumoney followed by the 个 suffix, and the local bone_small icon is used.
        if(bean.getInfo() != null && !bean.getInfo().isEmpty()){
            price.setVisibility(VISIBLE);
            lable_gts.setVisibility(GONE);
            gts.setText(bean.getInfo().get(1).getText());
            price.setText(bean.getInfo().get(0).getText());
            Picasso.with(context).load(bean.getInfo().get(1).getIcon()).into(img_bz);
        }else{
            price.setVisibility(GONE);
            gts.setText(bean.getGutoumoney()+"个");
            lable_gts.setVisibility(VISIBLE);
            Picasso.with(context).load(R.drawable.bone_small).into(img_bz);
        }

        // Copied into final locals so the anonymous listeners can use them. Each bind replaces the
        // button's listener, so a recycled row always exchanges the bean it was last bound to.
        final String sgid        = bean.getSgid();
        final String gutoumoney  = bean.getGutoumoney();
        final String goods_level = bean.getGoods_level();
        dh_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                /**判断用户等级是否够**/
                if(!StrUtil.isEmpty(goods_level) && !StrUtil.isEmpty(user_level)){
                    if(Integer.parseInt(user_level) < Integer.parseInt(goods_level)){
                        ToastUtil.getInstance().showToast(getContext(), "您的等级不够哟！");
                        return ;
                    }
                }

                // Gets the dialog factory from the shared IocContainer instance.
                DialogFactory cdialog = IocContainer.getShare().get(DialogFactory.class);
                // Inflated with no parent so it can serve as the dialog's content view.
                View popupView = layoutInflater.inflate(R.layout.exchange_popup, null);
                final EditText num = (EditText)popupView.findViewById(R.id.num);
                TextView jian = (TextView)popupView.findViewById(R.id.jian);
                TextView jia = (TextView)popupView.findViewById(R.id.jia);
                // Cast to NiftyDialog so that setContentHeight can be called. The which argument
                // of the confirm callback is not read.
                NiftyDialog dialog = (NiftyDialog)cdialog.showCustomViewDialog(context, "兑换", popupView, new DialogClickListener() {
                    @Override
                    public void onClick(int which) {
                        String n = num.getText().toString();
                        // Only an empty field or the exact text "0" is rejected. Any other text is
                        // passed to the API exactly as typed.
                        if(StrUtil.isEmpty(n) || "0".equals(n)){
                            ToastUtil.getInstance().showToast(getContext(),"请输入兑换数量！");
                            return;
                        }
                        // Sends the item id, the typed quantity and the item's gutoumoney. The
                        // request starts only when execute is called on the returned object.
                        MallApi.exchangeGoods(getContext(),sgid,n,gutoumoney, new JsonResponseListener() {
                            @Override
                            public void didSuccess(String status,JSONObject data) {
                                ToastUtil.getInstance().showToast(getContext(),"兑换成功！");
                                AppLogUtil.log_i(CellExchangeCenterIdoView.class.getSimpleName(),data.toString());
                                // The response's "data" field is itself JSON text, so it is parsed
                                // a second time. Its gutoumoney value is then posted so
                                // subscribers can show the new count.
                                JSONObject jsonObject = JSON.parseObject(data.getString("data"));
                                BusProvider.getInstance().post(new ExchangeEvent(jsonObject.getString("gutoumoney")));
                            }

                            @Override
                            public void didFail(String error, String errorMsg) {
                                // On failure the toast shows the error message supplied to
                                // didFail.
                                ToastUtil.getInstance().showToast(getContext(),errorMsg);
                            }
                        }).execute();
                    }
                });
                // Sets the content height from ViewUtil.dip2px applied to 150.
                dialog.setContentHeight(ViewUtil.dip2px(context,150));

                // The plus button turns an empty field into 1 and otherwise adds one, for example
                // "3" becomes "4". It has no upper bound.
                jia.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String n = num.getText().toString();
                        if(StrUtil.isEmpty(n)){
                            num.setText("1");
                            return;
                        }
                        int i = Integer.parseInt(n);
                        i++;
                        num.setText(""+i);
                    }
                });
                // The minus button never goes below 1. Empty or "0" becomes "1", "5" becomes "4",
                // and "1" drops to 0 and is clamped back to 1.
                jian.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String n = num.getText().toString();
                        if(StrUtil.isEmpty(n) || "0".equals(n)){
                            num.setText("1");
                            return;
                        }
                        int i = Integer.parseInt(n);
                        i--;
                        if(i<=0) i=1;
                        num.setText(""+i);
                    }
                });
            }
        });
    }
}
