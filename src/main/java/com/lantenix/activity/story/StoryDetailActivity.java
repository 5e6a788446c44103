/*
 * Shows one story as a vertical list of typed cells, with a like button, a comment link,
 * background music and a share button. onCreate binds the views, then init fills the list either
 * from a "json" intent extra or from a network load keyed by ppid, and then initEvent wires the
 * buttons. parseJson turns the story payload into the header cell plus the cells built by
 * StoryDataUtil, chooses the theme and music URL, and may start the music download. Like state is
 * kept in step with ZanPinlunNumSyncManager, and the music flags live in SharePrefenceUtil. Two
 * scroll listeners fade the toolbar colour and show or hide the share button.
 */
package com.lantenix.activity.story;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.adapter.view.recyclerview.OnRecyclerViewScrollListener;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.ActionSheetEntity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_StoryData;
import com.lantenix.bean.MD_Zan;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.bean.enums.Enum_StroyDataType;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.XMediaPlayManager;
import com.lantenix.manager.XUserMannager;
import com.lantenix.manager.ZanPinlunNumSyncManager;
import com.lantenix.net.DownloadListener;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetManager;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.PhotoApi;
import com.lantenix.net.request.StoryRequests;
import com.lantenix.util.NetUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.bulr.FastBlur;
import com.lantenix.util.data.StoryDataUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.ActionSheet;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.main.cell.CellDriverView;
import com.lantenix.view.lantenix.story.StoryItemAddressView;
import com.lantenix.view.lantenix.story.StoryItemContentView;
import com.lantenix.view.lantenix.story.StoryItemEndView;
import com.lantenix.view.lantenix.story.StoryItemImgView;
import com.lantenix.view.lantenix.story.StoryItemTheme1View;
import com.lantenix.view.lantenix.story.StoryItemTheme2View;
import com.lantenix.view.lantenix.story.StoryItemTheme3View;
import com.lantenix.view.lantenix.story.StoryItemTimeView;
import com.lantenix.view.lantenix.story.StoryItemWeatherView;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.RippleView;
import com.melnykov.fab.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class StoryDetailActivity extends BaseActivity {
    @Bind(R.id.listView)
    ExRecyclerView listView;
    @Bind(R.id.tool_bar)
    Toolbar tool_bar;
    @Bind(R.id.img_bg_blur)
    ImageView img_bg_blur;
    @Bind(R.id.ripple_zan)
    RippleView ripple_zan;
    @Bind(R.id.ripple_comment)
    RippleView ripple_comment;
    @Bind(R.id.ripple_music)
    RippleView ripple_music;
    @Bind(R.id.ripple_back)
    RippleView ripple_back;
    @Bind(R.id.btn_zan)
    ImageView btn_zan;
    @Bind(R.id.btn_music)
    ImageView btn_music;
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;
    @Bind(R.id.fab)
    FloatingActionButton fab;
    /**
     * Keys the network load, the like request, the comment screen and the shared like store; init
     * replaces it with the "id" extra only when no "json" extra is given.
     */
    String ppid = "1056211";

    /**
     * The same list instance is passed to the adapter, so cells added here are what the list shows
     * once the adapter is notified.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<BaseBean>();
    StoryAaaWaterFallAdapter adapter;
    /**
     * Picks the item view for each cell from a view type that is an Enum_StroyDataType ordinal;
     * parseJson sets the header cell's type to one of the theme ordinals.
     */
    public class StoryAaaWaterFallAdapter extends ExCommonRcvAdapter<BaseBean> {
        Context context;
        ArrayList<BaseBean> mDatas;


        public StoryAaaWaterFallAdapter(Context context, ArrayList<BaseBean> mDatas) {
            super(mDatas);
            this.context = context;
            this.mDatas = mDatas;
        }

        @Override
        @NonNull
        protected AdapterItem<BaseBean> initItemView(Object o) {
            AdapterItem adapterItem = null;
            // The view type arrives as an Object and is read back as an int through its string
            // form, so it must print as a plain integer.
            int type = Integer.parseInt(o.toString());

            // The checks are separate ifs, but a type can equal only one ordinal, so at most one
            // view is built.
            if (type == Enum_StroyDataType.CELL_DRIVER.ordinal()) {
                adapterItem = new CellDriverView(StoryDetailActivity.this.getActivity());
            }
            if (type == Enum_StroyDataType.CELL_ADDRESS.ordinal()) {
                adapterItem = new StoryItemAddressView(StoryDetailActivity.this.getActivity());
            }
            if (type == Enum_StroyDataType.CELL_TIME.ordinal()) {
                adapterItem = new StoryItemTimeView(StoryDetailActivity.this.getActivity());
            }
            if (type == Enum_StroyDataType.CELL_WETHER.ordinal()) {
                adapterItem = new StoryItemWeatherView(StoryDetailActivity.this.getActivity());
            }
            if (type == Enum_StroyDataType.CELL_CONTENT.ordinal()) {
                adapterItem = new StoryItemContentView(StoryDetailActivity.this.getActivity());
            }
            if (type == Enum_StroyDataType.CELL_IMAGE.ordinal()) {
                adapterItem = new StoryItemImgView(StoryDetailActivity.this.getActivity());
            }

            if (type == Enum_StroyDataType.CELL_STORY_END.ordinal()) {
                adapterItem = new StoryItemEndView(StoryDetailActivity.this.getActivity());
            }
            if (type == Enum_StroyDataType.CELL_THEME_1.ordinal()) {
                adapterItem = new StoryItemTheme1View(StoryDetailActivity.this.getActivity());
            }

            if (type == Enum_StroyDataType.CELL_THEME_2.ordinal()) {
                adapterItem = new StoryItemTheme2View(StoryDetailActivity.this.getActivity());
            }
            if (type == Enum_StroyDataType.CELL_THEME_3.ordinal()) {
                adapterItem = new StoryItemTheme3View(StoryDetailActivity.this.getActivity());
            }
            return adapterItem;


        }


    }

    MD_StoryData md_storyData;
    float minHeaderHeight;
    /**
     * The value set here is replaced by the screen width in init before any scrolling happens.
     */
    float headerHeight = 500;

    /**
     * Appends the cells after whatever is already in mDatas (parseJson adds the header first) and
     * refreshes the whole list; an empty list only triggers the refresh.
     */
    public void initData(ArrayList<BaseBean> datas) {

        if (!datas.isEmpty()) {
            mDatas.addAll(datas);
        }
        adapter.notifyDataSetChanged();

    }

    private void init() {


        minHeaderHeight = ViewUtil.dip2px(getActivity(), 50);
        headerHeight = ScreenUtil.defaultCenter().getWidth();
        // The adapter is created before either load path below, because parseJson ends in
        // initData, which calls notifyDataSetChanged on it.
        adapter = new StoryAaaWaterFallAdapter(getActivity(), mDatas);
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The share button starts hidden; only the idle-scroll check in onScrollListener brings it
        // back.
        fab.hide();
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (md_storyData != null) {
                    if (!StrUtil.isEmpty(md_storyData.getShare_target())) {
                        IntentUtil.starIntent(getActivity(), md_storyData.getShare_target());
                    }

                }
            }
        });
        listView.addOnScrollListener(onScrollListener);
        // A "json" extra is parsed at once with isZan false, so the like store is not written and
        // the like and comment buttons are hidden; without it the story is fetched by the "id"
        // extra.
        String jsonStr = getIntent().getStringExtra("json");
        if (StrUtil.isEmpty(jsonStr)) {
            ppid = getIntent().getStringExtra("id");
            sendNet();


        } else {
            ripple_zan.setVisibility(View.GONE);
            ripple_comment.setVisibility(View.GONE);
            parseJson(JSON.parseObject(jsonStr), false);
            view_empty.setVisibility(View.GONE);
        }

        listView.addOnScrollListener(new OnRecyclerViewScrollListener() {
            @Override
            public void onScrollUp() {


            }

            @Override
            public void onScrollDown() {


            }

            @Override
            public void onBottom() {

            }

            // Fades the toolbar background in as the header scrolls away
            @Override
            public void onMoved(int distanceX, int distanceY) {
                float currentHeaderHeight = headerHeight - minHeaderHeight;
                // Example: a screen width of 1080 and a minimum height of 150 give a span of 930;
                // a distance of 465 gives 0.5, so alpha is 127; at 930 or more the value is
                // clamped to 0 and the colour is fully opaque.
                float bgPrecent = (currentHeaderHeight - distanceY) / currentHeaderHeight;
                bgPrecent = Math.max(bgPrecent, 0);
                float ep = 1 - bgPrecent;
                tool_bar.setBackgroundColor(Color.argb((int) (255 * ep), 0xfd, 0x64, 0x66));
            }
        });


    }

    private void initEvent() {
        ripple_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before md_storyData is loaded are ignored.
                if (md_storyData == null) {
                    return;
                }
                // A value of 1 means the user has already liked the story, and only a toast is
                // shown; liking the user's own story is also refused with a toast.
                if (md_storyData.getIs_zan() == 1) {
                    ToastUtil.getInstance().showToast(getActivity(), "您已经赞过这条啦");
                } else {
                    if (XUserMannager.getInstance().checkIsMe(md_storyData.getUser_info().getUid())) {
                        ToastUtil.getInstance().showToast(getActivity(), "不能赞自己");
                    } else {
                        // The request is sent with no listener and the button and model are
                        // updated at once, without waiting for the server's reply.
                        PhotoApi.zanPhoto(getActivity(), ppid, null).send();
                        setBtn_zan(1);
                        md_storyData.setIs_zan(1);
                        MD_ZanList md_zanList = ZanPinlunNumSyncManager.getInstance().getZanNumById(ppid);

                        // The shared store is changed only when it already holds an entry for
                        // ppid; the current user is put at the head of the list and the count,
                        // kept as a string, goes up by one (for example "12" becomes "13").
                        if (md_zanList != null) {
                            MD_Zan md_zan = new MD_Zan();
                            md_zan.setUid(XUserMannager.getInstance().getUserInfo().getUid());
                            md_zan.setAvatar(XUserMannager.getInstance().getUserInfo().getAvatar());
                            if (md_zanList.getZanLists() == null) {
                                ArrayList<MD_Zan> data = new ArrayList<MD_Zan>();
                                data.add(md_zan);
                                md_zanList.setZanLists(data);
                            } else {
                                md_zanList.getZanLists().add(0, md_zan);
                            }
                            md_zanList.setZan_num((Integer.parseInt(md_zanList.getZan_num()) + 1) + "");
                            md_zanList.setIs_zan(1);
                            ZanPinlunNumSyncManager.getInstance().putZanNum(ppid, md_zanList);
                        }
                    }
                }
            }
        });

        btn_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the user has answered the sheet once, each tap shows it; the sheet's
                // handler sets the flag that stops it.
                if (!SharePrefenceUtil.defaultCenter().getBooleanValueForKey("IS_PLAY_STORY_MUSIC_SET")) {
                    showPlaySetSheet();
                }
                // Turning playback off stops the player at once; turning it on downloads the track
                // again, and the download callback starts playback only if the flag is still on.
                isPlayMusic = !isPlayMusic;
                if (!isPlayMusic) {
                    XMediaPlayManager.getInstance().onStop();
                } else {
                    if (isPlayMusic) {
                        if (!StrUtil.isEmpty(music)) {
                            downloadaudio();
                        }
                    }

                }
                setBtn_music(isPlayMusic);
            }
        });
        btn_music.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Flips the stored auto-play flag that onCreate reads; the toast reports the new
                // state.
                boolean is = SharePrefenceUtil.defaultCenter().getBooleanValueForKey("IS_PLAY_MUSIC", false);
                if (is) {
                    ToastUtil.getInstance().showToast(getActivity(), "已关闭自动播放");

                } else {
                    ToastUtil.getInstance().showToast(getActivity(), "已开启自动播放");
                }
                SharePrefenceUtil.defaultCenter().putKeyForBooleanValue("IS_PLAY_MUSIC", !is);
                return true;
            }
        });
        ripple_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ripple_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentPushUtil.pushToMainComment(getActivity(), ppid);
            }
        });
        tool_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the toolbar scrolls the list back to the first cell.
                listView.smoothScrollToPosition(0, true);
            }
        });
    }

    boolean isPlayMusic = true;
    String music = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_detail);
        ButterKnife.bind(this);
        setSupportActionBar(tool_bar);
        setTitle("");
        // Read before init so that parseJson's auto-play check follows the stored choice, which
        // defaults to on.
        isPlayMusic = SharePrefenceUtil.defaultCenter().getBooleanValueForKey("IS_PLAY_MUSIC", true);
        setBtn_music(isPlayMusic);
        init();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag means a download that finishes after this point won't start playback,
        // because didDownLoadSuccess checks it.
        isPlayMusic = false;
        XMediaPlayManager.getInstance().onStop();
        mDatas.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the shared like state each time the screen returns, so the button follows
        // changes stored while it was away; with no entry the button keeps its icon.
        MD_ZanList md_zanList = ZanPinlunNumSyncManager.getInstance().getZanNumById(ppid);
        if (md_zanList != null) {
            setBtn_zan(md_zanList.getIs_zan());
        }
    }

    private void sendNet() {
        NetRequest netRequest = StoryRequests.getStoryItem(this, ppid, new JsonResponseListener() {
            @Override
            public void didSuccess(String url, JSONObject object) {
                // Network data is parsed with isZan true, which updates the like button and seeds
                // the shared like store.
                parseJson(object, true);
                view_empty.setVisibility(View.GONE);
            }

            @Override
            public void didFail(String url, String msg) {
                // The no-network state is shown only when the device is offline; other failures
                // leave the empty view unchanged.
                if (!NetUtil.isNetConnected()) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_NET);
                }
            }
        }).send();
        view_empty.bindLinker(netRequest);
    }

    /**
     * Fetches the track at music through NetManager; failures are ignored, and a finished file is
     * played only if isPlayMusic is still true.
     */
    final void downloadaudio() {
        NetRequest netRequest = new NetRequest(music, new DownloadListener() {
            public void didDownLoading(String url, long current, long total) {

            }

            @Override
            public void didDownLoadSuccess(String url, File file) {
                if (isPlayMusic) {
                    XMediaPlayManager.getInstance().play(file.getAbsolutePath(), null);
                }
            }

            @Override
            public void didDownLoadFail(String url, int code, String msg) {

            }
        });
        NetManager.getInstance().download(netRequest);

    }

    int theme = 1;

    final void parseJson(JSONObject object, boolean isZan) {
        // The story sits under "data", and its template field is itself a JSON string holding the
        // theme "type" and an optional "music" URL.
        md_storyData = JSON.parseObject(object.getString("data"), MD_StoryData.class);
        JSONObject json = JSON.parseObject(md_storyData.getTemplate());
        theme = json.getIntValue("type");
        music = json.getString("music");
        // With no music in the template, the URL is built from the stored STATIC_URL host or a
        // default host, with the theme number in the file name; theme 2 ends in "music_cd2.mp3".
        if (StrUtil.isEmpty(music)) {
            String static_host = SharePrefenceUtil.defaultCenter().getValueForKey("STATIC_URL");
            if (!StrUtil.isEmpty(static_host)) {
                music = String.format("%ssns/v3/story/music_cd%d.mp3", static_host, theme);

            } else {
                music = String.format("%ssns/v3/story/music_cd%d.mp3", "http://static.dev.example/", theme);
            }
        }
        if (isPlayMusic) {
            if (!StrUtil.isEmpty(music)) {
                downloadaudio();
            }
        }
        if (isZan) {
            setBtn_zan(md_storyData.getIs_zan());
            MD_ZanList md_zanList = new MD_ZanList();
            md_zanList.setIs_zan(md_storyData.getIs_zan());
            md_zanList.setZan_num(md_storyData.getZan());
            md_zanList.setPpid(md_storyData.getPpid());
            md_zanList.setZanLists(md_storyData.getZan_list());
            ZanPinlunNumSyncManager.getInstance().putZanNum(md_storyData.getPpid(), md_zanList);

        }
        // The header cell is told how many cell types there are (END's ordinal), and the cell
        // builder is given one less.
        final int count = Enum_StroyDataType.END.ordinal();
        md_storyData.setDataTypeCount(count);
        // Any theme other than 2 or 3 keeps the theme 1 cell set here.
        md_storyData.setDataCellType(Enum_StroyDataType.CELL_THEME_1.ordinal());
        if (theme == 1) {
            md_storyData.setDataCellType(Enum_StroyDataType.CELL_THEME_1.ordinal());
        }
        if (theme == 2) {
            md_storyData.setDataCellType(Enum_StroyDataType.CELL_THEME_2.ordinal());
        }
        if (theme == 3) {
            md_storyData.setDataCellType(Enum_StroyDataType.CELL_THEME_3.ordinal());
        }
        // The header cell goes into mDatas first, so the built cells follow it when initData
        // appends them.
        mDatas.add(md_storyData);
        ArrayList<BaseBean> main_datas = StoryDataUtil.relCalMainData(StoryDetailActivity.this, md_storyData, count - 1);
        initData(main_datas);
    }

    final void setBtn_zan(int is_zan) {
        // Only 0 shows the un-liked icon; any other value shows the liked one.
        if (is_zan == 0) {
            btn_zan.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_menu_zan_nor));
        } else {
            btn_zan.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_menu_zan));
        }
    }

    /**
     * The sheet has a single entry at index 0. Any selection marks the choice as made, index 0
     * also turns auto-play off, and a dialog then explains the long press; cancelling records
     * nothing, so the sheet comes back on the next tap.
     */
    final void showPlaySetSheet() {
        ActionSheetEntity actionSheetEntity1 = new ActionSheetEntity(0, "不再自动播放");
        ArrayList<ActionSheetEntity> arrayList = new ArrayList<>();
        arrayList.add(actionSheetEntity1);
        ActionSheet.showSheet(getActivity(), new ActionSheet.OnActionSheetSelected() {
            @Override
            public void onClick(int whichButton) {
                SharePrefenceUtil.defaultCenter().putKeyForBooleanValue("IS_PLAY_STORY_MUSIC_SET", true);
                if (whichButton == 0) {
                    SharePrefenceUtil.defaultCenter().putKeyForBooleanValue("IS_PLAY_MUSIC", false);
                }
                IocContainer.getShare().get(DialogFactory.class).showMessageDialog(getActivity(), "提示", "长按音乐播放图标\n可以打开或关闭自动播放功能", "我知道了", null);
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        }, arrayList).show();
    }

    /**
     * When playback is on, the icon is cast to AnimationDrawable and started, so icon_btn_music
     * has to be an animation drawable.
     */
    public void setBtn_music(boolean is) {
        if (!is) {
            btn_music.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_music_nor));
        } else {
            btn_music.setImageDrawable(getResources().getDrawable(R.drawable.icon_btn_music));
            ((AnimationDrawable) btn_music.getDrawable()).start();
        }
    }


    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Approximates the scrolled offset from the first visible item's position and height
        private int getScrolledDistance(LinearLayoutManager layoutManager) {
            View topView = layoutManager.getChildAt(0);
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            // Example: with the first visible item at position 2, 400 px tall and its bottom at
            // 150, the result is 3 × 400 − 150 = 1050. This holds only when the cells above are
            // the same height as the top one.
            int scrolledY = (firstItemPosition + 1) * topView.getHeight() - layoutManager.getDecoratedBottom(topView);
            return scrolledY;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The share button appears only after the list stops, the story has a share target,
            // and it has scrolled at least 60 dp; dragging or settling hides it again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (md_storyData != null && !StrUtil.isEmpty(md_storyData.getShare_target())) {
                    int scrolledY = getScrolledDistance(layoutManager);
                    if (scrolledY >= ViewUtil.dip2px(getActivity(), 60)) {
                        fab.show(true);
                        fab.setVisibility(View.VISIBLE);
                    }
                }

            }
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                fab.hide(true);

            }
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                fab.hide(true);

            }
        }
    };

    /**
     * Runs only once per activity because of isBlur. It scales the bitmap to a quarter, makes a
     * mutable copy, blurs it with radius 20, then scales it by the screen height divided by the
     * blurred bitmap's width and shows it behind the content.
     */
    public void blur(Bitmap bkg) {
        if (!isBlur) {
            isBlur = true;
            bkg = FastBlur.scaleBitmap(bkg, 0.25f, 0.25f);
            bkg = bkg.copy(bkg.getConfig(), true);
            bkg = FastBlur.doBlur(bkg, 20, true);
            bkg = FastBlur.scaleBitmap(bkg, ScreenUtil.defaultCenter().getHeight() / bkg.getWidth(),
                    ScreenUtil.defaultCenter().getHeight() / bkg.getWidth());
            img_bg_blur.setImageBitmap(bkg);
        }
    }

    boolean isBlur = false;

    /**
     * Returns this activity; the anonymous listeners and the adapter use it as their context.
     */
    @Override
    public BaseActivity getActivity() {
        return this;
    }
}
