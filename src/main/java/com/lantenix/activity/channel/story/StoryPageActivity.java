/*
 * Cover screen for publishing a story. It shows the cover from the "cover" extra in a
 * CellReleaseStoryPage, lists the image paths from the "urls" extra in a horizontal strip, and
 * binds UploadService. Tapping a strip item makes that image the cover. The right button crops the
 * cover, queues the cover plus every page image with the story data for upload, and closes the
 * screen.
 */
package com.lantenix.activity.channel.story;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.page.ReleaseStoryPageRecyclerAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.release.MD_GridItem;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.service.UploadService;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.lantenix.channel.story.CellReleaseStoryPage;

import java.util.ArrayList;

/**
 * 设置故事封面并发布故事：封面默认第一张图，可从故事的图片中另选并裁剪；
 * 发布时封面和各页图片交给上传服务（类型0 故事）
 */
public class StoryPageActivity extends BaseActivity implements OnItemClickListener {

    ArrayList<String> urls;
    CellReleaseStoryPage page;
    /**
     * Null until the bind completes and again after a disconnect; publishing is refused while it
     * is null.
     */
    UploadService mService;

    ServiceConnection mServieConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mService = ((UploadService.MyBinder) iBinder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_story_page);
        setTabTitleTxt("设置封面");
        getBtn_right().setText("发布");
        getBtn_right().setOnClickListener(this);

        // The "urls" extra must be present, since the loop below and onItemClick read it directly.
        urls = getIntent().getStringArrayListExtra("urls");
        page = new CellReleaseStoryPage(this, getIntent().getStringExtra("cover"));
        page.setBitmap();
        ((ViewGroup) findViewById(R.id.page_box)).addView(page);

        ArrayList<MD_GridItem> items = new ArrayList<MD_GridItem>();
        // Items are built in the same order as urls, so an adapter position indexes urls directly
        // in onItemClick.
        for (String url : urls) {
            MD_GridItem item = new MD_GridItem();
            item.setPath(url);
            items.add(item);
        }
        RecyclerView listView = (RecyclerView) findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ReleaseStoryPageRecyclerAdapter adapter = new ReleaseStoryPageRecyclerAdapter(this, items);
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        // Bound through the application context with BIND_AUTO_CREATE; the matching unbind is in
        // onDestroy.
        bindService(new Intent(getApplicationContext(), UploadService.class), mServieConn, BIND_AUTO_CREATE);
    }

    /** 另选封面 */
    @Override
    public void onItemClick(View view, int position) {
        page.setBitMap(urls.get(position));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_right) {
            // cutStoryPage runs only once the service is bound, and coverFilePath is read only
            // after cutStoryPage returns true.
            if (mService == null || !page.cutStoryPage()) {
                ToastUtil.getInstance().showToast(this, "封面保存失败");
                return;
            }
            // 第一个附件是封面，其后按顺序是各页图片
            ArrayList<MD_GridItem> list = new ArrayList<MD_GridItem>();
            MD_GridItem cover = new MD_GridItem();
            cover.setPath(page.coverFilePath);
            list.add(cover);
            // With urls [a, b] the queued list is [cover, a, b].
            for (String url : urls) {
                MD_GridItem item = new MD_GridItem();
                item.setPath(url);
                list.add(item);
            }
            // The "json" extra must hold an object with a data object. channel_id and party_id
            // from the extras are added to it before it is serialized for the queue.
            JSONObject data = JSON.parseObject(getIntent().getStringExtra("json")).getJSONObject("data");
            data.put("channel_id", getIntent().getStringExtra("id"));
            data.put("party_id", getIntent().getStringExtra("party_id"));
            // Type 0 marks a story upload, and the screen finishes as soon as the job is queued.
            mService.enQueque(0, data.toJSONString(), list);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The bind in onCreate is always made, so there is always one to undo here, before
        // super.onDestroy runs.
        unbindService(mServieConn);
        super.onDestroy();
    }
}
