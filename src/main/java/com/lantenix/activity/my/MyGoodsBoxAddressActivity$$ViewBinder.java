/*
 * Looks up the five input and display views of the address form by integer id in the source, casts
 * each into the activity's matching field, and on unbind sets all five to null.
 */
package com.lantenix.activity.my;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

public class MyGoodsBoxAddressActivity$$ViewBinder<T extends MyGoodsBoxAddressActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624302, "field 'shr'");
    target.shr = finder.castView(view, 2131624302, "field 'shr'");
    view = finder.findRequiredView(source, 2131624304, "field 'lxdh'");
    target.lxdh = finder.castView(view, 2131624304, "field 'lxdh'");
    view = finder.findRequiredView(source, 2131624307, "field 'szcs'");
    target.szcs = finder.castView(view, 2131624307, "field 'szcs'");
    // szcs_layout is the clickable container around the szcs text; both are bound because the
    // activity listens on the container and writes into the text view.
    view = finder.findRequiredView(source, 2131624305, "field 'szcs_layout'");
    target.szcs_layout = finder.castView(view, 2131624305, "field 'szcs_layout'");
    view = finder.findRequiredView(source, 2131624309, "field 'xxdz'");
    target.xxdz = finder.castView(view, 2131624309, "field 'xxdz'");
  }

  @Override
  public void unbind(T target) {
    target.shr = null;
    target.lxdh = null;
    target.szcs = null;
    target.szcs_layout = null;
    target.xxdz = null;
  }
}
