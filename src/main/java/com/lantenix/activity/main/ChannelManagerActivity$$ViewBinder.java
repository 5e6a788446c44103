/*
 * Binds three views of a ChannelManagerActivity and clears them again: bind finds each view with
 * findRequiredView under a numeric id and casts it to the field's type, and unbind sets the same
 * three fields back to null.
 */
package com.lantenix.activity.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;

public class ChannelManagerActivity$$ViewBinder<T extends com.lantenix.activity.main.ChannelManagerActivity> implements ViewBinder<T>
{

	@Override
	public void bind(Finder finder, final T target, Object source)
	{
		// The quoted field name goes into the error that a failed required lookup raises.
		target.ptrFrameLayout = finder.castView((View) finder.findRequiredView(source, 2131624098, "field 'ptrFrameLayout'"), 2131624098, "field 'ptrFrameLayout'");
		target.listView = finder.castView((View) finder.findRequiredView(source, 2131624099, "field 'listView'"), 2131624099, "field 'listView'");
		target.txt_channel_title = finder.castView((View) finder.findRequiredView(source, 2131624199, "field 'txt_channel_title'"), 2131624199, "field 'txt_channel_title'");
	}

	@Override
	public void unbind(T target)
	{
		target.ptrFrameLayout = null;
		target.listView = null;
		target.txt_channel_title = null;
	}

}
