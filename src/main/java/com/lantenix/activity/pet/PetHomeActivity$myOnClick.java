package com.lantenix.activity.pet;

import android.view.View;

/**
 * Click listener that smoothly scrolls the pager to a fixed page index. It reads the
 * package-private mViewPager field.
 */
class PetHomeActivity$myOnClick implements View.OnClickListener {
   final PetHomeActivity activity;
   int page;

   public PetHomeActivity$myOnClick(PetHomeActivity activity, int page) {
      this.activity = activity;
      this.page = page;
   }

   @Override
   public void onClick(View view) {
      activity.mViewPager.setCurrentItem(this.page, true);
   }
}
