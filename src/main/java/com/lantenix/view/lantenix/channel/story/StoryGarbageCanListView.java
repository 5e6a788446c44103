/*
 * Horizontal list of story beans that a caller supplies through addData. Tapping an item opens a
 * two-choice action sheet, and the chosen action is posted on the shared event bus as a
 * StoryAddItemEvent. addData must run before clearData or any tap, because the adapter is created
 * only there.
 */
package com.lantenix.view.lantenix.channel.story;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.adapter.page.StoryReleaseAdapter;
import com.lantenix.bean.ActionSheetEntity;
import com.lantenix.bean.BaseBean;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.StoryAddItemEvent;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.ActionSheet;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc: 故事垃圾桶控件
 */
public class StoryGarbageCanListView extends LinearLayout implements OnItemClickListener {

    @Bind(R.id.list)
    public RecyclerView list;

    @Bind(R.id.layout)
    public LinearLayout layout;

    StoryReleaseAdapter adapter;

    /**
     * Starts empty. addData replaces it with the caller's list by reference, not by copying, so
     * removals made here also show in the caller's list.
     */
    ArrayList<BaseBean> mList = new ArrayList<>();


    public StoryGarbageCanListView(Context context) {
        super(context);
        init(context);
    }

    public StoryGarbageCanListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StoryGarbageCanListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void addData(ArrayList<BaseBean> list1) {
        mList = list1;
        // The adapter is rebuilt on each call and wired to this view as its item click listener.
        adapter = new StoryReleaseAdapter(mList,getContext());
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
    }

    public void clearData() {
        // Empties the shared list in place, so the list the caller passed to addData is emptied
        // too.
        mList.clear();
        adapter.notifyDataSetChanged();
    }

    public void init(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gt_custom_view_listview, this, true);
        ButterKnife.bind(this, view);
        layout.setBackgroundColor(getResources().getColor(R.color.white_ff));
        // Sets the row height to 105 dp converted to pixels, then reassigns the params so the new
        // height takes effect.
        layout.getLayoutParams().height = ViewUtil.dip2px(this.getContext(),105);
        layout.setLayoutParams(layout.getLayoutParams());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list.setLayoutManager(layoutManager);
    }

    @Override
    public void onItemClick(View view, int pos) {
        showAcitionSheet(pos);
    }


    public void showAcitionSheet(final int pos) {

        ArrayList<ActionSheetEntity> entities = new ArrayList<>();
        ActionSheetEntity entity1 = new ActionSheetEntity(0,"还原");
        ActionSheetEntity entity2 = new ActionSheetEntity(1,"删除");
        entities.add(entity1);
        entities.add(entity2);

        ActionSheet.showSheet(getContext(), new ActionSheet.OnActionSheetSelected() {
            @Override
            public void onClick(int whichButton) {
                HashMap<Integer, Object> dataHashMap = new HashMap<Integer, Object>();

                // The bean is read only when a choice is made, using the pos captured when the
                // sheet opened.
                BaseBean bean = mList.get(pos);
                int type = bean.getDataCellType();

                switch (whichButton) {
                    case 0:
                        dataHashMap.put(type, bean);
                        // Key 100 holds the list size minus one as a string, computed before the
                        // removal; with 4 items it holds "3".
                        dataHashMap.put(100, "" + (mList.size()-1));
                        BusProvider.getInstance().post(new StoryAddItemEvent(dataHashMap, type));

                        // The removal comes after the post, so subscribers get the bean while it
                        // is still in the list. The range notify then rebinds the rows that
                        // shifted: removing pos 1 of 4 rebinds 2 rows starting at index 1.
                        mList.remove(pos);
                        adapter.notifyItemRemoved(pos);
                        adapter.notifyItemRangeChanged(pos, mList.size()-pos);
                        break;


                    case 1:
                        // The second choice posts the bean under key -3 with event type -3, and
                        // leaves mList and the adapter unchanged here.
                        dataHashMap.put(-3, bean);
                        BusProvider.getInstance().post(new StoryAddItemEvent(dataHashMap, -3));
                        break;
                    default:
                        break;
                }
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        }, entities);
    }
}
