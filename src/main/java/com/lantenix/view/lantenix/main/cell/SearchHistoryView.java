/*
 * Shows one search history entry's description as a list row. Constructors inflate
 * list_item_search_history into this layout, which is the same id getLayoutResId reports. Each
 * bind attaches txt_name through the ButterKnife binder before setting its text.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_SearchHistory;
import com.lantenix.view.widget.TextView;

public class SearchHistoryView extends RelativeLayout implements AdapterItem<MD_SearchHistory>{

    Context mContext = null;
    @Bind(R.id.txt_name)
    TextView txt_name ;
    public SearchHistoryView(Context context) {
        super(context);
        initView(context);
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.list_item_search_history;
    }

    protected void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.list_item_search_history, this, true);

    }


    @Override
    public void initViews(ViewHolder holder, MD_SearchHistory searchHistory, int position) {
        // Binding against the holder's convert view on every call points txt_name at the row being
        // bound, which need not be the layout this instance inflated. The binder fails if that
        // view has no txt_name.
        ButterKnife.bind(this, holder.getConvertView());
        txt_name.setText(searchHistory.getDes());
    }
}
