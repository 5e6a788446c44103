package pullrefreshview.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lantenix.view.widget.ExRecyclerView;

/**
 * Stand-in for the pull-refresh library's recycler view: the app's ExRecyclerView as the content
 * of an RGPullRefreshLayout, which pulls it down while it stands at its top.
 */
public class PullableRecyclerView extends ExRecyclerView {

	public PullableRecyclerView(Context context) {
		this(context, null);
	}

	public PullableRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PullableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
