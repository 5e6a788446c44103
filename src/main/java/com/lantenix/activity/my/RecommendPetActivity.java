/*
 * Shows one list of recommended pets and lets the user add the pets selected in the adapter as
 * friends, or skip. onCreate sets the layout, builds the adapter over an empty list, and requests
 * recommendations with a callback holding this activity. The recognize button joins the pids in
 * the adapter's selectedEntities into one comma-separated string for an add-friend request. The
 * jump button closes any open PetInfoActivity and this screen.
 */
package com.lantenix.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.adapter.my.PetSelectionAdapter;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.ActivityManager;
import com.lantenix.model.my.RecommendEntity;
import com.lantenix.net.api.AddFriendRequest;
import com.lantenix.net.api.ApiClient;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Map;

/**
 * 推荐宠物页面
 */
public class RecommendPetActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    /**
     * This list is handed to the adapter and starts empty in initList.
     */
    ArrayList<RecommendEntity> selectedPets = null;
    PetSelectionAdapter adapter;
    @ViewInject(R.id.jump)
    Button jumpButton;
    @ViewInject(R.id.recognize)
    Button recognizeButton;

    private void initList() {
        selectedPets = new ArrayList<RecommendEntity>();
        adapter = new PetSelectionAdapter(this, selectedPets);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
    }

    private void bindClicks() {
        jumpButton.setOnClickListener(this);
        recognizeButton.setOnClickListener(this);
    }

    /**
     * Requests recommendations with an empty string as the first argument.
     */
    private void loadRecommendPets() {
        ApiClient.getInstance()
                .getRecommendPets("", new PetRecommendCallback(this), this)
                .send();
    }

    /**
     * Appends each pid followed by a comma, then cuts off the last character. Example: pids 3 and
     * 7 give "3,7,", then "3,7"; order follows the map's iteration. An empty map would make
     * substring(0, -1) throw, so callers check first.
     */
    private String joinSelectedPids() {
        StringBuffer buf = new StringBuffer();
        for (Map.Entry<Integer, RecommendEntity> e : adapter.selectedEntities.entrySet()) {
            buf.append(e.getValue().getPid()).append(",");
        }
        return buf.substring(0, buf.length() - 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recognize: {
                // This guard keeps joinSelectedPids from running on an empty selection.
                if (adapter.selectedEntities == null || adapter.selectedEntities.isEmpty()) {
                    ToastUtils.show("请选择需要添加好友的宠物！");
                    break;
                }

                AddFriendRequest.getInstance()
                        .addFriends(joinSelectedPids(), "", new AddFriendCallback(this), null, this)
                        .send();
                break;
            }
            case R.id.jump: {
                // Finishes PetInfoActivity if ActivityManager still returns one, then finishes
                // this activity.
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
        setContentView(R.layout.layout_recommend_pet);

        // The adapter must exist before the request and the click bindings, since onClick reads
        // adapter.selectedEntities.
        initList();
        loadRecommendPets();
        bindClicks();
    }
}
