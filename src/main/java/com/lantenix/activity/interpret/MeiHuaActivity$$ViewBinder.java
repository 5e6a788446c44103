/*
 * Binds three views from a layout into a MeiHuaActivity: the bottom option bar, the displayed
 * image and the image's container. bind fills the fields, and unbind nulls them so the activity no
 * longer holds the views.
 */
package com.lantenix.activity.interpret;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class MeiHuaActivity$$ViewBinder<T extends MeiHuaActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target,
                     Object source) {
        // findRequiredView fails if the id is missing from source. castView then checks the view
        // against the field's type, here LinearLayout.
        target.option_bar = (LinearLayout) finder.castView((View) finder
                .findRequiredView(source, R.id.option_bar,
                        "field 'option_bar'"), R.id.option_bar, "field 'option_bar'");
        target.image = (ImageView) finder.castView((View) finder
                .findRequiredView(source, R.id.image,
                        "field 'image'"), R.id.image, "field 'image'");
        // image_layout later hosts the sticker overlay and gives the image its height when the
        // picture is scaled.
        target.image_layout = (RelativeLayout) finder.castView((View) finder
                .findRequiredView(source, R.id.image_layout,
                        "field 'image_layout'"), R.id.image_layout, "field 'image_layout'");
    }

    @Override
    public void unbind(T target) {
        target.option_bar = null;
        target.image = null;
        target.image_layout = null;
    }
}
