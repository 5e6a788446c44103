/*
 * Binds FeedbackActivity's content field to its required view by id, casting it to EditText, and
 * unbind clears that field back to null.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.view.widget.EditText;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.content = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131624131, "field 'content'"), 2131624131, "field 'content'"));
  }

  public void unbind(T target)
  {
    target.content = null;
  }
}
