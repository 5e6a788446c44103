/*
 * Lets the user build a story as an ordered list of items (images, text, time, weather, address)
 * in a three-column grid that can be reordered by dragging, then validates it and opens a preview
 * or the next publishing step. The bottom bar and the per-item action sheet both route through
 * addFragment, which swaps one editor fragment into an overlay container or starts the image
 * picker, the date picker or the preview. Editors report back through StoryAddItemEvent on the
 * bus, which changeData handles. The shared field mSelectPositon decides whether that result
 * replaces an existing item or is appended. Deleted items move to darbageList, behind a count
 * badge, and getUrls rebuilds removeUrls each time it runs.
 */
package com.lantenix.activity.channel.story;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.activity.interpret.MeiHuaActivity;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.activity.story.StoryDetailActivity;
import com.lantenix.adapter.draghelper.OnStartDragListener;
import com.lantenix.adapter.draghelper.SimpleFullWindowItemTouchHelperCallback;
import com.lantenix.adapter.draghelper.SimpleFullWindowItemTouchHelperCallback.ChangeLocation;
import com.lantenix.adapter.draghelper.SimpleItemTouchHelperCallback.RecyclingImageShowByState;
import com.lantenix.adapter.page.StoryReleaseAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.ActionSheetEntity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_StoryItem;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.bean.enums.Enum_RequestCode;
import com.lantenix.bean.enums.Enum_StroyDataType;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.niftydialogeffects.Effectstype;
import com.lantenix.dialog.niftydialogeffects.effects.BaseEffects;
import com.lantenix.fragment.story.StoryAddAddressFragment;
import com.lantenix.fragment.story.StoryAddTextFragment;
import com.lantenix.fragment.story.StoryAddWeatherFragment;
import com.lantenix.fragment.story.StoryGarbageCanFragment;
import com.lantenix.interfase.WheelViewDatePikerListener;
import com.lantenix.ioc.IocContainer;
import com.lantenix.listener.OnItemClickListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.StoryAddItemEvent;
import com.lantenix.util.ImageUtility;
import com.lantenix.util.StrUtil;
import com.lantenix.util.TimeUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.data.StoryPreviewDataUtil;
import com.lantenix.view.ActionSheet;
import com.lantenix.view.WheelViewDatePickerSheet;
import com.lantenix.view.lantenix.channel.story.ReleaseStoryBottombar;
import com.lantenix.view.widget.EditTextDel;
import com.lantenix.view.widget.TextView;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑故事条目的界面
 */
public class StoryAddItemActivity extends BaseActivity implements
        OnStartDragListener, ChangeLocation, RecyclingImageShowByState,
        OnItemClickListener {

    @Bind(R.id.story_theme)
    EditTextDel story_theme;

    @Bind(R.id.list)
    RecyclerView list;

    @Bind(R.id.bottom_bar)
    LinearLayout bottom_bar;


    /**
     * Overlay that hosts whichever editor addFragment attaches; changeData and the preview branch
     * hide it again.
     */
    @Bind(R.id.fragment)
    public FrameLayout fragment;

    /**
     * Tapping it opens the garbage fragment, but only while darbageList holds at least one item.
     */
    @Bind(R.id.ecyclingbox)
    public ImageView ecyclingbox;//回收站

    /**
     * Badge showing the size of darbageList; it is hidden when the list becomes empty.
     */
    @Bind(R.id.numtext)
    public TextView numtext;//数量

    private GridLayoutManager manager;

    StoryReleaseAdapter adapter;

    private DefaultItemAnimator animator;

    private ItemTouchHelper mItemTouchHelper;

    /**
     * Backing list shared with the adapter; every mutation must be followed by a notify call, and
     * all positions used by the action sheet, del, changeData and onActivityResult index into it.
     */
    ArrayList<BaseBean> mList = new ArrayList<BaseBean>();

    boolean isInit = false;

    /**
     * -1 means the next editor result from changeData is appended as a new item; any other value
     * is the index of the item being edited, set by the action sheet and reset by addFragment when
     * clear is true.
     */
    int mSelectPositon = -1;

    private boolean mEditImageDes = false;

    /**
     * Deleted items, newest first because del inserts at index 0; the same list object is handed
     * to the garbage fragment.
     */
    ArrayList<BaseBean> darbageList=new ArrayList<>();

    private FragmentManager fragmentManager;

    /**
     * Maps each image URL to its index in mList and is rebuilt by every getUrls call; if a URL
     * appears twice, only its last index is kept.
     */
    HashMap<String,Integer> removeUrls=new HashMap<>();


    /**
     * The adapter calls this from a drag handle, and it forwards the holder to the ItemTouchHelper
     * created in onCreate.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void callBack(float x, float y) {
    }

    /**
     * Registered as the drag callback's ChangeLocation and also called after appends; it rebinds
     * the whole grid rather than a single range.
     */
    @Override
    public void changeed() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLyContentByLayoutId(this, R.layout.ac_edit_story);

        setTabTitleTxt(getResources().getString(R.string.write_story));
        setTabRightBtnTxt("下一步");

        // addFragment uses this manager to look up editors by tag.
        fragmentManager = getSupportFragmentManager();

        // Registering makes changeData receive StoryAddItemEvent; onDestroy undoes it.
        BusProvider.getInstance().register(this);

        // initEvent sets a listener on ecyclingbox, so the bound views must exist by this point.
        initEvent();

        // The adapter holds the same mList instance, so changes made here are visible to it once
        // notified.
        adapter = new StoryReleaseAdapter(mList, this);

        manager = new GridLayoutManager(this, 3);

        animator = new DefaultItemAnimator();

        list.setLayoutManager(manager);

        list.setItemAnimator(animator);

        adapter.setOnItemClickListener(this);

        list.setAdapter(adapter);

        // The callback moves items in the adapter while dragging; setChangeLocation(this) routes
        // its change notice to changeed.
        SimpleFullWindowItemTouchHelperCallback itemTouchHelperCallback = new SimpleFullWindowItemTouchHelperCallback(
                adapter);

        itemTouchHelperCallback.setChangeLocation(this);

        mItemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);

        mItemTouchHelper.attachToRecyclerView(list);

        // Each bottom-bar position is passed straight through as the addFragment type with clear
        // true: position 0 opens the picker, 1 text, 2 time, 3 weather, 4 address, 5 preview.
        ReleaseStoryBottombar releaseStoryBottombar = new ReleaseStoryBottombar(
                this);

        releaseStoryBottombar.adapter
                .setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        addFragment(position, true, "", -1, -1);
                    }
                });

        bottom_bar.addView(releaseStoryBottombar);

        // Images preselected in the launch intent's "urls" extra become the first grid items.
        showSelectImage(getIntent());

        MobclickAgent.onEvent(this, "event_edit_storyitem");

    }

    /**
     * 按类型打开对应的添加界面
     *
     * @param type 0 选图, 1 文字, 2 时间, 3 天气, 4 地址, 5 预览, 100 回收站
     * @param clear 为 true 时表示新增而非编辑
     * @param data 编辑时的原有内容
     */
    final void addFragment(int type, boolean clear, String data, int index,
                           int dataType) {


        // Resetting makes the next editor result an append instead of an overwrite of the
        // previously edited item.
        if (clear) {
            mSelectPositon = -1;
        }

        fragment.setVisibility(View.VISIBLE);

        // Editors are found by tag so an existing instance is reused instead of stacking a
        // duplicate in the container.
        StoryAddTextFragment addTextFragment = (StoryAddTextFragment) fragmentManager.findFragmentByTag("addStoryText");

        StoryAddAddressFragment addAddressFragment = (StoryAddAddressFragment) fragmentManager.findFragmentByTag("addStoryAddress");

        StoryAddWeatherFragment addWeatherFragment = (StoryAddWeatherFragment) fragmentManager.findFragmentByTag("addStoryWeather");

        StoryGarbageCanFragment garbage = (StoryGarbageCanFragment) fragmentManager.findFragmentByTag("addStoryGracan");


        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        // All editors are detached first, so after the commit only the one chosen below is
        // attached.
        if (addTextFragment != null) {
            fragmentTransaction.detach(addTextFragment);
        }

        if (addAddressFragment != null) {
            fragmentTransaction.detach(addAddressFragment);
        }


        if (addWeatherFragment != null) {
            fragmentTransaction.detach(addWeatherFragment);
        }

        if (garbage != null) {
            fragmentTransaction.detach(garbage);
        }

        // The picker receives the launch extras, falling back to 25 and 9 for the count limits,
        // plus the current image URLs as default_result. Its result returns through
        // onActivityResult to showSelectImage.
        if (type == 0) {

            Intent launchIntent = getIntent();

            String title = launchIntent.getStringExtra("title");

            String id = launchIntent.getStringExtra("id");

            int tabIndex = launchIntent.getIntExtra("index", 0);

            int max_select_count = launchIntent.getIntExtra("max_select_count", 25);

            int select_count_mode = launchIntent.getIntExtra("select_count_mode", 9);

            int pageType = launchIntent.getIntExtra("pageType",
                    Enum_PageType.STORY.ordinal());

            Intent intent = new Intent(this, MultiImageActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("id", id);
            intent.putExtra("index", tabIndex);
            intent.putExtra("edit", true);
            intent.putExtra("max_select_count", max_select_count);
            intent.putExtra("select_count_mode", select_count_mode);
            // getUrls also refreshes removeUrls, which showSelectImage relies on when the picker
            // returns.
            intent.putExtra("default_result", getUrls());
            intent.putExtra("pageType", pageType);
            startActivityForResult(intent, Enum_RequestCode.REQUEST_CODE_STORY_DICM.ordinal());

        } else if (type == 1) {

            // On first use the editor is added under its tag; later it is re-attached after the
            // detach above.
            if (addTextFragment == null) {
                addTextFragment = new StoryAddTextFragment();
                fragmentTransaction.add(R.id.fragment, addTextFragment,
                        "addStoryText");
            } else {
                fragmentTransaction.attach(addTextFragment);
            }

            // When editing, the editor is prefilled with the current text and item index; a new
            // entry gets an empty string and index -1.
            if (!clear) {
                addTextFragment.setData(data, index, dataType);
            } else {
                addTextFragment.setData("", -1, dataType);

            }


        } else if (type == 2) {
            // Time uses a date sheet rather than a fragment, so this branch commits only the
            // detaches above.
            WheelViewDatePickerSheet.showDatePicker(this, new WheelViewDatePikerListener() {
                @Override
                public void complate(String data) {

                    // The item is appended only when TimeUtil.timeIsSmallNow returns false;
                    // otherwise a toast is shown and mList is unchanged.
                    boolean timeIsSmallNow = TimeUtil.timeIsSmallNow(data);
                    if (!timeIsSmallNow) {
                        MD_StoryItem storyItemBean = new MD_StoryItem();
                        storyItemBean.setType(Enum_StroyDataType.CELL_TIME.ordinal());
                        storyItemBean.setDataCellType(Enum_StroyDataType.CELL_TIME.ordinal());
                        storyItemBean.setContent(data);
                        // This always appends at the end, whatever mSelectPositon holds.
                        mList.add(storyItemBean);
                        adapter.notifyItemInserted(mList.size() - 1);
                        changeed();
                    } else {
                        ToastUtil.getInstance()
                                .showToast(
                                        StoryAddItemActivity.this,
                                        "时间必须小于当前时间！");
                    }
                }
            });

        } else if (type == 4) {
            if (addAddressFragment == null) {
                addAddressFragment = new StoryAddAddressFragment();
                fragmentTransaction.add(R.id.fragment, addAddressFragment,
                        "addStoryAddress");
            } else {
                fragmentTransaction.attach(addAddressFragment);
            }
            if (!clear) {
                addAddressFragment.setData(data, index);
            } else {
                addAddressFragment.setData("", -1);
            }
        } else if (type == 3) {

            // Unlike the text and address editors, the weather editor receives no setData call
            // here.
            if (addWeatherFragment == null) {
                addWeatherFragment = new StoryAddWeatherFragment();
                fragmentTransaction.add(R.id.fragment, addWeatherFragment,
                        "addStoryWeather");
            } else {
                fragmentTransaction.attach(addWeatherFragment);
            }

        } else if (type == 100) {

            if (garbage == null) {

                garbage = new StoryGarbageCanFragment();

                fragmentTransaction.add(R.id.fragment, garbage,
                        "addStoryGracan");
            } else {
                fragmentTransaction.attach(garbage);
            }

            // The garbage fragment gets the live darbageList, not a copy made here.
            garbage.addData(darbageList);

        } else if (type == 5) {

            // Preview uses no editor, so the container is hidden before validation.
            fragment.setVisibility(View.GONE);

            ArrayList<String> urls = getUrls();

            String title=story_theme.getText().toString();

            if(StrUtil.isEmpty(title))
            {
                ToastUtil.getInstance().showToast(this,"请添加故事标题!");
                return;
            }

            // Titles are limited to 25 trimmed characters here; onClick allows 20.
            if(title.trim().length()>25)
            {
                ToastUtil.getInstance().showToast(this,"故事标题为1-25位!");
                return;
            }

            // The check for at least five images also guarantees that urls.get(0) below exists and
            // serves as the cover.
            if (urls.size() < 5) {
                ToastUtil.getInstance()
                        .showToast(this, "图片至少5张!");
                return;
            }


            Intent intent = new Intent(this, StoryDetailActivity.class);

            intent.putExtra("json", StoryPreviewDataUtil.getJson(title,urls.get(0),mList));

            startActivity(intent);

            // This return, like the validation returns above, skips the commit, so the detaches
            // queued earlier are discarded.
            return;

        }


        // commitAllowingStateLoss does not throw if the activity state was already saved, though
        // the change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 添加到垃圾袋
     *
     * @param itemBean 被删除的条目
     * @param index 条目在列表中的位置
     */
    final void del(BaseBean itemBean, int index) {

        // Inserting at 0 keeps the most recently deleted item first in the garbage view.
        darbageList.add(0, itemBean);

        numtext.setText("" + darbageList.size());

        if (numtext.getVisibility() == View.GONE) {
            numtext.setVisibility(View.VISIBLE);
        }

        // The badge plays a 300 ms scale animation each time an item is discarded.
        BaseEffects effects = Effectstype.ScaleBigToMall.getAnimator();
        effects.setDuration(Math.abs(300));
        effects.start(numtext);

        // index must be the item's current position in mList; the item is already in the garbage
        // list, so nothing is lost.
        mList.remove(index);

        adapter.notifyItemRemoved(index);
        // Rebinds the cells after the gap; with 10 items and index 3, 9 remain and the range is 3
        // to 8 (9 - 3 = 6 items).
        adapter.notifyItemRangeChanged(index, mList.size() - index);
    }

    /**
     * Walks mList in order and collects each image's photo URL, while i counts every item so
     * removeUrls holds true list positions. For example, [text, image A, time, image B] gives urls
     * [A, B] and removeUrls {A:1, B:3}.
     */
    private ArrayList<String> getUrls() {
        ArrayList<String> urls = new ArrayList<String>();
        int i = 0;
        removeUrls.clear();
        for (BaseBean item : mList) {
            // The data type is compared through its string form parsed as an int, so a non-numeric
            // value would throw NumberFormatException.
            if (Integer.parseInt(item.getDataType().toString()) == Enum_StroyDataType.CELL_IMAGE.ordinal()) {
                MD_StoryItem storyItem = (MD_StoryItem) item;
                String url = storyItem.getPhoto();
                removeUrls.put(url, i);
                urls.add(url);

            }
            i++;
        }
        return urls;
    }


    /**
     * Sends the right button, the garbage icon and the back button to this activity's onClick.
     */
    private void initEvent() {

        getBtn_right().setOnClickListener(this);

        ecyclingbox.setOnClickListener(this);

        getBtn_back().setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The back button asks for confirmation rather than closing at once.
            case R.id.btn_back:
                showDialog();
                break;

            case R.id.ecyclingbox://回收站

                if (darbageList != null && !darbageList.isEmpty()) {
                    addFragment(100, true, "", -1, -1);
                }

                break;
            case R.id.btn_right: // 下一步

                String title = story_theme.getText().toString();

                if(StrUtil.isEmpty(title))
                {
                    ToastUtil.getInstance().showToast(this, "请添加故事标题!");
                    return;
                }

                // This path caps titles at 20 trimmed characters, stricter than the 25 used by
                // preview.
                if(title.trim().length()>20)
                {
                    ToastUtil.getInstance().showToast(this, "故事标题为1-20位!");
                    return;
                }

                if (mList == null || mList.isEmpty()) {

                    ToastUtil.getInstance().showToast(this, "没有内容不能发布");

                    return;
                } else {

                    ArrayList<String> urls = getUrls();

                    // Without a party_id the story needs at least 5 photos; with one, 2 are
                    // enough. Either way urls is non-empty before get(0) below.
                    String partyId = getIntent().getStringExtra("party_id");

                    if(StrUtil.isEmpty(partyId))
                    {
                        if (urls.size() < 5) {
                            ToastUtil.getInstance()
                                    .showToast(this, "至少要添加5张照片");
                            return;
                        }
                    }
                    else
                    {
                        if(urls.size()<2)
                        {
                            ToastUtil.getInstance().showToast(this,"至少要添加2张照片");
                            return;
                        }
                    }

                    // Any exception while building the next screen is printed, and the user stays
                    // on this screen.
                    try {
                        String cover="";
                        cover = urls.get(0);

                        // StoryPageActivity receives the URL list, the preview JSON built from
                        // mList, the cover and the title and id passed through from the launch
                        // intent.
                        Intent intent = new Intent(this, StoryPageActivity.class);
                        intent.putStringArrayListExtra("urls", urls);
                        intent.putExtra("json", StoryPreviewDataUtil.getJson(title, urls.get(0), mList));
                        intent.putExtra("title", getIntent().getStringExtra("title"));
                        intent.putExtra("id", getIntent().getStringExtra("id"));
                        if(!StrUtil.isEmpty(partyId))
                        {
                            intent.putExtra("party_id",partyId);
                        }
                        intent.putExtra("cover",cover);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            default:
                break;
        }
    }

    private void showDialog() {

        // Only the positive button finishes the activity; any other choice leaves the screen open.
        DialogFactory factory = IocContainer.getShare().get(DialogFactory.class);

        factory.showTwoButtonDialog(this, "操作提示", "是否要放弃这次故事发布", "确定", "取消", new DialogClickListener() {

            @Override
            public void onClick(int which) {

                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE: // 确定

                        finish();

                        break;

                    default:
                        break;
                }

            }
        });
    }

    /**
     * The event type code selects the action: 100 finishes the screen, -1 only hides the editor,
     * -2 empties the garbage, -3 removes one garbage entry, and any other value is an item type
     * whose bean is stored in the event map under that same key.
     */
    @Subscribe
    public void changeData(final StoryAddItemEvent event) {

        int type = event.getmType();

        if (type == 100) {
            finish();
        } else {

            fragment.setVisibility(View.GONE);

            if (type != -1) {

                if (type == -2) {
                    darbageList.clear();
                    numtext.setText("");
                    numtext.setVisibility(View.GONE);
                } else if (type == -3) {

                    // For -3 the entry is looked up under key -3 and removed from darbageList by
                    // equals.
                    Object object = event.getmItem().get(type);

                    darbageList.remove( object);

                    numtext.setText(""+darbageList.size());

                    if(darbageList.size()==0)
                    {
                        numtext.setVisibility(View.GONE);
                    }

                } else {

                    MD_StoryItem storyItemBean = (MD_StoryItem) event.getmItem().get(type);

                    // A non -1 mSelectPositon means the editor was opened for an existing item,
                    // which is updated in place rather than appended.
                    if (mSelectPositon != -1) {

                        String content = storyItemBean.getContent();

                        MD_StoryItem md_storyItem = (MD_StoryItem) mList.get(mSelectPositon);

                        // What gets updated depends on the stored item's cell type: weather copies
                        // only the weather type, an image stores the text as its photo
                        // description, and all others replace the content.
                        if (md_storyItem.getDataCellType() == Enum_StroyDataType.CELL_WETHER.ordinal()) {
                            md_storyItem.setWearthType(storyItemBean.getWearthType());
                        } else if (md_storyItem.getDataCellType() == Enum_StroyDataType.CELL_IMAGE.ordinal()) {
                            md_storyItem.setPhoto_des(content);
                        } else {
                            md_storyItem.setContent(content);
                        }

                        adapter.notifyItemChanged(mSelectPositon);

                    } else {

                        // The event type code becomes the new item's type.
                        storyItemBean.setType(type);

                        mList.add(storyItemBean);

                        adapter.notifyItemInserted(mList.size() - 1);

                        changeed();

                        // Key 100 carries a count string for the badge; "0" hides the badge, and
                        // any other value animates it.
                        if (event.getmItem().containsKey(100)) {// 数量

                            String str = event.getmItem().get(100)
                                    .toString();

                            numtext.setText(str);

                            if ("0".equals(str)) {
                                numtext.setVisibility(View.GONE);
                            }

                            else {

                                BaseEffects effects = Effectstype.ScaleBigToMall.getAnimator();
                                effects.setDuration(Math.abs(300));
                                effects.start(numtext);

                            }

                        }

                    }
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops bus events from reaching this finished activity.
        BusProvider.getInstance().unregister(this);

        mList.clear();

    }

    /**
     * 显示选择的照片
     */
    private void showSelectImage(Intent intent) {

        // A null or empty "urls" extra leaves mList untouched, so an empty picker result does not
        // clear existing images.
        ArrayList<String> urls = intent.getStringArrayListExtra("urls");

        // Calling getUrls first rebuilds removeUrls to match the current mList positions used in
        // the loop below.
        List<String> listUrls = getUrls();

        ArrayList<BaseBean> removeItem = new ArrayList<BaseBean>();
        ArrayList<String> removeString = new ArrayList<String>();
        if (urls != null && !urls.isEmpty()) {
            // Items no longer selected are only collected here and removed after the loop, so
            // positions looked up in removeUrls stay valid while it runs.
            for (String temp : listUrls) {
                if (!urls.contains(temp)) {
                    removeString.add(temp);
                    int position=removeUrls.get(temp);
                    removeItem.add(mList.get(position));
                }
            }

            listUrls.removeAll(removeString);

            mList.removeAll(removeItem);

            adapter.notifyDataSetChanged();

            // Only newly picked URLs are appended at the end, so kept images and other items keep
            // their order. For current images [A, B, C] and picked [B, C, D], A is removed and D
            // is added after the rest.
            for (String temp : urls) {
                if (!listUrls.contains(temp)) {

                    MD_StoryItem storyItem = new MD_StoryItem();
                    storyItem.setType(Enum_StroyDataType.CELL_IMAGE.ordinal());
                    storyItem.setDataCellType(Enum_StroyDataType.CELL_IMAGE
                            .ordinal());
                    storyItem.setPhoto(temp);

                    // The size string has the form width "X" height; both parts must be non-empty
                    // before they become the item's width and height.
                    String imageSize = ImageUtility.getImageSize(temp);

                    if (!StrUtil.isEmpty(imageSize)) {

                        String[] split = imageSize.split("X");
                        if (split.length > 0) {
                            if (!StrUtil.isEmpty(split[0])
                                    && !StrUtil.isEmpty(split[1])) {
                                storyItem.setWidth(Integer.parseInt(split[0]));
                                storyItem
                                        .setHeight(Integer.parseInt(split[1]));
                            }
                        }
                    }

                    mList.add(storyItem);

                    adapter.notifyItemInserted(mList.size() - 1);
                }
            }

            // A full refresh follows the bulk removals and inserts.
            changeed();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for both request codes.
        if (RESULT_OK == resultCode) {
            if (requestCode == Enum_RequestCode.REQUEST_CODE_STORY_DICM.ordinal()) {

                showSelectImage(data);

            } else if (requestCode == Enum_RequestCode.REQUEST_CODE_IMAGE_MEIHUA.ordinal()) {

                String imagePath = data.getStringExtra("imagePath");

                // The position is the one sent with the beautify request from the action sheet, so
                // the image at that index gets the new path.
                int position = data.getIntExtra("position", -1);

                MD_StoryItem md_storyItem = (MD_StoryItem) mList.get(position);

                md_storyItem.setPhoto(imagePath);

                adapter.notifyItemChanged(position);

            }

        }

    };

    /**
     * Builds the menu from the tapped item's kind. Images get ids 0 (add or edit description), 1
     * (beautify) and 2 (delete), plus 3 (clear description) when a description exists. Other items
     * get 0 (edit) and 2 (delete).
     */
    public void showAcitionSheet(final int position) {

        final BaseBean bean = mList.get(position);

        ArrayList<ActionSheetEntity> listItem = new ArrayList<ActionSheetEntity>();

        if (Enum_StroyDataType.CELL_IMAGE.ordinal() == bean.getDataCellType()) {

            final MD_StoryItem item = (MD_StoryItem) bean;

            ActionSheetEntity editImageActionSheetEntity;

            if (StrUtil.isEmpty(item.getPhoto_des())) {
                editImageActionSheetEntity = new ActionSheetEntity(0, "添加照片描述");
            } else {
                editImageActionSheetEntity = new ActionSheetEntity(0, "编辑描述");
            }


            ActionSheetEntity editMeiHuaActionSheetEntity = new ActionSheetEntity(1, "美化");

            ActionSheetEntity delActionSheetEntity = new ActionSheetEntity(2, "删除");

            listItem.add(editImageActionSheetEntity);
            listItem.add(editMeiHuaActionSheetEntity);
            listItem.add(delActionSheetEntity);

            if (!StrUtil.isEmpty(item.getPhoto_des())) {
                ActionSheetEntity resetActionSheetEntity = new ActionSheetEntity(3, "清空描述");
                listItem.add(resetActionSheetEntity);
            }

        } else {
            ActionSheetEntity editActionSheetEntity = new ActionSheetEntity(0,
                    "编辑");
            ActionSheetEntity delActionSheetEntity = new ActionSheetEntity(2,
                    "删除");

            listItem.add(editActionSheetEntity);
            listItem.add(delActionSheetEntity);
        }

        ActionSheet.showSheet(this, new ActionSheet.OnActionSheetSelected() {

            @Override
            public void onClick(int whichButton) {

                // A whichButton of -1 is ignored.
                if (whichButton != -1) {

                    if (Enum_StroyDataType.CELL_IMAGE.ordinal() == bean
                            .getDataCellType()) {

                        if (whichButton == 0) {// 编辑描述

                            mSelectPositon = position;

                            final MD_StoryItem item = (MD_StoryItem) mList.get(position);

                            if (StrUtil.isEmpty(item.getPhoto_des())) {
                                // With no description yet, the text editor is prefilled with the
                                // item's content instead.
                                addFragment(1, false, item.getContent(), position, bean.getDataCellType());
                            } else {
                                addFragment(1, false, item.getPhoto_des(), position, bean.getDataCellType());
                            }
                        }

                        if (whichButton == 1) {// 美化照片

                            MD_StoryItem item = (MD_StoryItem) mList.get(position);
                            Intent intent = new Intent(StoryAddItemActivity.this, MeiHuaActivity.class);
                            intent.putExtra("imagePath", item.getPhoto());
                            intent.putExtra("position", position);
                            // The result comes back in onActivityResult under
                            // REQUEST_CODE_IMAGE_MEIHUA.
                            startActivityForResult(intent, Enum_RequestCode.REQUEST_CODE_IMAGE_MEIHUA.ordinal());

                        }


                        if (whichButton == 2) {// 删除照片
                            del(bean, position);
                        } else if (whichButton == 3) {//清空描述
                            final MD_StoryItem item = (MD_StoryItem) mList.get(position);

                            item.setPhoto_des("");

                            adapter.notifyItemChanged(position);
                        }

                    } else {

                        if (whichButton == 0) {

                            mSelectPositon = position;

                            final MD_StoryItem item = (MD_StoryItem) mList.get(position);

                            // Maps the cell type to an addFragment type: content 1, address 4,
                            // weather 3. A time item opens the date sheet and keeps -1, so the
                            // addFragment call below attaches no editor and only detaches the
                            // others.
                            int type = -1;

                            int dataCellType = item.getDataCellType();

                            if (Enum_StroyDataType.CELL_CONTENT.ordinal() == dataCellType) {
                                type = 1;
                            } else if (Enum_StroyDataType.CELL_ADDRESS.ordinal() == dataCellType) {
                                type = 4;
                            } else if (Enum_StroyDataType.CELL_WETHER.ordinal() == dataCellType) {
                                type = 3;
                            } else if (Enum_StroyDataType.CELL_TIME.ordinal() == dataCellType) {
                                WheelViewDatePickerSheet.showDatePicker(StoryAddItemActivity.this, new WheelViewDatePikerListener() {

                                    @Override
                                    public void complate(String data) {
                                        boolean timeIsSmallNow = TimeUtil.timeIsSmallNow(data);
                                        if (!timeIsSmallNow) {
                                            // The time item is edited in place, so mSelectPositon
                                            // plays no part in this path.
                                            item.setContent(data);
                                            adapter.notifyItemChanged(position);
                                        } else {

                                            ToastUtil.getInstance().showToast(StoryAddItemActivity.this, "时间必须小于当前时间！");

                                        }
                                    }
                                });
                            }

                            addFragment(type, false, item.getContent(), position, bean.getDataCellType());
                        } else if (whichButton == 1) {
                            del(bean, position);
                        }

                    }

                }

            }
        }, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling just closes the sheet without changing anything.
                dialog.dismiss();
            }
        }, listItem);

    }

    @Override
    public void onItemClick(View view, int position) {
        // Every grid tap opens the action sheet for that position.
        showAcitionSheet(position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key sends it to the same confirmation dialog as the back button,
        // instead of finishing the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
