/*
 * Footer view implementing LoadMoreUIHandler that shows one text line for each load-more state. It
 * inflates its layout into itself once; each callback from the container then sets visibility and
 * swaps the text for a string resource.
 */
package com.lantenix.view.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantenix.R;

/**
 * more_list_item_more_view
 * 
 * 
 */
public class LoadMoreDefaultFooterView extends RelativeLayout implements LoadMoreUIHandler {

	private TextView mTextView;

	public LoadMoreDefaultFooterView(Context context) {
		this(context, null);
	}

	public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors chain here, so the layout is inflated exactly once per instance.
	 */
	public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupViews();
	}

	private void setupViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.more_list_item_more_view, this);
		mTextView = (TextView) findViewById(R.id.xlistview_more_text);
	}

	@Override
	public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
		 mTextView.setText(getResources().getString(R.string.pubuilcmoreerror));
	}

	@Override
	public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
		// With more pages pending, the footer goes INVISIBLE and keeps its space. When none
		// remain, it stays visible and shows the empty-result text if the page was empty, or the
		// no-more text otherwise.
		if (!hasMore) {
			setVisibility(View.VISIBLE);
			if (empty) {
 				mTextView.setText(getResources().getString(R.string.pubuilcemptyresult));
			} else {
				mTextView.setText(getResources().getString(R.string.pubuilcnomore));
			}
		} else {
			setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onLoading(LoadMoreContainer container) {
		setVisibility(View.VISIBLE);
		 mTextView.setText(getResources().getString(R.string.pubuilcloading));
	}

	@Override
	public void onWaitToLoadMore(LoadMoreContainer container) {
		setVisibility(View.VISIBLE);
 		mTextView.setText(getResources().getString(R.string.pubuilcreset));
	}
}
