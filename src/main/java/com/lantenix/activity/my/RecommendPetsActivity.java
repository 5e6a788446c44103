/*
 * Shows recommended pets in header-pinned groups and lets the user add the selected pets as
 * friends, or skip. The request callback is handed this activity and the pet id. addCategory
 * parses a JSON pet array, preselects every pet in the adapter's selectedEntities map, and either
 * appends a new group or replaces the pets of group 0 ("pttype") or group 1 ("dc"). The add and
 * skip buttons work as in the single-list screen, keyed by String pids here. A "refreshPet" event
 * listener is registered on create, and onDestroy clears the groups and selections.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.my.RecommendCatAdapter2;
import com.lantenix.activity.BaseActivity;
import com.lantenix.event.EventCenter;
import com.lantenix.event.EventListener;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.ActivityManager;
import com.lantenix.model.my.RecommendCatEntity;
import com.lantenix.model.my.RecommendEntity;
import com.lantenix.net.api.AddFriendRequest;
import com.lantenix.net.api.ApiClient;
import com.lantenix.view.expandview.PinnedHeaderListView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendPetsActivity extends BaseActivity implements View.OnClickListener {

    private PinnedHeaderListView listView;

    /**
     * This list is shared with the adapter. addCategory assumes index 0 is the "pttype" group and
     * index 1 is the "dc" group when it replaces pets.
     */
    private ArrayList<RecommendCatEntity> categories = null;
    RecommendCatAdapter2 adapter;

    @ViewInject(R.id.jump)
    Button jumpButton;
    @ViewInject(R.id.recognize)
    Button recognizeButton;

    /**
     * Registered in onCreate under the "refreshPet" event.
     */
    EventListener refreshListener = new RefreshPetListener(this);

    /**
     * 设置列表内容
     */
    void addCategory(String type, String typeCategroy, String dcCategory, String title) {
        // An empty JSON string adds nothing and selects nothing.
        if (StringUtils.isEmpty(type)) {
            return;
        }

        List<RecommendEntity> petList = JSON.parseArray(type, RecommendEntity.class);
        RecommendCatEntity rec = new RecommendCatEntity();
        rec.setTitle(title);

        // Any value other than "pttype", including null, gives type "dc".
        if ("pttype".equals(typeCategroy)) {
            rec.setType("pttype");
        } else {
            rec.setType("dc");
        }

        // An empty or null parse result returns before any pet is selected or any group is added.
        if (petList == null || petList.isEmpty()) {
            return;
        }

        // Every parsed pet starts selected. Keys are pids, so a duplicate pid replaces the earlier
        // entry.
        for (RecommendEntity pcle : petList) {
            pcle.setSelected(true);
            adapter.selectedEntities.put(pcle.getPid(), pcle);
        }

        // With no dcCategory, the new group is appended with its title. Otherwise rec and title
        // are dropped and an existing group's pets are replaced. Example: typeCategroy "pttype"
        // with a non-empty dcCategory calls categories.get(0).setEntitys(petList), which needs
        // that index to exist.
        if (StringUtils.isEmpty(dcCategory)) {
            rec.setEntitys(petList);
            categories.add(rec);
        } else {
            if ("pttype".equals(typeCategroy)) {
                categories.get(0).setEntitys(petList);
            } else {
                categories.get(1).setEntitys(petList);
            }
        }
    }

    /**
     * The same petId goes to the request and to the callback.
     */
    final void loadPets(String petId) {
        ApiClient.getInstance()
                .getRecommendPets(petId, new PetListCallback(this, petId), this)
                .send();
    }

    /**
     * Same joining as in RecommendPetActivity: "a,b,". loses its last comma. The map must be
     * non-empty, which onClick checks.
     */
    private String joinSelectedPids() {
        StringBuffer buf = new StringBuffer();
        for (Map.Entry<String, RecommendEntity> e : adapter.selectedEntities.entrySet()) {
            buf.append(e.getValue().getPid()).append(",");
        }
        return buf.substring(0, buf.length() - 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recognize: {
                // This guard keeps joinSelectedPids off an empty map.
                if (adapter.selectedEntities == null || adapter.selectedEntities.isEmpty()) {
                    ToastUtils.show("请选择需要添加好友的宠物！");
                    break;
                }

                // 提交选中的宠物，添加好友
                AddFriendRequest.getInstance()
                        .addFriends(joinSelectedPids(), "", new AddFriendsCallback(this), null, this)
                        .send();

                break;
            }
            case R.id.jump: {
                // 关闭宠物信息页面和当前页面
                BaseActivity a = ActivityManager.getInstance()
                        .getActivity(PetInfoActivity.class);
                if (a != null) {
                    a.finish();
                }
                this.finish();

                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recommend_page);

        listView = (PinnedHeaderListView) findViewById(R.id.list);
        // Both pull gestures are turned off, so this list has no refresh or load-more.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);

        // categories and the adapter must exist before loadPets, because addCategory writes to
        // both.
        categories = new ArrayList<RecommendCatEntity>();
        adapter = new RecommendCatAdapter2(categories, this);
        listView.setAdapter(adapter);

        // 加载推荐宠物
        loadPets("");

        // 注册刷新宠物事件
        EventCenter.getInstance()
                .register(this, "refreshPet", refreshListener);

        jumpButton.setOnClickListener(this);
        recognizeButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the groups and preselected pets held by the adapter.
        categories.clear();
        if (adapter.selectedEntities != null) adapter.selectedEntities.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses return false without reaching super.onKeyDown, so this screen does not pass
        // the back key to the base handling; the jump button closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
