/*
 * Builds the editable list for a story being posted, where each BaseBean entry is shown by a cell
 * view chosen from its type value: image, text, time, address or weather. ExCommonRcvAdapter calls
 * initItemView with a type object to obtain a cell, and each new cell receives the click listener
 * held here. The ItemTouchHelperAdapter callbacks remove or swap entries directly in the list
 * passed to the constructor and then notify the RecyclerView.
 */
package com.lantenix.adapter.page;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantenix.adapter.draghelper.ItemTouchHelperAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_StroyDataType;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.view.lantenix.channel.story.CellStoryAddress;
import com.lantenix.view.lantenix.channel.story.CellStoryImage;
import com.lantenix.view.lantenix.channel.story.CellStoryText;
import com.lantenix.view.lantenix.channel.story.CellStoryTime;
import com.lantenix.view.lantenix.channel.story.CellStoryWeather;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 发表动态的adapter
 */
public class StoryReleaseAdapter extends
        ExCommonRcvAdapter<BaseBean> implements ItemTouchHelperAdapter {

    /**
     * This is the list passed to the constructor, which is also handed to the superclass. Removals
     * and swaps are made on it in place.
     */
    ArrayList<BaseBean> mDatas;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public StoryReleaseAdapter(ArrayList<BaseBean> data, Context con) {
        super(data);
        mDatas = data;
        mContext = con;
    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object o) {
        // The type object's text must parse as an integer, otherwise NumberFormatException is
        // thrown. The value is matched against ordinals of Enum_StroyDataType, so reordering that
        // enum changes which cell each stored value selects. A value that matches no case returns
        // null.
        AdapterItem item = null;
        int type_ = Integer.parseInt(o.toString());
        if (Enum_StroyDataType.CELL_IMAGE.ordinal() == type_) {
            item = new CellStoryImage(mContext);
            ((CellStoryImage) item).setOnItemClickListener(onItemClickListener);
        } else if (Enum_StroyDataType.CELL_CONTENT.ordinal() == type_) {
            item = new CellStoryText(mContext);
            ((CellStoryText)item).setOnItemClickListener(onItemClickListener);
        } else if (Enum_StroyDataType.CELL_TIME.ordinal() == type_) {
            item = new CellStoryTime(mContext);
            ((CellStoryTime)item).setOnItemClickListener(onItemClickListener);
        } else if (Enum_StroyDataType.CELL_ADDRESS.ordinal() == type_) {
            item = new CellStoryAddress(mContext);
            ((CellStoryAddress)item).setOnItemClickListener(onItemClickListener);
        } else if (Enum_StroyDataType.CELL_WETHER.ordinal() == type_) {
            item = new CellStoryWeather(mContext);
            ((CellStoryWeather)item).setOnItemClickListener(onItemClickListener);
        }
        return item;
    }

    @Override
    public void onItemDismiss(int position) {
        // After a removal, every later entry shifts down by one, and the range-changed call
        // rebinds those shifted rows. For example, removing index 1 from 5 items leaves 4, so
        // indices 1 to 3 are rebound (count 4 - 1 = 3).
        mDatas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDatas.size() - position);

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges only the two entries and does not shift the ones between
        // them. Returning true reports that the move was done.
        Collections.swap(mDatas, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }
    /**
     * Call this before any cells are created, because initItemView gives each new cell the
     * listener held at that moment and cells already made keep theirs.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }
}
