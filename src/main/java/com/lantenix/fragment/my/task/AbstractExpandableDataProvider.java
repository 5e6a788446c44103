package com.lantenix.fragment.my.task;

/**
 * Group positions index groups. Child positions are indexes within one group, and moves take a
 * source and a target in that form.
 */
public abstract class AbstractExpandableDataProvider {
	public abstract int getGroupCount();

	public abstract int getChildCount(int groupPosition);

	public abstract AbstractExpandableDataProvider$GroupData getGroupItem(int groupPosition);

	public abstract AbstractExpandableDataProvider$ChildData getChildItem(int groupPosition, int childPosition);

	public abstract void moveGroupItem(int fromGroupPosition, int toGroupPosition);

	public abstract void moveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition,
									   int toChildPosition);

	public abstract void removeChildItem(int groupPosition, int childPosition);

	public abstract void removeGroupItem(int groupPosition);

	public abstract long undoLastRemoval();
}
