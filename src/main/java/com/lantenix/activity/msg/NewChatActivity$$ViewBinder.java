/*
 * Copies views from the layout into NewChatActivity's four bound fields by resource id, and clears
 * them again on unbind. findRequiredView fails with the given field description when an id is
 * absent, and castView converts each view to the field's declared type.
 */
package com.lantenix.activity.msg;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.LetterListView;
import com.lantenix.view.widget.TextView;

public class NewChatActivity$$ViewBinder<T extends NewChatActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // The ListView field is looked up under R.id.recyview, so the layout id and the field name
        // differ here.
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.recyview, "field 'listView'"),
                R
                        .id.recyview, "field 'listView'");
        target.listview_letter = finder.castView((View) finder.findRequiredView(source, R.id.listview_letter,
                "field 'listview_letter'"), R.id.listview_letter, "field 'listview_letter'");
        target.recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview,
                "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        target.txt_star = finder.castView((View) finder.findRequiredView(source, R.id.txt_star, "field 'txt_star'"),
                R.id.txt_star, "field 'txt_star'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, so the target stops holding views.
        target.listView = null;
        target.listview_letter = null;
        target.recyclerview = null;
        target.txt_star = null;
    }
}
