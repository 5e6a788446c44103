/*
 * Landing screen for PK. It shows a network-loaded list of PK items and two buttons leading to the
 * user's own PKs and votes. initList binds an adapter over an empty items list before loadPkItems
 * sends the request, so the callback, which is given this activity, has an adapter in place to
 * fill. PkHomeItemClickListener handles row taps.
 */
package com.lantenix.activity.find.pk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.adapter.find.pk.PkListAdapter;
import com.lantenix.model.find.pk.PkMovable;
import com.lantenix.net.NetRequest;
import com.lantenix.net.ApiClient;
import com.lantenix.manager.RequestManager;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class PkHomeActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.list)
    ListView list;
    PkListAdapter               adapter;
    /**
     * Backing list shared with the adapter; it starts empty.
     */
    ArrayList<PkMovable>        items;
    @ViewInject(R.id.my_pk)
    Button                      myPkButton;
    @ViewInject(R.id.my_vote)
    Button                      myVoteButton;

    private void bindClickListeners() {
        myPkButton.setOnClickListener(this);
        myVoteButton.setOnClickListener(this);
    }

    private void initList() {
        items = new ArrayList<PkMovable>();
        adapter = new PkListAdapter(this, items);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new PkHomeItemClickListener(this));
    }

    private void loadPkItems() {
        NetRequest request = ApiClient.getInstance().loadPkItems(
                new PkHomeLoadCallback(this), this);
        RequestManager.getInstance().addRequest(request);
    }

    @Override
    public void onClick(View view) {
        // Both buttons require a signed-in user; otherwise a login prompt with an empty message is
        // shown and no screen opens.
        if (!isUserLoggedIn()) {
            showLoginPrompt("");
            return;
        }
        switch (view.getId()) {
            case R.id.my_pk:
                Intent intent1 = new Intent(this, MyPkActivity.class);
                startActivity(intent1);
                break;
            case R.id.my_vote:
                Intent intent2 = new Intent(this, MyVoteActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_find_pk_home);
        navBar = setupNavBar();
        navBar.setTitleText("PK");
        navBar.setLogo(R.drawable.drop_back);
        // The list and adapter must exist before the request is sent.
        initList();
        loadPkItems();
        bindClickListeners();
    }
}
