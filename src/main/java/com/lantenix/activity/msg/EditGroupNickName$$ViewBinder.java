/*
 * Looks up the required edt_nickname view in the source and casts it into the activity's field
 * during bind; unbind clears that field again.
 */
package com.lantenix.activity.msg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.widget.EditText;

public class EditGroupNickName$$ViewBinder<T extends EditGroupNickName> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.edt_nickname = finder.castView((View) finder.findRequiredView(source, R.id.edt_nickname, "field 'edt_nickname'"), R.id.edt_nickname, "field 'edt_nickname'");
  }

  @Override public void unbind(T target) {
    target.edt_nickname = null;
  }
}
