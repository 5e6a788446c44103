/*
 * Assigns WebViewFragment's webView and layout_parent from the required R.id.layout_webVew and
 * R.id.layout_parent views, failing during bind if either is missing. unbind nulls both fields so
 * the fragment stops holding the views.
 */
package com.lantenix.fragment;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class WebViewFragment$$ViewBinder<T extends com.lantenix.fragment.WebViewFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.webView = finder.castView(finder.findRequiredView(source, R.id.layout_webVew, "field 'webView'"), R.id.layout_webVew, "field 'webView'");
    target.layout_parent = finder.castView(finder.findRequiredView(source, R.id.layout_parent, "field 'layout_parent'"), R.id.layout_parent, "field 'layout_parent'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.layout_parent = null;
  }
}
