/*
 * Binds the seven views that ChannelSubjectActivity adds on top of its base class. bind() first
 * lets the parent binder fill the inherited fields. It then looks up each required view by id in
 * the source and casts it into the matching target field. unbind() first lets the parent clear its
 * fields, then sets these same seven to null so the activity drops its view references.
 */
package com.lantenix.activity.channel;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;

public class ChannelSubjectActivity$$ViewBinder<T extends ChannelSubjectActivity> extends ChannelBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding runs first. findRequiredView fails with the given field description
        // when an id is absent, so every id here must exist in the inflated layout.
        super.bind(finder, target, source);

        target.view_comment_send = finder.castView((View) finder.findRequiredView(source,R.id.view_comment_send, "field 'view_comment_send'"), R.id.view_comment_send, "field 'view_comment_send'");
        target.sendBtn = finder.castView((View) finder.findRequiredView(source, R.id.sendbtn_RippleView, "field 'sendBtn'"), R.id.sendbtn_RippleView, "field 'sendBtn'");
        target.sendbtn_layout = finder.castView((View) finder.findRequiredView(source, R.id.sendbtn_layout, "field 'sendbtn_layout'"), R.id.sendbtn_layout, "field 'sendbtn_layout'");
        target.layout = finder.castView((View) finder.findRequiredView(source, R.id.activity_main, "field 'layout'"), R.id.activity_main, "field 'layout'");
        target.upload_progress = finder.castView((View) finder.findRequiredView(source, R.id.progressbar_send, "field 'upload_progress'"), R.id.progressbar_send, "field 'upload_progress'");
        target.progressbar = finder.castView((View) finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'"), R.id.progressbar, "field 'progressbar'");
        target.view_empty = finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'view_empty'"), R.id.empty_view, "field 'view_empty'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // These are the same fields assigned in bind(), so any view added there needs a matching
        // null here.
        target.view_comment_send = null;
        target.sendBtn = null;
        target.sendbtn_layout = null;
        target.layout = null;
        target.upload_progress = null;
        target.progressbar = null;
        target.view_empty = null;
    }
}
