/*
 * Connects ChannelfansItemView's five annotated fields to views found by id, and clears them
 * again. bind looks up and casts each view in turn, failing with the quoted field description when
 * an id is missing or its type does not match. unbind sets the same five fields back to null.
 */
package com.lantenix.view.lantenix.main.cell;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;

public class ChannelfansItemView$$ViewBinder<T extends ChannelfansItemView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_gender, "field 'img_gender'");
    target.img_gender = finder.castView(view, R.id.img_gender, "field 'img_gender'");
    view = finder.findRequiredView(source, R.id.view_person_head, "field 'view_person_head'");
    target.view_person_head = finder.castView(view, R.id.view_person_head, "field 'view_person_head'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    // level_imge is cast to the SimpleDraweeView type its field declares, so the layout must hold
    // that widget type under this id.
    view = finder.findRequiredView(source, R.id.level_imge, "field 'level_imge'");
    target.level_imge = finder.castView(view, R.id.level_imge, "field 'level_imge'");
    view = finder.findRequiredView(source, R.id.img_side, "field 'img_side'");
    target.img_side = finder.castView(view, R.id.img_side, "field 'img_side'");
  }

  @Override
  public void unbind(T target) {
    target.img_gender = null;
    target.view_person_head = null;
    target.txt_name = null;
    target.level_imge = null;
    target.img_side = null;
  }
}
