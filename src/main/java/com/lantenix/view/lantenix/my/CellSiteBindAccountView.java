/*
 * Shows the account-binding row: four icons for phone, QQ, WeChat and Weibo. Each icon is drawn in
 * a selected or normal variant, depending on whether the MD_BindAccount holds a binding for that
 * service. initView runs from every constructor and stores the context and its Resources.
 * initViews later uses them to load drawables, and the click listener uses the context to open
 * BindAccountActivity. On each bind, initViews looks up the views through the ViewHolder, picks
 * each icon, and attaches listeners that all open the same binding screen.
 */
package com.lantenix.view.lantenix.my;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.activity.my.BindAccountActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.MD_BindAccount;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.TextView;

/***************************************************
 * 描    述: 绑定账号
 **************************************************/
public class CellSiteBindAccountView extends RelativeLayout implements AdapterItem<MD_BindAccount> {

    /**
     * Set in initView by every constructor, so both initViews and the click listener can use it
     * whichever constructor ran.
     */
    Context mContext = null;
    /**
     * Resources taken from the same context in initView; initViews loads all eight icon drawables
     * from it.
     */
    private Resources res;

    private TextView lable;

    private ImageView bindPhone;
    private ImageView bindQQ;
    private ImageView bindWechat;
    private ImageView bindWeibo;

    public CellSiteBindAccountView(Context context) {
        super(context);
        initView(context);
    }

    public CellSiteBindAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellSiteBindAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_site_bindaccount;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context mContext) {
        this.mContext = mContext;

        LayoutInflater.from(mContext).inflate(R.layout.cell_site_bindaccount, this, true);

        res = this.mContext.getResources();
    }

    @Override
    public void initViews(ViewHolder holder, MD_BindAccount model, int position) {

        lable = (TextView) holder.getView(R.id.lable);
        bindPhone = (ImageView) holder.getView(R.id.icon_bind_phone);
        bindQQ = (ImageView) holder.getView(R.id.icon_bind_qq);
        bindWechat = (ImageView) holder.getView(R.id.icon_bind_wechat);
        bindWeibo = (ImageView) holder.getView(R.id.icon_bind_weibo);

        lable.setText("账号绑定");
        // Phone counts as bound as soon as its object is non-null. The three social services below
        // also need a non-empty site string, so a QQ binding whose site is empty still shows the
        // normal QQ icon.
        if (model.getPhoneBind() != null) {
            bindPhone.setImageDrawable(res.getDrawable(R.mipmap.my_bind_phone_sel));
        } else {
            bindPhone.setImageDrawable(res.getDrawable(R.mipmap.my_bind_phone_nor));
        }

        if (model.getQqBind() != null && !StrUtil.isEmpty(model.getQqBind().getSite())) {
            bindQQ.setImageDrawable(res.getDrawable(R.mipmap.my_bind_qq_sel));
        } else {
            bindQQ.setImageDrawable(res.getDrawable(R.mipmap.my_bind_qq_nor));
        }

        if (model.getWeixinBind() != null && !StrUtil.isEmpty(model.getWeixinBind().getSite())) {
            bindWechat.setImageDrawable(res.getDrawable(R.mipmap.my_bind_wechat_sel));
        } else {
            bindWechat.setImageDrawable(res.getDrawable(R.mipmap.my_bind_wechat_nor));
        }

        if (model.getWeiboBind() != null && !StrUtil.isEmpty(model.getWeiboBind().getSite())) {
            bindWeibo.setImageDrawable(res.getDrawable(R.mipmap.my_bind_weibo_sel));
        } else {
            bindWeibo.setImageDrawable(res.getDrawable(R.mipmap.my_bind_weibo_nor));
        }

        // Each icon gets its own listener instance, but all four do the same thing. Each starts
        // BindAccountActivity with no extras, so that screen is not told which icon was tapped.
        bindPhone.setOnClickListener(new OpenBindAccountClickListener());
        bindQQ.setOnClickListener(new OpenBindAccountClickListener());
        bindWechat.setOnClickListener(new OpenBindAccountClickListener());
        bindWeibo.setOnClickListener(new OpenBindAccountClickListener());
    }

    class OpenBindAccountClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The Intent carries no flags, so mContext must be an Activity context. Starting an
            // activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK fails on
            // Android.
            Intent intent = new Intent(mContext, BindAccountActivity.class);
            mContext.startActivity(intent);
        }
    }
}
