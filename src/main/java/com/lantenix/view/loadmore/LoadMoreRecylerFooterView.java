/*
 * Footer view for a recycler list, with a text line and an optional image. It inflates its layout
 * into itself and caches the text, image and parent views. Callers then drive it directly through
 * onLoading, onLoadFinish and the show or hide methods, not through LoadMoreUIHandler. The loading
 * and no-more texts default to string resources and can be replaced by setters.
 */
package com.lantenix.view.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.view.widget.TextView;

/**
 * more_list_item_more_view
 */
public class LoadMoreRecylerFooterView extends RelativeLayout {

    /**
     * Values for state; onLoading is where it is set to LOADING.
     */
    public static final int NORMAL = 0;
    public static final int LOADING = 1;
    public static final int ALLDATA = 2;

    private TextView mTextView;
    private ImageView mImageView;
    private int state;
    private View layout_parent;

    String noMoreText = "";
    String loadingText = "";

    /**
     * Each constructor calls setupViews itself instead of chaining, so all three inflate the same
     * layout.
     */
    public LoadMoreRecylerFooterView(Context context) {
        super(context);
        setupViews();
    }

    public LoadMoreRecylerFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public LoadMoreRecylerFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.more_list_item_more_view, this);
        mTextView = (TextView) findViewById(R.id.xlistview_more_text);
        mImageView = (ImageView) findViewById(R.id.ivw);
        layout_parent = findViewById(R.id.layout_parent);

        noMoreText = getResources().getString(R.string.pubuilcnomore);
        loadingText = getResources().getString(R.string.pubuilcloading);

    }

    public void hideImgLoad() {
        mImageView.setVisibility(View.GONE);
    }

    public void hideTxtLoad() {
        mTextView.setVisibility(View.GONE);
    }

    public void normall() {
        mTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * True shows the loading text and false shows the no-more text. Either way, the view and its
     * text are made visible.
     */
    public void onLoadFinish(boolean bool) {

        setVisibility(View.VISIBLE);
        mTextView.setVisibility(View.VISIBLE);
        if (!bool) {
            mTextView.setText(noMoreText);
        } else {
            mTextView.setText(loadingText);
        }
    }

    public void onLoading() {
        state = LOADING;
        setVisibility(View.VISIBLE);
        mTextView.setText(loadingText);
    }

    /**
     * Colors the inflated parent layout rather than this view itself.
     */
    @Override
    public void setBackgroundColor(int color) {
        layout_parent.setBackgroundColor(color);
    }

    /**
     * Only affects texts set after this call; the text already shown is not updated.
     */
    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public void showImgLoad(int res) {
        mImageView.setVisibility(View.VISIBLE);
        mImageView.setImageDrawable(getResources().getDrawable(res));
    }

    public void showTxtLoad() {
        mTextView.setVisibility(View.VISIBLE);
    }
}
