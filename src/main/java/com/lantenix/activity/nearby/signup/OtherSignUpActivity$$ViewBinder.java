/*
 * Looks up the seven views the activity needs by numeric id, casts each to its field's declared
 * type and assigns it to the target. It also routes a debounced click on the user-count field to
 * the activity's onClick, and unbind clears the same fields again. findRequiredView fails with the
 * given description when a view is absent, so the layout must contain every id used here.
 */
package com.lantenix.activity.nearby.signup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OtherSignUpActivity$$ViewBinder<T extends OtherSignUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131624122, "field 'pet_list_view'");
        target.pet_list_view = finder.castView(view, 2131624122, "field 'pet_list_view'");
        view = finder.findRequiredView(source, 2131624124, "field 'num_list_view'");
        target.num_list_view = finder.castView(view, 2131624124, "field 'num_list_view'");
        view = finder.findRequiredView(source, 2131624117, "field 'txt_name'");
        target.txt_name = finder.castView(view, 2131624117, "field 'txt_name'");
        view = finder.findRequiredView(source, 2131624118, "field 'telephone'");
        target.telephone = finder.castView(view, 2131624118, "field 'telephone'");
        view = finder.findRequiredView(source, 2131624120, "field 'txt_user_num' and method 'onClick'");
        target.txt_user_num = finder.castView(view, 2131624120, "field 'txt_user_num'");
        // A burst of rapid taps on the count field reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131624121, "field 'pet_prompt'");
        target.pet_prompt = finder.castView(view, 2131624121, "field 'pet_prompt'");
        view = finder.findRequiredView(source, 2131624123, "field 'num_layout'");
        // The declared type of num_layout is plain View, so no cast is needed.
        target.num_layout = view;
    }

    @Override
    public void unbind(T target) {
        // This must null exactly the fields bind assigns, so the activity keeps no view references
        // after unbinding.
        target.pet_list_view = null;
        target.num_list_view = null;
        target.txt_name = null;
        target.telephone = null;
        target.txt_user_num = null;
        target.pet_prompt = null;
        target.num_layout = null;
    }
}
