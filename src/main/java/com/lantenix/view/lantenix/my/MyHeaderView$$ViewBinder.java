/*
 * Connects each view field of MyHeaderView to the child with the matching id inside source, and
 * clears the same fields again on unbind. bind must run before any of these fields is read, and
 * after unbind they are all null.
 */
package com.lantenix.view.lantenix.my;

import butterknife.ButterKnife;

import com.lantenix.R;

public class MyHeaderView$$ViewBinder<T extends MyHeaderView> implements ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView fails with an error naming the field when an id is absent, and castView
	 * fails the same way when the view is not of the field's type, so one absent or mistyped view
	 * stops the whole bind.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.lantenix_num_text = finder.castView(finder.findRequiredView(source, R.id.lantenix_num_text, "field 'lantenix_num_text'"), R.id.lantenix_num_text, "field 'lantenix_num_text'");
		target.photos = finder.castView(finder.findRequiredView(source, R.id.photos, "field 'photos'"), R.id.photos, "field 'photos'");
		target.user_mainhead_bg_image = finder.castView(finder.findRequiredView(source, R.id.user_mainhead_bg_image, "field 'user_mainhead_bg_image'"), R.id.user_mainhead_bg_image, "field 'user_mainhead_bg_image'");
		target.location_text = finder.castView(finder.findRequiredView(source, R.id.location_text, "field 'location_text'"), R.id.location_text, "field 'location_text'");
		target.friends_num_text = finder.castView(finder.findRequiredView(source, R.id.friends_num_text, "field 'friends_num_text'"), R.id.friends_num_text, "field 'friends_num_text'");
		target.fans_num_text = finder.castView(finder.findRequiredView(source, R.id.fans_num_text, "field 'fans_num_text'"), R.id.fans_num_text, "field 'fans_num_text'");
		target.channel_num_text = finder.castView(finder.findRequiredView(source, R.id.channel_num_text, "field 'channel_num_text'"), R.id.channel_num_text, "field 'channel_num_text'");
		// layout_friend, layout_fensi and layout_channel are plain View fields, so they are
		// assigned without a cast.
		target.layout_friend = finder.findRequiredView(source, R.id.layout_friend, "field 'layout_friend'");
		target.layout_fensi = finder.findRequiredView(source, R.id.layout_fensi, "field 'layout_fensi'");
		target.layout_info = finder.castView(finder.findRequiredView(source, R.id.layout_info, "field 'layout_info'"), R.id.layout_info, "field 'layout_info'");
		target.layout_channel = finder.findRequiredView(source, R.id.layout_channel, "field 'layout_channel'");
		target.bg_img = finder.castView(finder.findRequiredView(source, R.id.bg_img, "field 'bg_img'"), R.id.bg_img, "field 'bg_img'");
		target.progress = finder.castView(finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
		target.trends_num_text = finder.castView(finder.findRequiredView(source, R.id.trends_num_text, "field 'trends_num_text'"), R.id.trends_num_text, "field 'trends_num_text'");
	}

	/**
	 * Drops every reference set in bind, so target no longer holds its views; code that reads
	 * these fields afterwards, such as the photos lookups in MyHeaderView, has to find the views
	 * again by id.
	 */
	@Override
	public void unbind(T target) {
		target.lantenix_num_text = null;
		target.photos = null;
		target.user_mainhead_bg_image = null;
		target.location_text = null;
		target.friends_num_text = null;
		target.fans_num_text = null;
		target.channel_num_text = null;
		target.layout_friend = null;
		target.layout_fensi = null;
		target.layout_info = null;
		target.layout_channel = null;
		target.bg_img = null;
		target.progress = null;
		target.trends_num_text = null;
	}

}
