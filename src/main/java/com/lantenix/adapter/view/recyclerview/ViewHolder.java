/*
 * Attaches one helper object to an item view so that child lookups by id happen once per view.
 * getInstance stores the helper under the R.id.viewholdtag tag and returns that same object on
 * later calls. Each constructor keeps a SparseArray of found children under the R.id.viewholder
 * tag. Once a view is tagged, the holder, list, adapter and position passed to later getInstance
 * calls are ignored.
 */
package com.lantenix.adapter.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.lantenix.R;

import java.util.List;

public class ViewHolder {

    /**
     * Child views keyed by resource id. The same array object is set as the view's R.id.viewholder
     * tag, so every helper built on that view reads one cache.
     */
    private SparseArray<View> viewHolderSparseArr;
    private View mView;
    private RecyclerView.ViewHolder vh;
    private CommonRcvAdapter mAdapter;
    private List mData;
    /**
     * Stays 0 unless the five-argument constructor assigns it.
     */
    int position=0;
    private ViewHolder(View _mView) {
         this.mView = _mView;
        viewHolderSparseArr = (SparseArray<View>) mView.getTag(R.id.viewholder);
        if (viewHolderSparseArr == null) {
            viewHolderSparseArr = new SparseArray<View>();
            mView.setTag(R.id.viewholder, viewHolderSparseArr);
        }
    }

    private ViewHolder(View _mView, RecyclerView.ViewHolder _vh) {
        this.mView = _mView;
        this.vh = _vh;
        viewHolderSparseArr = (SparseArray<View>) mView.getTag(R.id.viewholder);
        if (viewHolderSparseArr == null) {
            viewHolderSparseArr = new SparseArray<View>();
            mView.setTag(R.id.viewholder, viewHolderSparseArr);
        }
    }

    private ViewHolder(View _mView, RecyclerView.ViewHolder _vh, List _data,CommonRcvAdapter _mAdapter ,int position) {
        this.mView = _mView;
        this.vh = _vh;
        viewHolderSparseArr = (SparseArray<View>)mView.getTag(R.id.viewholder);
        if (viewHolderSparseArr == null) {
            viewHolderSparseArr = new SparseArray<View>();
            mView.setTag(R.id.viewholder, viewHolderSparseArr);
            this.mData=_data;
            this.mAdapter=_mAdapter;
            this.position=position;
        }
    }

    public static ViewHolder getInstance(View _mView) {
        // A view that already carries a helper returns it as is, so the second and later calls
        // with the same view yield the identical object.
        ViewHolder vhHey = (ViewHolder) _mView.getTag(R.id.viewholdtag);
        if (vhHey == null) {
            vhHey = new ViewHolder(_mView);
            _mView.setTag(R.id.viewholdtag, vhHey);
        }

        return vhHey;
    }

    public static ViewHolder getInstance(View _mView, RecyclerView.ViewHolder vh) {
        ViewHolder vhHey = (ViewHolder) _mView.getTag(R.id.viewholdtag);
        if (vhHey == null) {
            vhHey = new ViewHolder(_mView,vh);
            _mView.setTag(R.id.viewholdtag, vhHey);
        }
        return vhHey;
    }

    public static ViewHolder getInstance(View _mView, RecyclerView.ViewHolder vh,List _data,CommonRcvAdapter _mAdapter ,int position) {
        ViewHolder vhHey = (ViewHolder) _mView.getTag(R.id.viewholdtag);
        if (vhHey == null) {
            vhHey = new ViewHolder(_mView,vh,_data,_mAdapter,position);
            _mView.setTag(R.id.viewholdtag, vhHey);
        }
        return vhHey;
    }

    public CommonRcvAdapter getAdapter(){return mAdapter;}

    public View getConvertView() { return mView; }

    public List getData(){return mData;}

    public RecyclerView.ViewHolder getVh() {return vh;}



    /**
     * Checks the cache first and calls findViewById only on a miss, so repeated requests for one
     * id search the tree once. An id that is not found stores null and is searched again on the
     * next call. The cast is unchecked, so asking for the wrong type throws ClassCastException
     * where the caller assigns the result.
     */
    public <T extends View> T getView(int id) {
        View view = viewHolderSparseArr.get(id);
        if (view == null) {
            view = mView.findViewById(id);
            viewHolderSparseArr.put(id, view);
        }
        return (T) view;
    }


}
