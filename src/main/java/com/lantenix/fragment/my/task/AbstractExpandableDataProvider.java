/*
 * Declares a two-level data source: groups indexed by position, each holding children indexed
 * within its group. Callers can query counts and items, move or remove groups and children, and
 * undo the last removal. GroupData and ChildData share BaseData's text and swipe-pinning state and
 * add stable ids. A group can also mark itself as a section header.
 */
package com.lantenix.fragment.my.task;

public abstract class AbstractExpandableDataProvider {
	public abstract int getGroupCount();

	public abstract int getChildCount(int groupPosition);

	public abstract GroupData getGroupItem(int groupPosition);

	public abstract ChildData getChildItem(int groupPosition, int childPosition);

	public abstract void moveGroupItem(int fromGroupPosition, int toGroupPosition);

	public abstract void moveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition,
									   int toChildPosition);

	public abstract void removeChildItem(int groupPosition, int childPosition);

	public abstract void removeGroupItem(int groupPosition);

	public abstract long undoLastRemoval();

	public static abstract class BaseData {
		public abstract String getText();

		public abstract boolean isPinnedToSwipeLeft();

		public abstract void setPinnedToSwipeLeft(boolean isPinnedToSwipeLeft);

		public abstract int getSwipeReactionType();
	}

	public static abstract class GroupData extends BaseData {
		public abstract long getGroupId();

		public abstract boolean isSectionHeader();
	}

	public static abstract class ChildData extends BaseData {
		public abstract long getChildId();
	}
}
