/*
 * Connects UserMainActivity's view fields to the views in its layout for ButterKnife. bind looks
 * up each id in source through the Finder and stores the result in the matching field of the
 * target. unbind clears the same ten fields so the activity stops holding its views. bind must run
 * after the layout has been set, because every lookup is required.
 */
package com.lantenix.activity.userhome;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.widget.BtnSideView;
import com.lantenix.view.widget.RHRecyclerView;
import com.lantenix.view.widget.RippleView;
import com.lantenix.view.widget.TextView;

public class UserMainActivity$$ViewBinder<T extends UserMainActivity>
        implements ViewBinder<T> {
    /**
     * findRequiredView fails with the given field description when the id is not found in source.
     * castView converts the found view to the field's declared type and reports the same
     * description if the type does not match.
     */
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.listView = finder.castView(
                (View) finder.findRequiredView(source, R.id.listView,
                        "field 'listView'"), R.id.listView, "field 'listView'");
        target.layout_ripple_back = finder.castView((View) finder
                        .findRequiredView(source, R.id.layout_ripple_back,
                                "field 'layout_ripple_back'"),
                R.id.layout_ripple_back, "field 'layout_ripple_back'");
        target.txt_title = finder.castView(
                (View) finder.findRequiredView(source, R.id.txt_title,
                        "field 'txt_title'"), R.id.txt_title, "field 'txt_title'");
        target.sex_imge = finder.castView(
                (View) finder.findRequiredView(source, R.id.sex_imge,
                        "field 'sex_imge'"), R.id.sex_imge, "field 'sex_imge'");
        target.level_imge = finder.castView(
                (View) finder.findRequiredView(source, R.id.level_imge,
                        "field 'level_imge'"), R.id.level_imge,
                "field 'level_imge'");
        target.btn_side = finder.castView(
                (View) finder.findRequiredView(source, R.id.btn_side,
                        "field 'btn_side'"), R.id.btn_side, "field 'btn_side'");
        target.layout_msgchat = finder.castView(
                (View) finder.findRequiredView(source, R.id.layout_msgchat,
                        "field 'layout_msgchat'"), R.id.layout_msgchat,
                "field 'layout_msgchat'");
        target.view_empty = finder.castView((View) finder.findRequiredView(
                source, R.id.view_empty, "field 'view_empty'"),
                R.id.view_empty, "field 'view_empty'");
        target.tool_bar = finder.castView(
                (View) finder.findRequiredView(source, R.id.tool_bar,
                        "field 'tool_bar'"), R.id.tool_bar, "field 'tool_bar'");
        // This field is declared as a plain View, so no castView step is needed. It is bound to
        // R.id.bottom_rl rather than an id named after the field.
        target.bottom_button_layout = (View) finder.findRequiredView(source, R.id.bottom_rl,
                        "field 'bottom_button_layout'");
    }

    /**
     * Sets every field that bind assigned back to null. The activity's view fields cannot be used
     * again until bind runs once more.
     */
    @Override
    public void unbind(T target) {
        target.listView = null;
        target.layout_ripple_back = null;
        target.txt_title = null;
        target.sex_imge = null;
        target.level_imge = null;
        target.btn_side = null;
        target.layout_msgchat = null;
        target.view_empty = null;
        target.tool_bar = null;
        target.bottom_button_layout = null;
    }
}
