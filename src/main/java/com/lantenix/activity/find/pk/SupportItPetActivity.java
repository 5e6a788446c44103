/*
 * Shows one PK application's card above a paged grid of the friends supporting it. loadEntry takes
 * the application id from the serialized "meEntity" extra, or from the "applyId" string extra, and
 * requests both the application detail and the first friends page. bindEntity fills the card and
 * picks the bar title by comparing the entry's uid with the signed-in user. Pull-to-refresh
 * reloads from page 1 or fetches the next page. Clicks on any card view go to openDetail.
 */
package com.lantenix.activity.find.pk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.main.MainDetailActivity;
import com.lantenix.adapter.find.pk.FriendsGridAdapter;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.find.pk.MyPkListEntity;
import com.lantenix.model.find.pk.QingqiFriendsEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.ApiClient;
import com.lantenix.view.pullview.lib.OnRefreshListener;
import com.lantenix.view.pullview.lib.PullToRefreshGridView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class SupportItPetActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {
    @ViewInject(R.id.pull_refresh_grid)
    PullToRefreshGridView gridRefresh;
    private GridView gridView;
    FriendsGridAdapter friendsAdapter;
    ArrayList<QingqiFriendsEntity> friends;
    /**
     * 1-based friends page number; each page requests 24 friends.
     */
    int pageIndex = 1;
    /**
     * Sent as the "tarid" extra when the detail screen opens.
     */
    String targetUid;
    /**
     * Set once in loadEntry and reused by every refresh.
     */
    private String applyId = null;

    void bindEntity(MyPkListEntity entity) {
        // With no signed-in user, or another user's entry, the title addresses "TA"; only an entry
        // whose uid equals the current user's gets the "my" wording.
        if (UserManager.getInstance().getCurrentUser() == null) {
            navBar.setTitleText("支持TA的伙伴");
        } else if (UserManager.getInstance().getCurrentUser().uid.equals(entity.getUid())) {
            navBar.setTitleText("支持我的伙伴");
        } else {
            navBar.setTitleText("支持TA的伙伴");
        }
        ImageView pkImageView = (ImageView) findViewById(R.id.pk_img);
        ImageView stateImageView = (ImageView) findViewById(R.id.doing_state_img);
        TextView pkNameTextView = (TextView) findViewById(R.id.periods_txt);
        TextView pkContentTextView = (TextView) findViewById(R.id.periods_introduction);
        TextView petNumTextView = (TextView) findViewById(R.id.periods_pet_number_content);
        TextView plnumTextView = (TextView) findViewById(R.id.comments_number);
        TextView zanTextView = (TextView) findViewById(R.id.stand_up_number);
        RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        // Every card view shares the one click handler, so a tap anywhere on the card opens the
        // same detail screen.
        topLayout.setOnClickListener(this);
        pkImageView.setOnClickListener(this);
        pkContentTextView.setOnClickListener(this);
        petNumTextView.setOnClickListener(this);
        plnumTextView.setOnClickListener(this);
        zanTextView.setOnClickListener(this);
        String img = entity.getPhoto();
        String pk_state = entity.getPk_state();
        String title = entity.getTitle();
        String photo_des = entity.getPhoto_des();
        String applyno = entity.getApplyno();
        entity.getVotes();
        String plnum = entity.getPlnum();
        String zan = entity.getZan();
        // States "0" to "4" map to five drawables; for example "2" shows the rematch image. Any
        // other value, or null, leaves the image unchanged because the literal is the receiver of
        // equals.
        if ("0".equals(pk_state)) {
            stateImageView.setImageDrawable(getResources().getDrawable(R.drawable.not_started));
        } else if ("1".equals(pk_state)) {
            stateImageView.setImageDrawable(getResources().getDrawable(R.drawable.heat));
        } else if ("2".equals(pk_state)) {
            stateImageView.setImageDrawable(getResources().getDrawable(R.drawable.rematch));
        } else if ("3".equals(pk_state)) {
            stateImageView.setImageDrawable(getResources().getDrawable(R.drawable.finals));
        } else if ("4".equals(pk_state)) {
            stateImageView.setImageDrawable(getResources().getDrawable(R.drawable.my_pk_settled));
        }
        pkNameTextView.setText(title);
        pkContentTextView.setText(photo_des);
        petNumTextView.setText(applyno);
        zanTextView.setText(zan);
        plnumTextView.setText(plnum);
        getBitmapUtils().display(pkImageView, img);
    }

    private void loadDetail(String applyid) {
        NetRequest request = ApiClient.getInstance().loadApplyDetail(applyid, new FriendsLoadCallback(this),
                this);
        RequestManager.getInstance().addRequest(request);
    }

    private void loadFriends(String applyid) {
        NetRequest request = ApiClient.getInstance().loadApplyFriends(applyid, String.valueOf(pageIndex), "24",
                new FriendsPageCallback(this), this);
        RequestManager.getInstance().addRequest(request);

    }

    private void initGrid() {
        friends = new ArrayList<QingqiFriendsEntity>();
        friendsAdapter = new FriendsGridAdapter(this, friends);
        // The adapter receives this activity as its listener, as well as the pull-to-refresh view.
        friendsAdapter.setListener(this);
        gridRefresh.setOnRefreshListener(this);
        gridView = gridRefresh.getRefreshableView();
        gridView.setAdapter(friendsAdapter);
    }

    private void loadEntry() {
        // The serialized entry takes precedence, and the plain "applyId" extra is read only when
        // it is absent.
        MyPkListEntity entity = (MyPkListEntity) getIntent().getSerializableExtra("meEntity");
        if (entity == null) {
            applyId = getIntent().getStringExtra("applyId");
        } else {
            applyId = entity.getApplyid();
        }
        // Detail and the friends page are separate requests with separate callbacks, so they may
        // finish in either order.
        loadDetail(applyId);
        loadFriends(applyId);
    }

    private void openDetail() {
        Intent intent = new Intent(this, MainDetailActivity.class);
        intent.putExtra("tarid", targetUid);
        // Type 3 is passed together with targetUid as the "tarid" extra.
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        openDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_support_it);
        navBar = setupNavBar();
        navBar.setTitleText("支持TA的伙伴");
        navBar.setLogo(R.drawable.drop_back);
        initGrid();
        loadEntry();
    }

    @Override
    public void onRefresh() {
        // 下拉从第一页重新加载，上拉加载下一页
        if (gridRefresh.isHeaderShown()) {
            // Pull-down starts over from page 1.
            pageIndex = 1;
        } else if (gridRefresh.isFooterShown()) {
            // The page is advanced before the request goes out; a failed load steps pageIndex
            // back, so the next pull asks for the same page again.
            pageIndex++;
        }
        // Both directions reuse the id chosen in loadEntry; after one pull-down and two pull-ups,
        // pageIndex is 3, and page 3 with 24 friends is requested.
        loadFriends(applyId);
    }

}
