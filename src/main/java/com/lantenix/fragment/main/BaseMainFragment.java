/*
 * Base for the home feed fragments: it flattens feed entries into display rows and maps a tapped
 * row back to the index of its feed entry before opening the detail screen. Subclasses keep the
 * rows built by reCalData in their adapters. starToMainDetailActivity and searchPositionByPpid
 * later read that same list, relying on the view types and oneId values that reCalData wrote.
 */
package com.lantenix.fragment.main;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.lantenix.activity.main.MainDetailActivity;
import com.lantenix.helper.BubbleMouseSync;
import com.lantenix.fragment.BaseFragment;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.CacheManager;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;
import com.lantenix.model.main.PinlunEntity;

import java.util.ArrayList;

/**
 * 首页面fragment父类
 *
 */
public class BaseMainFragment extends BaseFragment {

    public BubbleMouseSync bubbleMouseSync;

    public BaseAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // Redraws visible rows on return to the fragment; both calls are skipped until a subclass
        // has assigned the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            bubbleMouseSync.sync();
        }
    }

    /**
     * An entry with comments expands into itself, one row per comment (view type 3) and a trailing
     * more row (type 4) carrying plnum. For example, an entry with 2 comments yields 4 rows.
     * Comment and more rows take the entry's ppid as oneId so a tap can be traced back to it. An
     * entry without comments becomes type 0 unless it is already type 2.
     */
    public ArrayList<BaseEntity> reCalData(ArrayList<MainEntity> list) {

        ArrayList<BaseEntity> data = new ArrayList<BaseEntity>();

        // Null or empty input gives an empty, non-null list.
        if (list == null || list.isEmpty()) {
            return data;
        }
        for (MainEntity baseEntity : list) {
            if (baseEntity.getComments() != null && !baseEntity.getComments().isEmpty()) {
                data.add(baseEntity);

                // 评论条目
                for (PinlunEntity plEntity : baseEntity.getComments()) {
                    plEntity.setViewType(3);
                    plEntity.setOneId(baseEntity.getPpid());
                    data.add(plEntity);
                }
                // 评论末尾的"更多"条目
                MainEntity mainEntity = new MainEntity();
                mainEntity.setViewType(4);
                mainEntity.setPlnum(baseEntity.getPlnum());

                mainEntity.setOneId(baseEntity.getPpid());
                data.add(mainEntity);
            } else {
                if (baseEntity.getViewType() != 2) {
                    baseEntity.setViewType(0);
                }
                baseEntity.setOneId(baseEntity.getPpid());
                data.add(baseEntity);
            }

        }

        return data;
    }

    /**
     * Scans backward from searchStart to 0 for the nearest MainEntity whose ppid matches and whose
     * isDc is nonzero. For example, a comment at index 5 whose entry sits at index 3 returns 3.
     * Returns -1 for an empty ppid or when nothing matches. searchStart must be a valid index into
     * listEntity.
     */
    protected int searchPositionByPpid(String ppid, int searchStart, ArrayList<BaseEntity> listEntity) {
        if (StringUtils.isEmpty(ppid)) {
            return -1;
        }
        for (int i = searchStart; i >= 0; i--) {

            BaseEntity baseEntity = listEntity.get(i);

            if (baseEntity instanceof MainEntity) {
                MainEntity entity = (MainEntity) baseEntity;
                if (!StringUtils.isEmpty(entity.getPpid()) && entity.getIsDc() != 0) {
                    if (ppid.equals(entity.getPpid())) {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    /**
     * 跳转到主Detail界面
     *
     */
    public void starToMainDetailActivity(int from, int position, ArrayList<BaseEntity> listEntity) {
        CacheManager.getInstance().clearCache();
        // List positions run one ahead of listEntity indices, so position 1 reads entry 0. Rows of
        // type 0 or 1 open directly; other rows resolve to their entry through oneId, and if that
        // fails nothing opens.
        BaseEntity baseEntity = listEntity.get(position - 1);
        int locat = -1;
        if (baseEntity.getViewType() == 0 || baseEntity.getViewType() == 1) {
            locat = position - 1;
        } else {
            if (!StringUtils.isEmpty(baseEntity.getOneId())) {
                locat = searchPositionByPpid(baseEntity.getOneId(), position - 1, listEntity);
            }

        }
        if (locat != -1) {
            Intent intent = new Intent(getActivity(), MainDetailActivity.class);
            // from goes out as the type extra: the friend feed passes 1 and the selected feed
            // passes 0.
            intent.putExtra("position", locat);
            intent.putExtra("type", from);
            startActivity(intent);
        }
    }

}
