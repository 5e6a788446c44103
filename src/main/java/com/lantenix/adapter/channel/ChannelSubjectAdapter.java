/*
 * Feeds a sticky-header RecyclerView for a channel subject page. Each row's view type reaches
 * initItemView as an object, is parsed to an int and is matched against
 * Enum_ChannelSubjectDataType ordinals to build the row cell. Header grouping comes from each
 * BaseBean's id, which both getHeaderId and onBindHeaderViewHolder read. A single header layout is
 * inflated in onCreateHeaderViewHolder and refilled for each position when bound. The adapter
 * keeps the same list reference it hands to the base class, so both read the caller's list as it
 * changes.
 */
package com.lantenix.adapter.channel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantenix.R;
import com.lantenix.adapter.stickyheaders.ExCommonRcvHaderAdapter;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_ChannelSubjectDataType;
import com.lantenix.view.lantenix.channel.subject.SubjectCommentHotNewCell;
import com.lantenix.view.lantenix.channel.subject.SubjectCommentMoreCell;
import com.lantenix.view.lantenix.channel.subject.SubjectCommentTxtCell;
import com.lantenix.view.lantenix.channel.subject.SubjectContentCell;
import com.lantenix.view.lantenix.channel.subject.SubjectDriverCell;
import com.lantenix.view.lantenix.channel.subject.SubjectImgCell;
import com.lantenix.view.lantenix.channel.subject.SubjectLocationCell;
import com.lantenix.view.lantenix.channel.subject.SubjectPersonCell;
import com.lantenix.view.lantenix.channel.subject.SubjectVoteCell;
import com.lantenix.view.lantenix.channel.subject.SubjectZanCell;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class ChannelSubjectAdapter extends ExCommonRcvHaderAdapter<BaseBean> {
    Context        context;
    /**
     * Holds the same list reference that the constructor hands to super; the header methods read
     * it directly.
     */
    ArrayList<BaseBean> mDatas;
    public ChannelSubjectAdapter(Context context,ArrayList<BaseBean> mDatas) {
        super(mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Positions past the end fall back to the last bean, so a header request beyond the list still
     * gets a real id: with 5 items and position 7 it returns the id at index 4. An empty list
     * yields 0, the same id that hides the header when bound.
     */
    @Override
    public long getHeaderId(int position) {
        if(mDatas.isEmpty())
            return 0;
        else if(position >= mDatas.size())
            return mDatas.get(mDatas.size() - 1).getId();
        else
            return mDatas.get(position).getId();

    }

    @NonNull
    @Override
    protected AdapterItem<BaseBean> initItemView(Object mDatas) {
        AdapterItem item = null;
        // The view type arrives as an Object whose toString must be a decimal integer; anything
        // else makes parseInt throw NumberFormatException.
        int type = Integer.parseInt(mDatas.toString());
        // The checks are not chained with else, but each compares against a distinct ordinal, so
        // at most one branch assigns. Reordering the enum constants changes which number selects
        // which cell.
        if(type == Enum_ChannelSubjectDataType.CELL_DRIVER.ordinal()){
            item = new CellDriverView(context);
        }

        if(type == Enum_ChannelSubjectDataType.CELL_COMMENT_MORE.ordinal()){
            item = new SubjectCommentMoreCell(context);
        }

        if(type == Enum_ChannelSubjectDataType.CELL_COMMENT_TXT.ordinal()){
            item = new SubjectCommentTxtCell(context);
        }
        if(type == Enum_ChannelSubjectDataType.CELL_CONTENT.ordinal()){
            item = new SubjectContentCell(context);
        }
        if(type == Enum_ChannelSubjectDataType.CELL_ZAN.ordinal()){
            item = new SubjectZanCell(context);
        }
        if(type == Enum_ChannelSubjectDataType.CELL_IMG.ordinal()){
            item = new SubjectImgCell(context);
        }
        if(type == Enum_ChannelSubjectDataType.CELL_LOCATION.ordinal()){
            item = new SubjectLocationCell(context);
        }
        if(type == Enum_ChannelSubjectDataType.CELL_VOTE.ordinal()){
            item = new SubjectVoteCell(context);
        }
        if(type == Enum_ChannelSubjectDataType.CELL_PERSON.ordinal()){
            item = new SubjectPersonCell(context);
        }
        if(type == Enum_ChannelSubjectDataType.CELL_SUBJECT_DRIVER.ordinal()){
            item = new SubjectDriverCell(context);
        }
        // Hot and new rows share one cell class and are told apart by the mode constant passed in.
        if(type == Enum_ChannelSubjectDataType.CELL_HOT.ordinal()){
            item = new SubjectCommentHotNewCell(context,SubjectCommentHotNewCell.HOT);
        }
        if(type == Enum_ChannelSubjectDataType.CELL_NEW.ordinal()){
            item = new SubjectCommentHotNewCell(context,SubjectCommentHotNewCell.NEW);
        }
        return item;
    }


    // Header id 0 hides the header, 1 shows the "hottest" header, 2 the "newest" one
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder,int position) {
        // An empty list or an out-of-range position returns without touching the view, so a
        // recycled header keeps whatever it showed last.
        if(mDatas.isEmpty() || position >= mDatas.size()) {
            return;
        }else {
            BaseBean model = mDatas.get(position);
            if (model.getId() == 0) {
                holder.itemView.findViewById(R.id.header_layout).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
                TextView tvNama = (TextView) holder.itemView.findViewById(R.id.tv_title);
                ImageView imgIcon = (ImageView) holder.itemView.findViewById(R.id.img_icon);
                // Ids other than 1 and 2 leave the layout visible but skip both branches, so the
                // header keeps its previous title and icon.
                if (model.getId() == 1) {
                    tvNama.setText("最热");
                    imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.lantenix_theme_banksubject_detail_heat0));
                }
                if (model.getId() == 2) {
                    tvNama.setText("最新");
                    imgIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.lantenix_theme_banksubject_detail_order0));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The view is inflated against parent without being attached, which leaves it to the
        // RecyclerView to add.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cell_subject_comment_head, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view){};
    }

}
