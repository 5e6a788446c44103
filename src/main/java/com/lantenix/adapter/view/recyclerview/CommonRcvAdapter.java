/*
 * Lays positions out as headers, then data, then footers, and folds all three into one int view
 * type. For data rows, getItemViewType stores each new type in mTypes and returns its index.
 * onCreateViewHolder maps that index back to the type and keeps the AdapterItem from initItemView
 * in the holder. Binding gives that item a ViewHolder and the model, and header and footer holders
 * are never bound.
 */
package com.lantenix.adapter.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of models, each row drawn by the AdapterItem that
 * initItemView gives for the model's type; header and footer views wrap the data rows.
 */
public abstract class CommonRcvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Headers get -10000 minus their index and footers -20000 minus theirs, while data indexes
	 * start at 0. The two ranges stay apart while there are fewer than 10000 headers.
	 */
	private static final int TYPE_HEADER = -10000;
	private static final int TYPE_FOOTER = -20000;

	protected List<T> mDatas;
	private List<View> mHeaderViews = new ArrayList<View>();
	private List<View> mFooterViews = new ArrayList<View>();
	/**
	 * Holds data types in first-seen order, and a type's index is its view type. The list is never
	 * cleared, so a type keeps its number for the adapter's lifetime.
	 */
	private List<Object> mTypes = new ArrayList<Object>();
	public AdapterView.OnItemClickListener mOnItemClickListener;
	private AdapterView.OnItemLongClickListener mOnItemLongClickListener;

	protected CommonRcvAdapter(List<T> mDatas) {
		this.mDatas = mDatas;
	}

	protected abstract Object getItemType(T model);

	protected abstract AdapterItem<T> initItemView(Object type);

	public List<T> getData() {
		return mDatas;
	}

	/**
	 * Replaces both lists outright and does not refresh the list itself.
	 */
	public void setHeaderAndFooterViews(List<View> headers, List<View> footers) {
		mHeaderViews = headers;
		mFooterViews = footers;
	}

	public int getHeaderViewsCount() {
		return mHeaderViews.size();
	}

	public int getFooterViewsCount() {
		return mFooterViews.size();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public void setmOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		mOnItemLongClickListener = listener;
	}

	@Override
	public int getItemCount() {
		return mHeaderViews.size() + (mDatas == null ? 0 : mDatas.size()) + mFooterViews.size();
	}

	@Override
	public int getItemViewType(int position) {
		int headers = mHeaderViews.size();
		if (position < headers) {
			// With 2 headers and 3 data rows, positions 0 and 1 give -10000 and -10001, and
			// positions 2 to 4 give data indexes. A footer at position 5 has dataPos 3 and gives
			// -20000.
			return TYPE_HEADER - position;
		}
		int dataPos = position - headers;
		if (dataPos >= mDatas.size()) {
			return TYPE_FOOTER - (dataPos - mDatas.size());
		}
		Object type = getItemType(mDatas.get(dataPos));
		// Types are matched with equals, so equal type objects share one view type.
		int index = mTypes.indexOf(type);
		if (index < 0) {
			mTypes.add(type);
			index = mTypes.size() - 1;
		}
		return index;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Footers are tested first, because their values also lie at or below TYPE_HEADER.
		if (viewType <= TYPE_FOOTER) {
			return new FixedHolder(mFooterViews.get(TYPE_FOOTER - viewType));
		}
		if (viewType <= TYPE_HEADER) {
			return new FixedHolder(mHeaderViews.get(TYPE_HEADER - viewType));
		}
		// mTypes already holds this index, because RecyclerView calls getItemViewType before it
		// creates a holder.
		AdapterItem<T> item = initItemView(mTypes.get(viewType));
		View view = item.getLayout();
		if (view.getLayoutParams() == null) {
			// a list that runs across leaves each cell its own width
			view.setLayoutParams(new RecyclerView.LayoutParams(((RecyclerView) parent).getLayoutManager().canScrollHorizontally()
					? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return new ItemHolder(view, item);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		if (!(holder instanceof ItemHolder)) {
			return;
		}
		final int dataPos = position - mHeaderViews.size();
		if (mOnItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at click time, so it follows rows that moved without a
					// rebind.
					int pos = holder.getLayoutPosition() - mHeaderViews.size();
					// There is no AdapterView here, so parent is null and the data position serves
					// as both position and id.
					mOnItemClickListener.onItemClick(null, v, pos, pos);
				}
			});
		}
		if (mOnItemLongClickListener != null) {
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					int pos = holder.getLayoutPosition() - mHeaderViews.size();
					return mOnItemLongClickListener.onItemLongClick(null, v, pos, pos);
				}
			});
		}
		ViewHolder viewHolder = ViewHolder.getInstance(holder.itemView, holder, mDatas, this, dataPos);
		((ItemHolder) holder).item.initViews(viewHolder, mDatas.get(dataPos), dataPos);
	}

	static class FixedHolder extends RecyclerView.ViewHolder {
		FixedHolder(View itemView) {
			super(itemView);
		}
	}

	static class ItemHolder extends RecyclerView.ViewHolder {
		final AdapterItem item;

		ItemHolder(View itemView, AdapterItem item) {
			super(itemView);
			this.item = item;
		}
	}
}
