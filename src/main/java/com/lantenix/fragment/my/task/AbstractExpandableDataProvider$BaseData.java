package com.lantenix.fragment.my.task;

/**
 * Common contract for group and child rows: text plus swipe state.
 */
public abstract class AbstractExpandableDataProvider$BaseData {
	public abstract String getText();

	public abstract boolean isPinnedToSwipeLeft();

	public abstract void setPinnedToSwipeLeft(boolean isPinnedToSwipeLeft);

	public abstract int getSwipeReactionType();
}
