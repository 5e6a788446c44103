package com.lantenix.fragment.my.task;

/**
 * A top-level row, with its id and a section-header flag.
 */
public abstract class AbstractExpandableDataProvider$GroupData extends AbstractExpandableDataProvider$BaseData {
	public abstract long getGroupId();

	public abstract boolean isSectionHeader();
}
