/*
 * Butter Knife binder that looks up the category_layout view in the source and stores it on an
 * AddPetTwoActivity, then clears that field again on unbind.
 */
package com.lantenix.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class AddPetTwoActivity$$ViewBinder<T extends AddPetTwoActivity>
        implements ViewBinder<T>
{
    
    
    @Override
    public void bind(Finder finder, final T target, Object source)
    {
        // findRequiredView throws if the id is absent, so a layout without category_layout fails
        // at bind time instead of leaving a null field.
        target.category_layout = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.category_layout,
                        "field 'category_layout'"),
                R.id.category_layout, "field 'category_layout'");
    }
    
    
    @Override
    public void unbind(T target)
    {
        target.category_layout = null;
    }
    
}
