/*
 * Lists stories page by page from StoryApi in a pull-to-refresh list and opens the story content
 * screen for a tapped row. onCreate binds the adapter to the shared stories list and sends the
 * first request; StoryListCallback receives the reply and StoryRefreshListener receives pulls. The
 * data-loaded and data-refresh hooks each make the empty view visible with a different type.
 */
package com.lantenix.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.story.StoryAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.story.StoryContentActivity;
import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;
import com.lantenix.model.TagEntity;
import com.lantenix.net.api.StoryApi;
import com.lantenix.view.CCEmptyView;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class StoryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    // Data
    ArrayList<TagEntity> tags;
    public ArrayList<BaseEntity> stories;
    public StoryAdapter adapter;

    // UI
    @ViewInject(R.id.empty_view)
    CCEmptyView emptyView;
    public @ViewInject(R.id.list_story)
    CCListView storyList;

    int page = 1;
    int offset = 0;
    int pageSize = 10;// 默认数量
    /**
     * Sent as the category filter on every request; starts empty.
     */
    public String category = "";

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Only the type passed differs between the two hooks: 0 here, 2 in onDataRefresh.
        emptyView.setType(0);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataRefresh() {
        super.onDataRefresh();
        emptyView.setType(2);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void loadStories() {
        StoryApi
                .getInstance()
                .createRequest(String.valueOf(pageSize),
                        String.valueOf(page),
                        category, new StoryListCallback(StoryActivity.this),
                        this).send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.fragment_story);

        // Models
        stories = new ArrayList<>();
        adapter = new StoryAdapter(this, stories);

        storyList.setAdapter(adapter);
        storyList.setOnItemClickListener(this);
        // refreshListener is a field initialised at construction, so it is already set here even
        // though it is declared at the end of the class.
        storyList.setAbOnListViewListener(refreshListener);

        // Entities
        tags = new ArrayList<>();

        // UI
        navBar = setupNavBar();
        navBar.setTitleText("故事");
        navBar.setLogo(R.drawable.drop_back);

        addRightImageButton(R.drawable.drop_right_btn_select)
                .setOnClickListener(new AddStoryClickListener(this));

        // Loading is started only here, not in onResume, so returning to this screen keeps the
        // current list.
        loadStories();

        emptyView.setOnClickListener(new EmptyViewClickListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Rows sit one ahead of stories indexes, and the item must be a MainEntity or the cast
        // throws; the position extra sent on is the index into stories.
        MainEntity story = (MainEntity) stories.get(position - 1);
        Intent intent = new Intent(this, StoryContentActivity.class);
        intent.putExtra("ppid", story.ppid);
        intent.putExtra("photo", story.photo);
        intent.putExtra("position", (position - 1));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            // Redraws rows from stories so that changes made to the list while another screen was
            // on top become visible.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull listener
     */
    PullListener refreshListener = new StoryRefreshListener(this);

}
