package pullrefreshview.layout;

/**
 * Stand-in for the pull-refresh library: told when the user pulls a header far enough and lets go.
 */
public interface OnRefreshListener {
	void onRefresh(BaseHeaderView headerView);
}
