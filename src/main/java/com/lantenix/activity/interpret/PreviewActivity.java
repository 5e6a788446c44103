/*
 * Shows a swipeable preview of the image paths passed in as "urls", lets the user tick or untick
 * each one, and forwards the ticked subset. onCreate builds one PhotoView per path and tags it
 * with a one-entry map from that path to a checked flag that starts true; these tags are the only
 * record of the choice. The page listener and the selected button read and flip the flag at
 * currentPage. The right button snapshots all paths, collects the checked ones, posts them on the
 * bus and hands them to RotatePictureTaskQueue, whose onAllFinsh callback routes them by pageType
 * to the next screen or back as a result.
 */
package com.lantenix.activity.interpret;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lantenix.activity.channel.facialexpression.CropImageActivity;
import com.lantenix.activity.channel.story.StoryAddItemActivity;
import com.lantenix.adapter.multiimg.PreviewPagerAdapter;
import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.dialog.loading.LoadingDialog;
import com.lantenix.fragment.interpret.MultiImageFragment;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.MultiSelectedChangeEvent;
import com.lantenix.task.RotatePictureTaskQueue;
import com.lantenix.task.RotatePictureTaskQueue.TaskOnFinshCallBack;
import com.lantenix.task.Task;
import com.lantenix.util.AppLogUtil;
import com.lantenix.view.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 多图预览
 */
public class PreviewActivity extends BaseActivity implements View.OnClickListener, TaskOnFinshCallBack {

    /**
     * One view per entry of resultList at the same index; each view's tag is the map holding that
     * path's checked flag.
     */
    ArrayList<View> views;
    private PreviewPagerAdapter adapter;
    /**
     * Count of ticked images. It starts at the size of resultList because every image begins
     * checked, and each toggle moves it by one.
     */
    private int selectedNum;
    private String id;
    private String title;
    /**
     * Snapshot of every previewed path, taken when the right button is pressed; null until then.
     */
    private String[] srcUrlArray = null;

    /**
     * Completion of a single image from the rotate queue is ignored; only onAllFinsh acts.
     */
    @Override
    public void oneFinsh(String oldPath, String newPath) {

    }

    /**
     * Copies srcUrlArray into a new list, or returns an empty list if no snapshot was taken, so
     * the result can be put straight into an intent.
     */
    private ArrayList<String> getOldUrls() {
        ArrayList<String> oldUrls = new ArrayList<String>();
        if (srcUrlArray != null) {
            for (String oldUrl : srcUrlArray) {
                oldUrls.add(oldUrl);
            }
        }
        return oldUrls;
    }

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * All paths from the "urls" extra in page order; an index here is also the index into views
     * and the ViewPager.
     */
    ArrayList<String> resultList;
    /**
     * Checked subset saved by the right button so that onAllFinsh, which runs later, can send it
     * on.
     */
    private ArrayList<String> selectedList;


    private void initEvent() {
        selected_btn.setOnClickListener(this);
        getBtn_back().setOnClickListener(this);
        getBtn_right().setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int index) {
                super.onPageSelected(index);
                // currentPage must be set before the flag lookup below, and onClick relies on it
                // too.
                currentPage = index;
                // Example: moving to the third of five pages shows 3/5.
                setTabTitleTxt((index + 1) + "/" + resultList.size());
                // Reads the flag stored in this page's tag map under its own path, so the button
                // icon shows the earlier choice when the user swipes back to an image.
                boolean isChecked = (Boolean) ((Map) views.get(currentPage).getTag()).get(resultList.get(currentPage));
                if (!isChecked) {
                    selected_btn.setImageResource(R.mipmap.selected_not);
                } else {
                    selected_btn.setImageResource(R.mipmap.selected);
                }
            }
        });
    }

    @Bind(R.id.selected_btn)
    ImageView selected_btn;
    @Bind(R.id.sel_all_num)
    TextView sel_all_num;
    LoadingDialog loading;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.selected_btn:

                // The map and the path come from the same index, so the path is the map's only
                // key.
                Map map = (Map) views.get(currentPage).getTag();
                String url = resultList.get(currentPage);
                boolean isChecked = (Boolean) map.get(url);
                if (isChecked) {
                    selectedNum--;
                    map.put(url, false);
                    selected_btn.setImageResource(R.mipmap.selected_not);
                } else {
                    selectedNum++;
                    map.put(url, true);
                    selected_btn.setImageResource(R.mipmap.selected);
                }
                // Example: with four images, all checked at start, unticking one shows 完成:3/9.
                sel_all_num.setText("完成:" + selectedNum + "/9");
                break;

            case R.id.btn_right:
                loading.showLoading();
                loading.setLoadingText("正在努力处理图片...");
                // setArrayData runs first so that getOldUrls can later report every previewed
                // path, not only the checked ones.
                setArrayData();
                // Collects the checked paths and posts them on the bus; this local variable hides
                // the field, which still holds all paths.
                ArrayList<String> resultList = resetData();
                selectedList = resultList;
                RotatePictureTaskQueue instance = RotatePictureTaskQueue.getInstance();
                // The callback is set before the paths are handed over, so the queue reports back
                // to this activity.
                instance.setTaskOnFinshCallBack(this);
                instance.jugdeDigress(this, resultList);
                break;

            case R.id.btn_back:
                // Back still posts the checked list on the bus before closing, but starts no
                // rotation.
                resetData();
                finish();
                break;

        }
    }


    /**
     * Index of the page on screen; it starts at 0 to match the first page shown.
     */
    int currentPage = 0;

    /**
     * Stays -1 until onCreate reads the extra, where a missing value falls back to BASICS.
     */
    private int pageType = -1;


    @Override
    public void onAllFinsh(int size) {
        AppLogUtil.log_i(MultiImageFragment.class.getSimpleName(), pageType + "");

        // Nothing happens unless the queue reports a size of exactly 1.
        if (size == 1) {
            loading.dismissLoading();
            // Passes only the checked subset chosen when the finish button was pressed.
            ArrayList<String> resultList = selectedList;
            Intent intent = null;
            // When the activity was opened with edit set, the checked and original paths go back
            // to the caller as the result and no screen is started.
            if (getIntent().getBooleanExtra("edit", false)) {
                Intent _Itent = new Intent();
                _Itent.putStringArrayListExtra("urls", resultList);
                _Itent.putStringArrayListExtra("oldUrls", getOldUrls());
                getActivity().setResult(RESULT_OK, _Itent);
                getActivity().finish();
                return;
            }

            // Each page type picks its next screen; FACI and STICKER both open the crop screen and
            // carry the page type with them.
            if (pageType == Enum_PageType.BASICS.ordinal()) {
                intent = new Intent(getActivity(), BasicReleaseActivity.class);
                intent.putExtra("pageType", Enum_PageType.BASICS.ordinal());
            }

            else if (pageType == Enum_PageType.STORY.ordinal()) {
                intent = new Intent(getActivity(), StoryAddItemActivity.class);
            }

            else if (pageType == Enum_PageType.FACI.ordinal()) {
                intent = new Intent(getActivity(), CropImageActivity.class);
                intent.putExtra("pageType", pageType);
            }

            else if (pageType == Enum_PageType.STICKER.ordinal()) {
                intent = new Intent(getActivity(), CropImageActivity.class);
                intent.putExtra("pageType", pageType);
            }

            else if (pageType == Enum_PageType.OTHER.ordinal()) {
                // OTHER returns the checked paths to the caller together with the index and
                // newImage extras it was given, which default to 0 and true.
                Intent pickImageIntent = new Intent();
                pickImageIntent.putExtra("urls", resultList);
                pickImageIntent.putExtra("index", getIntent().getIntExtra("index", 0));
                pickImageIntent.putExtra("newImage", getIntent().getBooleanExtra("newImage", true));
                getActivity().setResult(Activity.RESULT_OK, pickImageIntent);
                getActivity().finish();
                return;
            }

            intent.putStringArrayListExtra("urls", resultList);
            intent.putStringArrayListExtra("oldUrls", getOldUrls());
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            //同步图片选择数量
            intent.putExtra("select_count_mode", getIntent().getIntExtra("select_count_mode", 1));
            // Missing values default to mode 1 and a maximum of 9.
            intent.putExtra("max_select_count", getIntent().getIntExtra("max_select_count", 9));
            startActivity(intent);

            getActivity().finish();
            // refreshUri runs after finish is requested and walks the full resultList, not just
            // the checked subset.
            refreshUri();
        }
    }

    /**
     * Sends one media-scanner broadcast per previewed path, each built as a file Uri, so the
     * gallery picks up the files at those paths.
     */
    private void refreshUri() {
        for (String path : resultList) {
            final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            final File f = new File(path);
            final Uri uri = Uri.fromFile(f);
            // 通知图库更新
            intent.setData(uri);
            getActivity().sendBroadcast(intent);
        }
    }


    /**
     * Walks resultList and views in step, with j as the shared index, and keeps each path whose
     * tag flag is true. Example: paths a, b, c with b unticked give [a, c]. An empty result is
     * still posted.
     */
    private ArrayList<String> resetData() {
        ArrayList<String> selecteds = new ArrayList<String>();
        int j = 0;
        for (String url : resultList) {
            Map map = (Map) views.get(j).getTag();
            boolean isChecked = (Boolean) map.get(url);
            if (isChecked) {
                selecteds.add(url);
            }
            j++;
        }
        BusProvider.getInstance().post(new MultiSelectedChangeEvent(selecteds));
        return selecteds;
    }

    /**
     * Copies every path in resultList into srcUrlArray in page order, whether it is checked or
     * not.
     */
    private void setArrayData() {
        srcUrlArray = new String[resultList.size()];
        int i = 0;
        for (String url : resultList) {
            srcUrlArray[i] = url;
            i++;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before viewPager and sel_all_num are used below.
        setLyContentByLayoutId(this, R.layout.activity_preview);
        // Created here because onClick and onAllFinsh both show or dismiss it.
        loading = new LoadingDialog(getActivity());
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        pageType = intent.getIntExtra("pageType", Enum_PageType.BASICS.ordinal());
        resultList = getIntent().getStringArrayListExtra("urls");
        // Without a "urls" extra, no pages, views or listeners are set up.
        if (resultList != null) {
            setTabTitleTxt("1/" + resultList.size());
            views = new ArrayList<View>();

            for (String imgUrl : resultList) {

                AppLogUtil.log_i(PreviewActivity.class.getSimpleName(), imgUrl);
                // Every image starts checked, so the count ends at the list size.
                selectedNum++;
                PhotoView imageView = new PhotoView(this);
                Map map = new HashMap();
                map.put(imgUrl, true);
                imageView.setTag(map);
                views.add(imageView);
            }
            adapter = new PreviewPagerAdapter(views, this);
            viewPager.setAdapter(adapter);
            sel_all_num.setText("完成:" + selectedNum + "/9");
            // initEvent runs after views and the adapter exist, because its listeners read them.
            initEvent();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in onResume.
        BusProvider.getInstance().unregister(this);
        Task.shutDownExecute();
        if (resultList != null) resultList.clear();
        if (views != null) views.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again on every resume; onDestroy unregisters.
        BusProvider.getInstance().register(this);
    }

}
