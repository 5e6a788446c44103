package jp.wasabeef.recyclerview.animators;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for recyclerview-animators' FadeInUpAnimator: an added item fades in while rising from
 * a quarter of its height below; removals and moves animate as DefaultItemAnimator's, and a changed
 * item is redrawn in its own holder (a list's header and footer rows are one view each, which a
 * second holder cannot take).
 */
public class FadeInUpAnimator extends DefaultItemAnimator {

	@Override
	public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder holder) {
		return true;
	}

	@Override
	public boolean animateAdd(final RecyclerView.ViewHolder holder) {
		final View view = holder.itemView;
		ViewCompat.animate(view).cancel();
		ViewCompat.setAlpha(view, 0);
		ViewCompat.setTranslationY(view, view.getHeight() * .25f);
		dispatchAddStarting(holder);
		ViewCompat.animate(view).alpha(1).translationY(0).setDuration(getAddDuration())
				.setListener(new ViewPropertyAnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(View v) {
						ViewCompat.animate(v).setListener(null);
						dispatchAddFinished(holder);
					}

					@Override
					public void onAnimationCancel(View v) {
						ViewCompat.setAlpha(v, 1);
						ViewCompat.setTranslationY(v, 0);
					}
				}).start();
		return false;
	}
}
