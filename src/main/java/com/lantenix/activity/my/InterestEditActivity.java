/*
 * Lets the user move interests between an "added" grid and a "more" grid, then returns the chosen
 * ids. initData fills mData with four rows in a fixed order: header, selected grid, header,
 * available grid. The change handler and the finish button read the two grid rows back by index 1
 * and 3, so that order must be kept. Interest change events arrive through the Otto bus and move
 * one attribute between the two lists, updating the grid views found by tag. On the right button,
 * the selected ids are joined with commas into the "ids" extra and returned with RESULT_OK.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.lantenix.R;
import com.lantenix.adapter.page.InterestAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_InterestDataType;
import com.lantenix.bean.my.MD_InterestList;
import com.lantenix.bean.my.MD_InterestTop;
import com.lantenix.bean.user.MD_Attribute;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.InterestChangeEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.view.lantenix.my.CellInterestGridView;
import com.lantenix.view.widget.ExRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣编辑
 */
public class InterestEditActivity extends BaseActivity {

    /**
     * Filled in by the generated binder; a single vertical list holds all four rows.
     */
    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerview;

    InterestAdapter adapter = null;
    /**
     * Passed to the adapter in onCreate, so edits here show up once the adapter is notified.
     */
    ArrayList<BaseBean> mData = new ArrayList<>();
    /**
     * Ids of the interests selected when the screen opened; used only to keep them out of the
     * available list.
     */
    private List<Integer> select = new ArrayList<>();

    /**
     * @param srcGrd  新加入的界面
     * @param dstGrd  删除的界面
     * @param srcData 显示的数据
     * @param dstData 删除的数据
     * @param tmp     传递过来的值
     */
    private void changeInterest(CellInterestGridView srcGrd, CellInterestGridView dstGrd, MD_InterestList srcData, MD_InterestList dstData, MD_Attribute tmp, int position) {
        // The data list is changed before each grid call, so addInterest gets the new last index;
        // for example, 3 items become 4 and the grid is told index 3.
        srcData.getInterests().add(tmp);
        srcGrd.addInterest(srcData.getInterests().size() - 1);
        // position is the item's index in the losing list, taken from the event; the int overload
        // removes by index, not by value.
        dstData.getInterests().remove(position);
        dstGrd.delInterest(position);
    }

    private void initData() {
        Intent it = getIntent();
        // Both extras are parsed as JSON arrays of MD_Attribute.
        String allInterest = it.getStringExtra("allInterest");
        String customInterest = it.getStringExtra("customInterest");
        /**顶部*/
        MD_InterestTop md_top = new MD_InterestTop();
        // Type 0 marks the section for the selected interests and type 1 marks the section for the
        // remaining ones.
        md_top.setDataCellType(Enum_InterestDataType.TOP.ordinal());
        md_top.setType(0);
        md_top.setLable("已添加的兴趣");
        mData.add(md_top);
        MD_InterestList md_interestList = new MD_InterestList();
        md_interestList.setDataCellType(Enum_InterestDataType.GRID.ordinal());
        // A missing or unparsable extra can leave customs null; the selected grid then starts
        // with an empty list.
        ArrayList<MD_Attribute> customs = (ArrayList<MD_Attribute>) JSON.parseArray(customInterest, MD_Attribute.class);
        if (customs == null) {
            customs = new ArrayList<>();
        }
        // Collects the ids of the initially selected interests so the available list can exclude
        // them.
        if (customs != null && !customs.isEmpty()) {
            for (MD_Attribute c : customs) {
                select.add(c.getId());
            }
        }
        md_interestList.setInterests(customs);
        md_interestList.setType(0);
        // The item type strings "select" and "all" are the same strings that change() passes to
        // findViewWithTag.
        md_interestList.setItemType("select");
        mData.add(md_interestList);
        /**顶部*/
        MD_InterestTop md_top_all = new MD_InterestTop();
        md_top_all.setDataCellType(Enum_InterestDataType.TOP.ordinal());
        md_top_all.setType(1);
        md_top_all.setLable("添加更多兴趣");
        mData.add(md_top_all);

        MD_InterestList md_interestList_all = new MD_InterestList();
        md_interestList_all.setDataCellType(Enum_InterestDataType.GRID.ordinal());
        // If this parse yields null, surplus stays empty and the lower grid shows nothing.
        ArrayList<MD_Attribute> allDatas = (ArrayList<MD_Attribute>) JSON.parseArray(allInterest, MD_Attribute.class);
        ArrayList<MD_Attribute> surplus = new ArrayList<>();
        if (allDatas != null && !allDatas.isEmpty()) {
            for (MD_Attribute data : allDatas) {
                // This keeps only interests not already selected; for example, all ids {1,2,3}
                // with select {2} give surplus {1,3}.
                if (!select.contains(data.getId())) {
                    surplus.add(data);
                }
            }
        }
        md_interestList_all.setInterests(surplus);
        md_interestList_all.setType(1);
        md_interestList_all.setItemType("all");
        mData.add(md_interestList_all);
        // initData runs after the adapter is set in onCreate, so this notify reaches a live
        // adapter.
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives events only while registered on the bus, that is between onCreate and onDestroy.
     */
    @Subscribe
    public void change(InterestChangeEvent event) {
        // Type 1 moves an item up from the available list into the selected one; type 0 moves it
        // down the other way.
        int type = event.getType();
        CellInterestGridView selectInterestGrd = (CellInterestGridView) recyclerview.findViewWithTag("select");
        CellInterestGridView allInterestGrd = (CellInterestGridView) recyclerview.findViewWithTag("all");

        // Fixed indices match the row order built in initData: 1 is the selected grid, 3 is the
        // available grid.
        MD_InterestList selectInterest = (MD_InterestList) mData.get(1);
        MD_InterestList allInterest = (MD_InterestList) mData.get(3);
        if (type == 1) {//⬆
            // The selected list and grid gain the event's attribute, and the available list and
            // grid lose the item at the event's position.
            changeInterest(selectInterestGrd, allInterestGrd, selectInterest, allInterest, event.getAttribute(), event.getPosition());
        } else if (type == 0) {//⬇
            changeInterest(allInterestGrd, selectInterestGrd, allInterest, selectInterest, event.getAttribute(), event.getPosition());
        }
        // Row 1 is re-bound whenever exactly one interest is selected after the move, for example
        // after the first interest is added to an empty selection.
        if (selectInterest.getInterests().size() == 1) {
            adapter.notifyItemChanged(1);
        }
    }

    /**
     * The order matters here: the bus is registered and the adapter is attached before initData
     * fills the rows and notifies.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.app_interest_edit_activity);
        setTabTitleTxt("选择兴趣");
        setTabRightBtnTxt("完成");
        BusProvider.getInstance().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new InterestAdapter(this, mData);
        recyclerview.setAdapter(adapter);
        initData();
        getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads row 1 at click time, so it reflects every move made since the screen
                // opened.
                MD_InterestList selectInterest = (MD_InterestList) mData.get(1);
                StringBuffer sb = new StringBuffer();
                ArrayList<MD_Attribute> selected = selectInterest.getInterests();
                if (selected != null && !selected.isEmpty()) {
                    for (MD_Attribute one : selected) {
                        // A comma follows every id and the last one is cut off below; for example,
                        // ids 4 and 7 give "4,7," and then "4,7".
                        sb.append(one.getId()).append(",");
                    }
                }
                Intent it = new Intent();
                String result = sb.toString();
                // An empty selection returns an empty "ids" string.
                if (StrUtil.isEmpty(result)) {
                    it.putExtra("ids", result);
                } else {
                    it.putExtra("ids", result.substring(0, result.length() - 1));
                }
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this finished activity.
        BusProvider.getInstance().unregister(this);
        mData.clear();
        select.clear();
    }
}
