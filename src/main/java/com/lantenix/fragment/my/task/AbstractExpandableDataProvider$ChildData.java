package com.lantenix.fragment.my.task;

/**
 * A row inside a group, carrying its own id.
 */
public abstract class AbstractExpandableDataProvider$ChildData extends AbstractExpandableDataProvider$BaseData {
	public abstract long getChildId();
}
