/*
 * Provides the logout row as a list cell bound to a plain BaseBean. Each constructor inflates
 * view_logout into this layout. initViews only finds the logout button through the ViewHolder and
 * stores it in btn. It reads nothing from the model or the position.
 */
package com.lantenix.view.lantenix.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.view.widget.TextView;

/***************************************************
 * 描    述: 退出登录
 **************************************************/
public class LogoutView extends RelativeLayout implements AdapterItem<BaseBean> {

    Context context = null;

    /**
     * Holds the logout_btn view found on the latest bind. This class sets no text or listener on
     * it.
     */
    TextView btn;

    public LogoutView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public LogoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LogoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_logout;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_logout, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, BaseBean model, int position) {
        // The model and position are ignored, so every bind of this row gives the same result.
        btn = (TextView) holder.getView(R.id.logout_btn);
    }
}
