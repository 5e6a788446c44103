/*
 * Shows the upcoming-entry screen for one PK: a header title and image, a vertical timeline, and a
 * grid of entries. onCreate sets up the grid over an empty entity list, then requests the PK
 * detail for the "pkid" extra and page 1 of the entry list, and finally binds the click handlers.
 * Each request gets the activity itself as its callback context. pkInfo stays null until something
 * assigns it, and until then the detail button does nothing.
 */
package com.lantenix.activity.find.pk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.adapter.find.pk.MyPkListAdapter;
import com.lantenix.manager.RequestManager;
import com.lantenix.model.find.pk.InfoTitle;
import com.lantenix.model.find.pk.MyPkListEntity;
import com.lantenix.model.find.pk.PkInfo;
import com.lantenix.model.find.pk.Timeline;
import com.lantenix.net.NetRequest;
import com.lantenix.net.ApiClient;
import com.lantenix.util.TimelineItemBuilder;
import com.lantenix.view.pullview.lib.PullToRefreshGridView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class NextEntryActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.time_layout)
    LinearLayout timeLayout;
    @ViewInject(R.id.doing_btn_detail)
    LinearLayout detailButton;
    @ViewInject(R.id.pull_refresh_grid)
    PullToRefreshGridView gridRefresh;
    private GridView gridView;
    MyPkListAdapter     adapter;
    ArrayList<MyPkListEntity> entities;
    PkInfo              pkInfo;
    /**
     * 1-based page number sent with each list request.
     */
    int                 pageIndex = 1;
    private ImageView  signupButton;

    // 顶部标题
    void showTitle(InfoTitle title) {
        ((TextView) findViewById(R.id.current_poll_doing_text)).setText(title.getPktxt());
        // Loads the title's image URL into doing_img through the activity's bitmap loader.
        ImageView img = (ImageView) findViewById(R.id.doing_img);
        getBitmapUtils().display(img, title.getImage());
    }

    /**
     * Appends one row per Timeline, with its time and title on two lines. For 3 items, count is 3,
     * and only the row at index 2 hides its time_line connector, so the timeline ends at the last
     * item. Null or empty input adds nothing, and rows are appended to what timeLayout already
     * holds.
     */
    void addTimelineItems(ArrayList<Timeline> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int count = items.size();
        int index = 0;
        for (Timeline timeline : items) {
            TimelineItemBuilder builder = new TimelineItemBuilder(this);
            String head = timeline.getTime();
            String tail = timeline.getTitle();
            View lineItemView = builder.build(head + "\n" + tail);
            if (index == count - 1) {
                ImageView timeImage = (ImageView) lineItemView.findViewById(R.id.time_line);
                timeImage.setVisibility(View.GONE);
            }
            timeLayout.addView(lineItemView);
            index++;
        }
    }

    private void initGrid() {
        entities = new ArrayList<MyPkListEntity>();
        // The adapter wraps the same entities list, so filling that list and notifying the adapter
        // updates the grid.
        adapter = new MyPkListAdapter(this, entities);
        gridView = gridRefresh.getRefreshableView();
        gridView.setAdapter(adapter);
        String pkid = getIntent().getStringExtra("pkid");
        NetRequest request = ApiClient.getInstance().loadPkDetail(pkid, new NextEntryLoadCallback(this), this);
        RequestManager.getInstance().addRequest(request);

    }

    /**
     * Must run after initGrid, which assigns gridView, and after signupButton is created in
     * onCreate.
     */
    private void bindListeners() {
        gridView.setOnItemClickListener(new NextEntryItemClickListener(this));
        detailButton.setOnClickListener(this);
        signupButton.setOnClickListener(this);
    }

    private void loadPkList() {
        NetRequest request = ApiClient.getInstance().loadPkList(
                String.valueOf(pageIndex), "12", new PkListLoadCallback(this), this);
        RequestManager.getInstance().addRequest(request);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                Intent intent = new Intent(this, IWantSignupActivity.class);
                startActivity(intent);
                break;
            case R.id.doing_btn_detail:
                // Ignored until the PK detail has loaded; the page address is built from that PK's
                // id.
                if (pkInfo != null) {
                    Intent intent1 = new Intent(this, WebViewActivity.class);
                    intent1.putExtra("url", "http://api.pkhost.example/v2/pk.html?do=detail&pkid=" + pkInfo.getInfo().getPkid());
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.layout_next_entry);
        navBar = setupNavBar();
        navBar.setTitleText("下期报名");
        navBar.setLogo(R.drawable.drop_back);
        // Created before bindListeners, which attaches this activity's click handler to it.
        signupButton = addRightImageButton(R.drawable.pk_btn_baoming_selector);
        initGrid();
        loadPkList();
        bindListeners();
    }
}
