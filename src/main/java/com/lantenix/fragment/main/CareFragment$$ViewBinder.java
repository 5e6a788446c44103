/*
 * Connects a CareFragment to its inflated layout: bind finds the list, empty view, refresh header
 * and search bar by id in the source and stores each view, cast to its field's type, into the
 * target. unbind sets the same four fields back to null.
 */
package com.lantenix.fragment.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class CareFragment$$ViewBinder<T extends CareFragment> implements ViewBinder<T>{

	 @Override public void bind(Finder finder, final T target, Object source) {
	    View view;
	    // Each lookup is required, so a missing id fails here, and the quoted field name appears
	    // in the error ButterKnife raises.
	    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
	    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
	    view = finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
	    target.view_empty = finder.castView(view, R.id.view_empty, "field 'view_empty'");
	    view = finder.findRequiredView(source, R.id.refresh_header, "field 'refresh_header'");
	    target.refresh_header = finder.castView(view, R.id.refresh_header, "field 'refresh_header'");
	    view = finder.findRequiredView(source, R.id.layout_search, "field 'layout_search'");
	    target.layout_search = finder.castView(view, R.id.layout_search, "field 'layout_search'");
	  }

	  @Override public void unbind(T target) {
	    target.listView = null;
	    target.view_empty = null;
	    target.refresh_header = null;
	    target.layout_search = null;
	  }
}
