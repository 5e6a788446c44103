/*
 * Wires the four view fields of UserListItemMedalView to views found in a source, and clears them
 * again. bind casts three of the found views to their field types and stores layout_parent as a
 * plain View. unbind nulls every field that bind set, so the target stops holding those views.
 */
package com.lantenix.view.lantenix.user.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserListItemMedalView$$ViewBinder<T extends UserListItemMedalView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625103, "field 'medal_tilte_text'");
    target.medal_tilte_text = finder.castView(view, 2131625103, "field 'medal_tilte_text'");
    view = finder.findRequiredView(source, 2131625104, "field 'medal_tilte_imge1'");
    target.medal_tilte_imge1 = finder.castView(view, 2131625104, "field 'medal_tilte_imge1'");
    view = finder.findRequiredView(source, 2131625105, "field 'medal_tilte_imge2'");
    target.medal_tilte_imge2 = finder.castView(view, 2131625105, "field 'medal_tilte_imge2'");
    view = finder.findRequiredView(source, 2131624220, "field 'layout_parent'");
    target.layout_parent = view;
  }

  @Override public void unbind(T target) {
    target.medal_tilte_text = null;
    target.medal_tilte_imge1 = null;
    target.medal_tilte_imge2 = null;
    target.layout_parent = null;
  }
}
