/*
 * Fills WebViewActivity's webView and layout_parent by looking each one up in the source and
 * casting it to its field type; unbind sets both back to null.
 */
package com.lantenix.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lantenix.view.widget.ProgressWebView;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // findRequiredView fails with a message naming the quoted field if no view has that id.
    target.webView = (ProgressWebView) finder.castView((View) finder.findRequiredView(source, 2131624337, "field 'webView'"), 2131624337, "field 'webView'");
    target.layout_parent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131624220, "field 'layout_parent'"), 2131624220, "field 'layout_parent'");  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.layout_parent = null;
  }
}
