/*
 * Connects the add-friend fragment's annotated fields to views in an inflated layout. bind looks
 * up each required view by its numeric id in source and casts it to the field's type. unbind
 * clears the same six fields, so the fragment holds no views afterward.
 */
package com.lantenix.fragment.msg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.MyViewGroup;
import com.lantenix.view.widget.TextView;

public class AddFriengOneFagment$$ViewBinder<T extends AddFriengOneFagment> implements ViewBinder<T> {
    public AddFriengOneFagment$$ViewBinder() {
    }

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // The field-name string only labels the error ButterKnife raises when the id is absent
        // from source or the view has another type. The two plain View fields skip castView
        // because they need no cast.
        target.ptrFrameLayout = (PtrCustomFrameLayout)finder.castView((View)finder.findRequiredView(source, 2131624098, "field \'ptrFrameLayout\'"), 2131624098, "field \'ptrFrameLayout\'");
        target.addfrieng_phone_text = (TextView)finder.castView((View)finder.findRequiredView(source, 2131624897, "field \'addfrieng_phone_text\'"), 2131624897, "field \'addfrieng_phone_text\'");
        target.listView = (ExRecyclerView)finder.castView((View)finder.findRequiredView(source, 2131624099, "field \'listView\'"), 2131624099, "field \'listView\'");
        target.main_content = (View)finder.findRequiredView(source, 2131624130, "field \'main_content\'");
        target.addfrieng_type_layout = (View)finder.findRequiredView(source, 2131624896, "field \'addfrieng_type_layout\'");
        target.myViewGroup = (MyViewGroup)finder.castView((View)finder.findRequiredView(source, 2131624895, "field \'myViewGroup\'"), 2131624895, "field \'myViewGroup\'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind assigned, so any new bound field needs a line in both
        // methods.
        target.ptrFrameLayout = null;
        target.addfrieng_phone_text = null;
        target.listView = null;
        target.main_content = null;
        target.addfrieng_type_layout = null;
        target.myViewGroup = null;
    }
}
