/*
 * Butter Knife binder that fills BindAccountActivity's four button fields, for phone, QQ, WeChat
 * and Weibo, by view id and nulls them all on unbind. Each lookup uses findRequiredView, so a
 * missing id throws at bind time. The cast targets the project's own TextView widget rather than
 * Android's.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.widget.TextView;

public class BindAccountActivity$$ViewBinder<T extends BindAccountActivity>
        implements ViewBinder<T>
{
    
    
    @Override
    public void bind(Finder finder, final T target, Object source)
    {
        // castView checks the found view against the field type, so the layout must declare these
        // buttons with the project TextView class or binding fails.
        target.phone_bind_btn = (TextView) finder.castView((View) finder
                .findRequiredView(source, R.id.phone_bind_btn,
                        "field 'phone_bind_btn'"),
                R.id.phone_bind_btn, "field 'phone_bind_btn'");
        target.qq_bind_btn = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.qq_bind_btn,
                        "field 'qq_bind_btn'"),
                R.id.qq_bind_btn, "field 'qq_bind_btn'");
        target.weixin_bind_btn = (TextView) finder.castView((View) finder
                .findRequiredView(source, R.id.weixin_bind_btn,
                        "field 'weixin_bind_btn'"),
                R.id.weixin_bind_btn, "field 'weixin_bind_btn'");
        target.weibo_bind_btn = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.weibo_bind_btn,
                        "field 'weibo_bind_btn'"),
                R.id.weibo_bind_btn, "field 'weibo_bind_btn'");
    }
    
    
    @Override
    public void unbind(T target)
    {
        // Unbinding drops all four references, so the activity no longer holds views after its
        // layout is released.
        target.phone_bind_btn = null;
        target.qq_bind_btn = null;
        target.weixin_bind_btn = null;
        target.weibo_bind_btn = null;
    }
    
}
