/*
 * Butter Knife view binder for MainCommentActivity: bind looks up four required views by resource
 * id and casts them into the activity's fields, and unbind clears those same fields.
 */
package com.lantenix.activity.main;

import android.view.View;

import butterknife.ButterKnife;

public class MainCommentActivity$$ViewBinder<T extends com.lantenix.activity.main.MainCommentActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the field in its message, if the layout has no view with
        // this id, so a missing view fails here at bind time.
        target.ptrFrameLayout = finder.castView((View) finder.findRequiredView(source, 2131624293, "field 'ptrFrameLayout'"), 2131624293, "field 'ptrFrameLayout'");
        target.listView = finder.castView((View) finder.findRequiredView(source, 2131624099, "field 'listView'"), 2131624099, "field 'listView'");
        target.view_comment_send = finder.castView((View) finder.findRequiredView(source, 2131624100, "field 'view_comment_send'"), 2131624100, "field 'view_comment_send'");
        target.view_empty = finder.castView((View) finder.findRequiredView(source, 2131624178, "field 'view_empty'"), 2131624178, "field 'view_empty'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views; any later use of them
        // gets null.
        target.ptrFrameLayout = null;
        target.listView = null;
        target.view_comment_send = null;
        target.view_empty = null;
    }
}
