/*
 * Fills the ten view fields of a login fragment from the source. Each field is looked up by its
 * resource id as a required view, then cast to the field's own type, in the order the fields are
 * declared. unbind sets all ten back to null, so afterwards the fragment holds no reference to
 * those views.
 */
package com.lantenix.fragment.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BaseLoginFragment$$ViewBinder<T extends BaseLoginFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
View view;
    // findRequiredView fails with an error naming the field when the id is absent from the source,
    // so a layout lacking any of these views cannot be bound.
    view = finder.findRequiredView(source, 2131624881, "field 'edt_name'");
    target.edt_name = finder.castView(view, 2131624881, "field 'edt_name'");
    view = finder.findRequiredView(source, 2131624235, "field 'edt_pwd'");
    target.edt_pwd = finder.castView(view, 2131624235, "field 'edt_pwd'");
    view = finder.findRequiredView(source, 2131624882, "field 'txt_login'");
    target.txt_login = finder.castView(view, 2131624882, "field 'txt_login'");
    view = finder.findRequiredView(source, 2131624414, "field 'txt_regist'");
    target.txt_regist = finder.castView(view, 2131624414, "field 'txt_regist'");
    view = finder.findRequiredView(source, 2131624883, "field 'txt_agree'");
    target.txt_agree = finder.castView(view, 2131624883, "field 'txt_agree'");
    view = finder.findRequiredView(source, 2131624884, "field 'txt_forget_pwd'");
    target.txt_forget_pwd = finder.castView(view, 2131624884, "field 'txt_forget_pwd'");
    view = finder.findRequiredView(source, 2131624886, "field 'img_sinaimg_sina'");
    target.img_sinaimg_sina = finder.castView(view, 2131624886, "field 'img_sinaimg_sina'");
    view = finder.findRequiredView(source, 2131624887, "field 'img_qq'");
    target.img_qq = finder.castView(view, 2131624887, "field 'img_qq'");
    view = finder.findRequiredView(source, 2131624888, "field 'img_wechat'");
    target.img_wechat = finder.castView(view, 2131624888, "field 'img_wechat'");
    view = finder.findRequiredView(source, 2131624889, "field 'img_alipay'");
    target.img_alipay = finder.castView(view, 2131624889, "field 'img_alipay'");
  }

  /**
   * Only the field references are cleared; the views themselves and any listeners set on them are
   * left as they are.
   */
  @Override public void unbind(T target) {
    target.edt_name = null;
    target.edt_pwd = null;
    target.txt_login = null;
    target.txt_regist = null;
    target.txt_agree = null;
    target.txt_forget_pwd = null;
    target.img_sinaimg_sina = null;
    target.img_qq = null;
    target.img_wechat = null;
    target.img_alipay = null;
  }
}
