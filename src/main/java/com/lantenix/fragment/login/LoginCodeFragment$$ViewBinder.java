/*
 * Binds and releases the txt_code view for LoginCodeFragment on top of the base login binder. bind
 * lets the parent attach its shared fields first, then looks up txt_code as a required view;
 * unbind clears the parent's fields first and then txt_code.
 */
package com.lantenix.fragment.login;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.lantenix.R;
import com.lantenix.view.widget.TextView;

public class LoginCodeFragment$$ViewBinder<T extends LoginCodeFragment>  extends BaseLoginFragment$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.txt_code = finder.castView((View) finder.findRequiredView(source, R.id.txt_code, "field 'txt_code'"),
                R.id.txt_code,"field 'txt_code'");

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.txt_code = null;
    }
}
