/*
 * Screen for composing and publishing a pet-event post, built as one RecyclerView whose rows are
 * the beans in mData, each tagged with a dataCellType ordinal that the handlers here switch on.
 * onCreate asks the server for the event types, and the success callback builds the rows through
 * initData. Bus events and activity results then edit those beans and the image lists, and the
 * adapter is refreshed afterwards. The right title button calls releaseEpetThings, which either
 * posts directly through PhotoApi or, when images were picked, queues the post on UploadService.
 * That service is bound in onStart and unbound in onStop.
 */
package com.lantenix.activity.nearby;

import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.interpret.LoctionActivity;
import com.lantenix.activity.interpret.MeiHuaActivity;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.adapter.nearby.epetthings.EpetThingsAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.ActionSheetEntity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_EpetthingsReleaseDataType;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.bean.enums.Enum_RequestCode;
import com.lantenix.bean.nearby.epetthings.MD_EpetThingsAddress;
import com.lantenix.bean.nearby.epetthings.MD_EpetThingsEdit;
import com.lantenix.bean.nearby.epetthings.MD_EpetThingsNotify;
import com.lantenix.bean.nearby.epetthings.MD_EpetThingsType;
import com.lantenix.bean.nearby.epetthings.MD_EpetThingsTypeList;
import com.lantenix.bean.release.MD_Driver;
import com.lantenix.bean.release.MD_GridItem;
import com.lantenix.bean.release.MD_MultiImage;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XLocationMannager;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.PhotoApi;
import com.lantenix.ottoevent.EditImageEvent;
import com.lantenix.ottoevent.EpetThingsNotifyEvent;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.ottoevent.SelectImageEvent;
import com.lantenix.service.UploadService;
import com.lantenix.util.StrUtil;
import com.lantenix.util.TimeUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.ActionSheet;
import com.lantenix.view.lantenix.basicrelease.CellReleanseGrid;
import com.lantenix.view.lantenix.nearby.epetthings.CellEpetThingsTypeEditView;
import com.lantenix.view.widget.EditText;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * 宠事发布
 */
public class NearbyEpetThingsReleaseActivity extends BaseActivity{

    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Created in initView over mData, so every change to mData must be followed by one of its
     * notify calls.
     */
    EpetThingsAdapter adapter;
    ArrayList<BaseBean> mData = new ArrayList<>();
    /**
     * Created once in initData and kept even while its row is absent, because isCanNotify
     * re-inserts this same instance and releaseEpetThings reads its open flag.
     */
    MD_EpetThingsNotify notify;
    /**
     * The same list instance is handed to the grid row in initData, so edits here change that
     * row's model directly.
     */
    ArrayList<MD_GridItem> imgList =new ArrayList<MD_GridItem>();//替换图片的设置
    ArrayList<String> oldList = new ArrayList<String>();//原来的图片集合;
    ArrayList<String> urlList = new ArrayList<String>();//用来更换发布的图片
    /**
     * Grid index set by editImage and read later by the action-sheet handlers and by
     * onActivityResult for the replace and beautify results.
     */
    int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this,R.layout.act_epetthings_release);
        setTabTitleTxt("宠事发布");
        setTabRightBtnTxt("发布");

        // Registered before anything can post events and unregistered in onDestroy, so the
        // @Subscribe methods only receive events while the activity exists.
        BusProvider.getInstance().register(this);
        requestEpetThings();
        // initView must run before initEvent, because initEvent attaches its listener to the
        // adapter that initView creates.
        initView();
        initEvent();

        // Only builds the connection object; binding happens in onStart.
        registService();
    }

    /**
     * 初始化数据
     */
    final void initData(ArrayList<MD_EpetThingsType> list) {
        // Expects a non-empty list, which requestEpetThings guarantees by returning early on a
        // null or empty parse.
        MD_EpetThingsTypeList typeList = new MD_EpetThingsTypeList();
        MD_EpetThingsType epetThingsType = list.get(0);
        // The first type starts selected, and its id, notice and is_radio decide the initial type,
        // text and notify rows.
        epetThingsType.setIsSelect(true);
        typeList.setList(list);
        typeList.setType(epetThingsType.getId()+"");
        typeList.setDataCellType(Enum_EpetthingsReleaseDataType.TYPE.ordinal());
        MD_Driver driver = new MD_Driver();
        driver.setDataCellType(Enum_EpetthingsReleaseDataType.DRIVER.ordinal());
        MD_EpetThingsEdit edit = new MD_EpetThingsEdit();
        edit.setContent(epetThingsType.getNotice());
        edit.setDataCellType(Enum_EpetthingsReleaseDataType.EDITCONTNET.ordinal());
        MD_EpetThingsAddress address = new MD_EpetThingsAddress();
        // The address row starts from the last known location, and onLocationSelected later
        // overwrites it.
        address.setLat(XLocationMannager.getInstance().getLocation().getLat());
        address.setLng(XLocationMannager.getInstance().getLocation().getLng());
        address.setAddress(XLocationMannager.getInstance().getLocation().getLocation());
        address.setDataCellType(Enum_EpetthingsReleaseDataType.ADDRESS.ordinal());
        notify = new MD_EpetThingsNotify();
        notify.setDataCellType(Enum_EpetthingsReleaseDataType.NOTIFY.ordinal());
        MD_MultiImage multiImage = new MD_MultiImage();
        multiImage.setDataCellType(Enum_EpetthingsReleaseDataType.GRID.ordinal());
        MD_GridItem gridItem = new MD_GridItem();
        // Type 3 is the same kind of item that onActivityResult appends after the picked images,
        // so the grid always ends with one such entry.
        gridItem.setType(3);
        imgList.add(gridItem);
        multiImage.setItems(imgList);
        // Rows are added in a fixed order: type, divider, text, address, optional notify, grid.
        // isCanNotify relies on the grid being last when it inserts notify at size - 1.
        mData.add(typeList);
        mData.add(driver);
        mData.add(edit);
        mData.add(address);
        // The notify row exists only when the selected type has is_radio equal to 1.
        if (epetThingsType.getIs_radio() == 1) {
            mData.add(notify);
        }
        mData.add(multiImage);
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The click position indexes mData directly, so rows and adapter positions must
                // stay aligned.
                int dataCellType = mData.get(position).getDataCellType();
                if (dataCellType == Enum_EpetthingsReleaseDataType.NOTIFY.ordinal()) {
                    // Flips the open flag that releaseEpetThings later sends as is_radio (1 when
                    // open, 0 when closed).
                    if (notify.isOpen()) {
                        notify.setIsOpen(false);
                    }else {
                        notify.setIsOpen(true);
                    }
                    adapter.notifyItemChanged(position);
                }else if(dataCellType == Enum_EpetthingsReleaseDataType.ADDRESS.ordinal()) {
                    // Opens the location picker; onLocationSelected writes the chosen place into
                    // the address row.
                    Intent intent = new Intent(NearbyEpetThingsReleaseActivity.this, LoctionActivity.class);
                    startActivity(intent);
                }
            }
        });

        getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseEpetThings();
            }
        });
    }


    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        adapter = new EpetThingsAdapter(this,mData);
        recycler_view.setAdapter(adapter);
    }
    private void registService() {
        // Stores the service into mService when connected. releaseEpetThings needs mService to
        // queue posts that carry images.
        mServieConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                UploadService.MyBinder binder = (UploadService.MyBinder) iBinder;
                mService = binder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
    }

    final void releaseEpetThings() {
        // These stay empty if no address row is found, which makes the address check below stop
        // the post.
        String address = "";
        String lat = "";
        String lng = "";
        for(BaseBean bean : mData) {
            int dataCellType = bean.getDataCellType();
            if (dataCellType == Enum_EpetthingsReleaseDataType.ADDRESS.ordinal()) {
                MD_EpetThingsAddress megBean = (MD_EpetThingsAddress) bean;
                address = megBean.getAddress();
                lat = megBean.getLat();
                lng = megBean.getLng();
                break;
            }
        }

        // The text row is located by its "edit" tag; if that view is not currently present, the
        // method returns without any message.
        CellEpetThingsTypeEditView editView = (CellEpetThingsTypeEditView) recycler_view.findViewWithTag("edit");
        if (editView == null) {
            return;
        }
        EditText edit = (EditText) editView.findViewById(R.id.type_content);
        String content = edit.getText().toString();
        // Checks run in order: empty text, then missing address, then a length over 300
        // characters. Only the first failing check shows its toast.
        if (StrUtil.isEmpty(content)) {
            ToastUtil.getInstance().showToast(this,"请输入宠事描述！");
            return;
        }
        if (StrUtil.isEmpty(address)) {
            ToastUtil.getInstance().showToast(this,"选择地理位置");
            return;
        }
            if (content.length()>300) {
            ToastUtil.getInstance().showToast(this, "最多输入300个字");
            return;
        }
        String mainPid = XUserMannager.getInstance().getMainPet().getPid();
        long time = TimeUtil.getNowDate();
        int typeId = 0;
        String type = "";
        // Takes the type id string that the TYPE row holds, which isCanNotify keeps in step with
        // the chosen type.
        for(BaseBean bean : mData) {
            int dataCellType = bean.getDataCellType();
            if (dataCellType == Enum_EpetthingsReleaseDataType.TYPE.ordinal()) {
                MD_EpetThingsTypeList megBean = (MD_EpetThingsTypeList) bean;
                type = megBean.getType();
                break;
            }
            typeId ++;
        }
        int isNotify = 0;
        // Converts the notify row's open flag to 1 or 0, and reads it even when that row is not in
        // the list.
        if (notify.isOpen()) {
            isNotify = 1;
        }
        // Without picked images the post is sent directly; otherwise it is queued on the upload
        // service together with the images.
        if (urlList == null || urlList.isEmpty()) {
            // On failure nothing happens and the screen stays open; only a success closes it.
            PhotoApi.publishPhoto(mContext, mainPid, lng, lat, address, time+"", content, "", "", type, isNotify+"", new JsonResponseListener() {
                @Override
                public void didFail(String url, String errDes) {

                }

                @Override
                public void didSuccess(String method, JSONObject jsq) {
                    NearbyEpetThingsReleaseActivity.this.finish();
                }
            }).execute();
        } else {
            // Field names here are the parameters that the upload service sends once the images
            // are uploaded.
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("photoDes", content);
            paramsJson.put("location", address);
            paramsJson.put("lng", lng);
            paramsJson.put("lat", lat);
            paramsJson.put("pid", mainPid);
            paramsJson.put("sjc", time);
            paramsJson.put("thing_type", type);
            paramsJson.put("is_radio", isNotify);
            CellReleanseGrid gridView = (CellReleanseGrid)recycler_view.findViewWithTag("gridview");
            ArrayList<MD_GridItem> uploadList = new ArrayList<MD_GridItem>();
            // Copies the grid's current items into a new list, so later changes to the grid list
            // do not alter what was queued.
            uploadList.addAll(gridView.getList());
            mService.enQueque(4, paramsJson.toJSONString(), uploadList);
            // Closes the screen right after queueing, without waiting for the upload result.
            finish();
        }
    }


    private void requestEpetThings() {
        PhotoApi.getPetThingTypes(this,new JsonResponseListener() {
            @Override
            public void didFail(String url, String errDes) {
                ToastUtil.getInstance().showToast(NearbyEpetThingsReleaseActivity.this, "加载宠事类型失败");
            }

            @Override
            public void didSuccess(String method, JSONObject jsq) {
                // Reads data.list from the response and parses it as an array of
                // MD_EpetThingsType.
                JSONObject jsonOBJ = jsq.getJSONObject("data");
                String listString  = jsonOBJ.getString("list");
                ArrayList<MD_EpetThingsType> types = (ArrayList<MD_EpetThingsType>) JSON.parseArray(listString, MD_EpetThingsType.class);
                // With no types, no rows are built and the list stays empty.
                if(null == types || types.isEmpty())
                    return;
                    initData(types);
                // A full refresh is needed because initData replaces the whole row set at once.
                adapter.notifyDataSetChanged();
            }
        }).execute();
    }

    /**
     * 接收图片编辑事件，点击图片底部的编辑图片触发
     */
    @Subscribe
    public void editImage(EditImageEvent event){

        // Saved in a field because the replace and beautify choices finish in onActivityResult,
        // which has no other way to know which image was chosen.
        position = event.getmPosition();

        ArrayList<ActionSheetEntity> entities = new ArrayList<ActionSheetEntity>();
        ActionSheetEntity sheetEntity_1;
        sheetEntity_1 = new ActionSheetEntity(0, "替换");
        ActionSheetEntity sheetEntity_2;
        sheetEntity_2 = new ActionSheetEntity(1, "美化");
        ActionSheetEntity sheetEntity_3;
        sheetEntity_3 = new ActionSheetEntity(2, "删除");
        entities.add(sheetEntity_1);
        entities.add(sheetEntity_2);
        entities.add(sheetEntity_3);

        ActionSheet.OnActionSheetSelected selectedListener = new ActionSheet.OnActionSheetSelected() {
            @Override
            public void onClick(int index) {
                // Index 0 replaces, 1 beautifies, 2 deletes, matching the ids of the three
                // ActionSheetEntity entries built above.
                switch (index) {
                    case 0:

                        //替换
                        Intent multiIntent = new Intent(NearbyEpetThingsReleaseActivity.this,MultiImageActivity.class);
                        // Opens the picker in edit mode; onActivityResult takes only the first
                        // returned url as the replacement.
                        multiIntent.putExtra("edit",true);
                        multiIntent.putExtra("select_count_mode", 0);
                        multiIntent.putExtra("pageType", Enum_PageType.EDIT);
                        startActivityForResult(multiIntent, Enum_RequestCode.REQUEST_CODE_BISC_EIDT_DICM.ordinal());

                        break;
                    case 1:
                        //美化
                        Intent intent = new Intent(NearbyEpetThingsReleaseActivity.this, MeiHuaActivity.class);
                        // The path of the tapped image is passed as "imagePath", and the edited
                        // path comes back under the same key.
                        CellReleanseGrid gridView = (CellReleanseGrid)recycler_view.findViewWithTag("gridview");
                        MD_GridItem item = gridView.getList().get(position);
                        intent.putExtra("imagePath",item.getPath());
                        startActivityForResult(intent, Enum_RequestCode.REQUEST_CODE_IMAGE_MEIHUA.ordinal());
                        break;
                    case 2:
                        //删除
                        CellReleanseGrid artGridView = (CellReleanseGrid)recycler_view.findViewWithTag("gridview");
                        // The grid removes the image and returns its path, and that path is used
                        // to find the matching entries in imgList and oldList.
                        String deletePath = artGridView.delImage(position);

                        int i = 0;
                        for(MD_GridItem gridItem : imgList){
                            if(deletePath.equals(gridItem.getPath())){
                                // Breaking right after remove stops the for-each loop, which would
                                // otherwise throw ConcurrentModificationException on its next
                                // step.
                                imgList.remove(i);
                                break;
                            }
                            i++;
                        }

                        int j =0;
                        for(String stringItem : oldList){
                            if(deletePath.equals(stringItem)){
                                oldList.remove(j);
                                break;
                            }
                            j++;
                        }

                        break;
                }
            }
        };
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling only closes the sheet and leaves the images unchanged.
                dialog.dismiss();
            }
        };
        ActionSheet.showSheet(this, selectedListener, cancelListener, entities);

    }

    /**
     * 接收图片选择事件，点击底部的添加图片+时触发
     */
    @Subscribe
    public void goSelectImage(SelectImageEvent event){

        // Reads the picker settings from the intent that launched this activity; for example, with
        // no "max_select_count" extra the picker allows up to 9 images.
        Intent intent=getIntent();
        String title = intent.getStringExtra("title");
        String id = intent.getStringExtra("id");
        int index = intent.getIntExtra("index", 0);
        //默认可输入张数
        int maxCount = intent.getIntExtra("max_select_count", 9);
        intent.getIntExtra("select_count_mode", 9);
        intent.getIntExtra("pageType", 1);
        Intent multiIntent = new Intent(NearbyEpetThingsReleaseActivity.this,MultiImageActivity.class);
        multiIntent.putExtra("title",title);
        multiIntent.putExtra("id",id);
        multiIntent.putExtra("index",index);
        multiIntent.putExtra("edit",true);
        multiIntent.putExtra("max_select_count", maxCount);
        multiIntent.putExtra("select_count_mode", 1);
        // Hands the current oldList to the picker as "default_result".
        multiIntent.putExtra("default_result", oldList);
        startActivityForResult(multiIntent, Enum_RequestCode.REQUEST_CODE_BISC_DICM.ordinal());
    }

    @Subscribe
    public void isCanNotify(EpetThingsNotifyEvent event) {
        // Fired when another type is chosen; the new type's is_radio decides whether a notify row
        // must be added or removed.
        MD_EpetThingsType epetThingsType = event.getType();
        int isNoitfy = epetThingsType.getIs_radio();
        String notice = epetThingsType.getNotice();
        boolean has = false;
        int position = 0;
        // Walks the rows in order, updating the text row with the new notice and the type row with
        // the new id. The walk stops at a notify row, which comes after both, so position ends on
        // that row's index, or at mData.size() when there is none.
        for (BaseBean bean : mData) {
            int dataCellType = bean.getDataCellType();
            if (dataCellType == Enum_EpetthingsReleaseDataType.NOTIFY.ordinal()) {
                has = true;
                // Switching type always resets the notify toggle to closed.
                notify.setIsOpen(false);
                adapter.notifyItemChanged(position);
                break;
            }
            if (dataCellType == Enum_EpetthingsReleaseDataType.EDITCONTNET.ordinal()) {
                MD_EpetThingsEdit megBean = (MD_EpetThingsEdit) bean;
                megBean.setContent(notice);
                adapter.notifyItemChanged(position);
            } else if (dataCellType == Enum_EpetthingsReleaseDataType.TYPE.ordinal()) {
                MD_EpetThingsTypeList typeList = (MD_EpetThingsTypeList) bean;
                typeList.setType(epetThingsType.getId() + "");
            }
            position ++;
        }

        if (has) {
            if (isNoitfy == 0) {
                // position is still the notify row's index here, because the loop breaks before
                // incrementing.
                mData.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (isNoitfy == 1) {
                notify.setIsOpen(false);
                // Inserting at size - 1 keeps the grid last. For example, with five rows notify
                // lands at index 4 and the grid moves to 5; the range change then redraws every
                // row.
                mData.add(mData.size() - 1, notify);
                adapter.notifyItemInserted(mData.size() - 1);
                adapter.notifyItemRangeChanged(0,adapter.getItemCount());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data change the images.
        if(RESULT_OK == resultCode){

            if(null == data) return;

            // The beautified image replaces the entry at the saved position in the grid and in all
            // three lists, so they stay index-aligned.
            if(requestCode == Enum_RequestCode.REQUEST_CODE_IMAGE_MEIHUA.ordinal()){
                CellReleanseGrid artGridView = (CellReleanseGrid)recycler_view.findViewWithTag("gridview");
                String path = data.getStringExtra("imagePath");
                artGridView.editImage(position, path);
                MD_GridItem item = imgList.get(position);
                item.setPath(path);
                oldList.set(position, path);
                urlList.set(position,path);
                return;
            }else{
                // The replace result and the multi-select result both return their paths under
                // "urls".
                ArrayList<String> list = data.getStringArrayListExtra("urls");

                if(requestCode == Enum_RequestCode.REQUEST_CODE_BISC_EIDT_DICM.ordinal()){
                    //替换
                    CellReleanseGrid artGridView = (CellReleanseGrid)recycler_view.findViewWithTag("gridview");
                    // Only the first returned url is used as the replacement.
                    artGridView.editImage(position, list.get(0));
                    MD_GridItem item = imgList.get(position);
                    item.setPath(list.get(0));
                    oldList.set(position, list.get(0));
                    urlList.set(position, list.get(0));
                    return;
                }
                else {
                    //存放从相册选择的图片
                    urlList = data.getStringArrayListExtra("urls");
                    //存放更换后的图片
                    oldList = data.getStringArrayListExtra("oldUrls");
                    // Every other request code ends up here and replaces urlList and oldList with
                    // the "urls" and "oldUrls" extras.
                    ArrayList<MD_GridItem> gridItems = new ArrayList<MD_GridItem>();
                    // imgList is rebuilt, not appended to, so it matches the new selection
                    // exactly.
                    imgList.clear();
                    for (String path : list) {
                        MD_GridItem item = new MD_GridItem();
                        item.setPath(path);
                        item.setType(1);
                        gridItems.add(item);
                        imgList.add(item);
                    }
                    // The trailing type 3 item goes only into imgList; the grid view receives just
                    // the picked images.
                    MD_GridItem addImg = new MD_GridItem();
                    addImg.setType(3);
                    imgList.add(addImg);
                    CellReleanseGrid artGridView = (CellReleanseGrid)recycler_view.findViewWithTag("gridview");
                    artGridView.getGridAdapter(gridItems);
                }
            }
        }

        // Reached only for results that did not return early above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onLocationSelected(LocationSelectEvent event) {
        // position counts rows up to the address row so that only that row is refreshed.
        int position = 0;
        for (BaseBean bean : mData) {
            int dataCellType = bean.getDataCellType();
            if (dataCellType == Enum_EpetthingsReleaseDataType.ADDRESS.ordinal()) {
                MD_EpetThingsAddress megBean = (MD_EpetThingsAddress) bean;
                megBean.setLat(event.getLat());
                megBean.setLng(event.getLng());
                megBean.setAddress(event.getName());
                adapter.notifyItemChanged(position);
                break;
            }
            position ++;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus and clears the lists so that no later events act on this closed
        // screen.
        BusProvider.getInstance().unregister(this);
        mData.clear();
        imgList.clear();
        oldList.clear();
        urlList.clear();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding in onStart and unbinding in onStop keeps mService available only while the
        // screen is visible; BIND_AUTO_CREATE starts the service if it is not running.
        bindService(new Intent(getApplicationContext(), UploadService.class), mServieConn, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the bind in onStart and uses the same connection object.
        unbindService(mServieConn);
    }
}
