/*
 * Shows a user's profile as rows in a RecyclerView, and allows edits only when the profile belongs
 * to the signed-in user and the "myfragment" extra equals "myfragment". onCreate sets up the
 * screen and event-bus registration, then initData fetches the profile and fills mdatas. It then
 * builds the adapter and lets initEvent attach the click listener that suits the viewer. Each
 * editable row opens a picker or dialog, and every path ends in updataMaterial, which sends one
 * field and then updates that row or reloads everything. The avatar and interest edits come back
 * through onActivityResult with request codes 1 and 2. The handlers share mdatas, info,
 * allInterest and adapter, which stay unset until the first successful fetch.
 */
package com.lantenix.activity.my;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.BigImgBrowserActivity;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.adapter.my.PersnoalAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.ActionSheetEntity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_Place;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.bean.my.MD_PersonalBaisc;
import com.lantenix.bean.my.MD_PersonalHeader;
import com.lantenix.bean.user.MD_Attribute;
import com.lantenix.bean.user.MD_PersonalInfo;
import com.lantenix.dialog.AddressPickerDialog;
import com.lantenix.dialog.AttributePickerDialog;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.OnAttributeSelectListener;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.fragment.interpret.DatePickerFragment;
import com.lantenix.interfase.AddressListener;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.UserRequests;
import com.lantenix.ottoevent.EditInterestEvent;
import com.lantenix.ottoevent.RefreshUserDataEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.TimeUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.Tool;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.data.PersonalDataUtil;
import com.lantenix.view.ActionSheet;
import com.lantenix.view.CCLoadDialog;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class MyEditMeansActivity extends BaseActivity {

    /**
     * Filled in by the view binder's bind call and set back to null by its unbind.
     */
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Row beans handed to the adapter. Index 0 is cast to MD_PersonalHeader and the other rows to
     * MD_PersonalBaisc, so click and update code depends on this order.
     */
    ArrayList<BaseBean> mdatas = new ArrayList<>();
    PersnoalAdapter adapter;
    LayoutInflater layoutInflater;
    private FragmentManager fragmentManager;
    /**
     * Raw "interest" string from the profile response, passed on unchanged to InterestEditActivity
     * as "allInterest".
     */
    String allInterest;
    /**
     * Parsed profile; it stays null until initData succeeds, and initEvent does nothing while it
     * is null.
     */
    MD_PersonalInfo info;

    /**
     * 用户名
     */
    public static final String USERNAME = "username";
    /**
     * 昵称
     */
    public static final String NICKNAME = "nickname";
    /**
     * 性别
     */
    public static final String GENDER = "gender";
    /**
     * 年龄
     */
    public static final String AGE = "age";
    /**
     * 星座
     */
    public static final String CONSTELLATION = "constellation";
    /**
     * 地区
     */
    public static final String PROVINCE = "province";
    /**
     * 情感状态
     */
    public static final String EMOTION = "emotion";
    /**
     * 首次养宠时间
     */
    public static final String FIRST_FEED = "first_feed";
    /**
     * 性取向
     */
    public static final String SEXTRO = "sextro";
    /**
     * 每天陪它时间
     */
    public static final String DAYPET = "daypet";
    /**
     * 兴趣
     */
    public static final String INTEREST = "interest";
    /**
     * 生日
     */
    public static final String BIRTHDAY = "birth";
    /**
     * 头像
     */
    public static final String AVATAR = "avatar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(MyEditMeansActivity.this, R.layout.activity_my_persnoal_data);
        BusProvider.getInstance().register(this);
        // Requires the "uid" extra, because the equals call below is made on it directly.
        String uid = getIntent().getStringExtra("uid");
        String value = getIntent().getStringExtra("myfragment");
        // The owner check picks the title, and only this branch creates loadDialog, which
        // updataMaterial shows before every save.
        if (uid.equals(XUserMannager.getInstance().getUserInfo().getUid()) && "myfragment".equals(value)) {
            setTabTitleTxt(getResources().getString(R.string.my_edit_data), true);
            loadDialog = new CCLoadDialog(MyEditMeansActivity.this, "更新资料中...");
        } else {
            setTabTitleTxt("个人资料", true);
        }
        // The layout manager is attached here, while the adapter is only set once the profile
        // request returns.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentManager = getSupportFragmentManager();
        recyclerView.setLayoutManager(manager);
        layoutInflater = LayoutInflater.from(this);
        initData();
    }

    /**
     * Bus subscriber that opens the interest editor just as tapping the last row does; it reads
     * info, so it relies on data already being loaded.
     */
    @Subscribe
    public void editInterest(EditInterestEvent event) {
        AppLogUtil.log_i(MyEditMeansActivity.class.getSimpleName(), "触发");
        editInterest();
    }

    /**
     * Request code 2 sends the result to onActivityResult, which saves the returned "ids" extra as
     * the interest value.
     */
    final void editInterest() {
        Intent intent = new Intent(MyEditMeansActivity.this, InterestEditActivity.class);
        intent.putExtra("allInterest", allInterest);
        intent.putExtra("customInterest", info.getUser_info().getInterest());
        startActivityForResult(intent, 2);
    }

    /**
     * Fetches the profile for the intent's uid, then replaces mdatas, creates a new adapter and
     * re-attaches listeners. It runs again after a birthday or interest save, so each reload swaps
     * in a fresh adapter. A failed request is ignored and leaves the current list in place.
     */
    final void initData() {
        UserRequests.getUserData(this, getIntent().getStringExtra("uid"), new JsonResponseListener() {

            @Override
            public void didSuccess(String tag, JSONObject jsonObject) {
                //----------------用户属性---------------
                String dataJson = jsonObject.getString("data");
                // The interest string is read straight from the "data" object, separately from the
                // typed parse below.
                allInterest = jsonObject.getJSONObject("data").getString("interest");
                info = JSON.parseObject(dataJson, MD_PersonalInfo.class);
                //----------------用户属性 end---------------

                mdatas.clear();
                //------------------处理数据------------------------
                mdatas.addAll(PersonalDataUtil.getData(info));

                adapter = new PersnoalAdapter(MyEditMeansActivity.this, mdatas);
                recyclerView.setAdapter(adapter);
                // Has to follow the adapter assignment, because the listener is attached to this
                // new adapter instance.
                initEvent();
            }

            @Override
            public void didFail(String tag, String error) {

            }
        }).execute();
    }


    /**
     * Uses the uid from the fetched profile, not the intent extra, to choose between the editing
     * listener and the read-only one.
     */
    final void initEvent() {
        if (info != null) {
            String uid = info.getUser_info().getUid();
            String value = getIntent().getStringExtra("myfragment");
            if (uid.equals(XUserMannager.getInstance().getUserInfo().getUid()) && "myfragment".equals(value)) {
                adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The header row at position 0 opens the image picker, and its result
                        // arrives as request code 1.
                        if (position == 0) {
                            Intent intent = new Intent(MyEditMeansActivity.this, MultiImageActivity.class);
                            intent.putExtra("pageType", Enum_PageType.OTHER.ordinal());
                            intent.putExtra("select_count_mode", 0);
                            startActivityForResult(intent, 1);

                        } else if (adapter.getItemCount() - 1 == position) {
                            editInterest();
                        } else {
                            // Middle rows are dispatched on their type string; a type with no
                            // branch here, such as avatar, does nothing on tap.
                            MD_PersonalBaisc baisc = (MD_PersonalBaisc) mdatas.get(position);
                            String type = baisc.getType();
                            if (USERNAME.equals(type)) {
                                ToastUtil.getInstance().showToast(MyEditMeansActivity.this, "不能修改用户名");
                            } else if (NICKNAME.equals(type)) {
                                // Nickname can be edited only while it is empty or equal to the
                                // username. For example, username "abc" with nickname "abc" opens
                                // the dialog, while nickname "Bob" only shows a toast. A saved
                                // nickname is written back to info, so the next tap hits this
                                // check again.
                                if (StrUtil.isEmpty(info.getUser_info().getNickname()) ||
                                        info.getUser_info().getUsername().equals(info.getUser_info().getNickname())) {
                                    editDialog(type, "编辑昵称", position);
                                } else {
                                    ToastUtil.getInstance().showToast(MyEditMeansActivity.this, "昵称不能修改");
                                }
                            } else if (GENDER.equals(type)) {
                                showSexDialog(type, position);
                            } else if (AGE.equals(type)) {
                                ToastUtil.getInstance().showToast(MyEditMeansActivity.this, "年龄不能修改");
                            } else if (CONSTELLATION.equals(type)) {
                                ToastUtil.getInstance().showToast(MyEditMeansActivity.this, "星座不能修改");
                            } else if (EMOTION.equals(type)) {
                                showAttributeDialog(info.getEmotion(), type, position);
                            } else if (SEXTRO.equals(type)) {
                                showAttributeDialog(info.getSextro(), type, position);
                            } else if (FIRST_FEED.equals(type)) {
                                showAttributeDialog(info.getFirst_feed(), type, position);
                            } else if (DAYPET.equals(type)) {
                                showAttributeDialog(info.getDaypet(), type, position);
                            } else if (BIRTHDAY.equals(type)) {
                                // The birthday picker opens only while the row's description is
                                // empty; once set, tapping the row does nothing.
                                if (StrUtil.isEmpty(baisc.getDes())) {
                                    showBirthday(type, position);
                                }
                            } else if (PROVINCE.equals(type)) {
                                showCity(type, position);
                            }
                        }
                    }
                });
            } else {
                adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //浏览他人信息
                        if (position == 0) {
                            // The header's path is used both as the chosen URL and as the one
                            // photo in the JSON list sent to the browser.
                            MD_PersonalHeader personalHeader = (MD_PersonalHeader) mdatas.get(position);
                            Intent intent = new Intent(MyEditMeansActivity.this, BigImgBrowserActivity.class);
                            ArrayList<MD_Photo> mds = new ArrayList<>();
                            MD_Photo md_photo = new MD_Photo();
                            String path = personalHeader.getPath();
                            md_photo.setUrl(path);
                            mds.add(md_photo);
                            intent.putExtra("chooseUrl", path);
                            intent.putExtra("json", JSON.toJSONString(mds));
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }


    /**
     * Chooses a dialog title from the row type, and name stays "" for any type not listed. The
     * selection goes to OnChangeListener, which builds the "id\|name" value that updataMaterial
     * splits.
     */
    final void showAttributeDialog(ArrayList<MD_Attribute> genders, final String type, final int position) {
        String name = "";
        if (EMOTION.equals(type)) {
            name = "情感状态";
        } else if (PROVINCE.equals(type)) {
            name = "地区";
        } else if (SEXTRO.equals(type)) {
            name = "性取向";
        } else if (FIRST_FEED.equals(type)) {
            name = "首次养宠时间";
        } else if (DAYPET.equals(type)) {
            name = "每天陪它时间";
        }
        AttributePickerDialog attributePickerDialog = new AttributePickerDialog(this, genders, name);
        attributePickerDialog.setOnSelectListener(new OnChangeListener(type, position));
        attributePickerDialog.show();
    }


    /**
     * Shows a one-field text dialog, and a non-empty entry leads to a second confirmation. Only
     * the positive button of that confirmation saves the text; empty input shows a toast and saves
     * nothing.
     */
    final void editDialog(final String type, String title, final int position) {
        final DialogFactory factory = IocContainer.getShare().get(DialogFactory.class);
        View customView = layoutInflater.inflate(R.layout.my_edit_dialog, null);
        final EditText editText = (EditText) customView.findViewById(R.id.my_edit_text);
        TextView nickname = (TextView) customView.findViewById(R.id.my_edit_nickname);
        if (USERNAME.equals(type)) {
            nickname.setText("用户名:");
        } else {
            nickname.setText("昵称:");
        }
        NiftyDialog niftyDialog = (NiftyDialog) factory.showCustomViewDialog(this, title, customView, new DialogClickListener() {
            @Override
            public void onClick(int which) {
                final String text = editText.getText().toString();
                if (StrUtil.isEmpty(text)) {
                    ToastUtil.getInstance().showToast(MyEditMeansActivity.this, "请输入内容");
                } else {
                    // The Handler is created on the UI thread, so the confirmation dialog is shown
                    // on a later pass of that thread's message loop, not inside the current click
                    // callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            factory.showTwoButtonDialog(MyEditMeansActivity.this, "编辑昵称", "请认真确认" + text + "是否为您的昵称，昵称编辑只有一次机会哟！", "确认", "取消", new DialogClickListener() {
                                @Override
                                public void onClick(int which) {
                                    switch (which) {
                                        case Dialog.BUTTON_POSITIVE:
                                            updataMaterial(type, text, position);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });

                        }
                    });
                }
            }
        });
        // 150dp converted to pixels for the current screen density.
        niftyDialog.setDialogWidth(ViewUtil.dip2px(this, 150));
    }

    /**
     * The date string from the picker goes through TimeUtil.timeIsSmallNow. A false result asks
     * for confirmation and saves the date, while a true result only shows the toast below.
     */
    final void showBirthday(final String type, final int position) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.show(fragmentManager, "datePicker");
        datePickerFragment.setDatePickerSetListener(new DatePickerFragment.DatePickerSetListener() {

            @Override
            public void setDate(final String date) {
                if (!TimeUtil.timeIsSmallNow(date)) {
                    DialogFactory dialogFactory = IocContainer.getShare().get(DialogFactory.class);
                    dialogFactory.showTwoButtonDialog(MyEditMeansActivity.this, "编辑生日", "请认真确认" + Tool.format(date) + "是否为您的生日，生日编辑只有一次机会哟！", "确认", "取消", new DialogClickListener() {
                        @Override
                        public void onClick(int which) {
                            switch (which) {
                                case Dialog.BUTTON_POSITIVE:
                                    // The raw picker date is saved, while Tool.format is only used
                                    // for the text in the confirmation.
                                    updataMaterial(type, date, position);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

                } else {
                    ToastUtil.getInstance().showToast(MyEditMeansActivity.this, "时间必须小于当前时间！");
                }
            }
        });
    }

    /**
     * Builds a value of ids and names, such as "1,2,3\|A B C". updataMaterial sends only "1,2,3"
     * and shows "A B C" as the row text.
     */
    final void showCity(final String type, final int position) {
        AddressPickerDialog dialog = new AddressPickerDialog(this);
        dialog.setAddressListener(new AddressListener() {

            @Override
            public void select(MD_Place province, MD_Place city, MD_Place district) {
                StringBuffer sb = new StringBuffer();
                sb.append(province.getPlaceid()).append(",").append(city.getPlaceid()).append(",")
                        .append(district.getPlaceid());
                // "\\|" in source is a backslash then a pipe; indexOf matches that two-character
                // marker literally, while split treats it as a regex for a single pipe.
                sb.append("\\|")
                        .append(province.getName() + " " + city.getName() + " " + district.getName());
                updataMaterial(type, sb.toString(), position);
            }
        });
        dialog.show();
    }

    final void showSexDialog(final String type, final int position) {
        ArrayList<ActionSheetEntity> actionSheetEntities = new ArrayList<>();
        ActionSheetEntity male = new ActionSheetEntity(0, "男");
        ActionSheetEntity female = new ActionSheetEntity(1, "女");
        actionSheetEntities.add(male);
        actionSheetEntities.add(female);

        // The sheet index is shifted by one: index 0 (男) saves "1" and index 1 (女) saves "2", and
        // any other index saves nothing.
        ActionSheet.showSheet(this, new ActionSheet.OnActionSheetSelected() {

            @Override
            public void onClick(int whichButton) {
                switch (whichButton) {
                    case 0:
                        updataMaterial(type, "1", position);
                        break;
                    case 1:
                        updataMaterial(type, "2", position);
                        break;
                    default:
                        break;
                }
            }
        }, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling only closes the sheet, and no request is sent.
                dialog.dismiss();
            }
        }, actionSheetEntities);
    }

    /**
     * 更新个人资料
     */
    final void updataMaterial(final String type, final String data, final int position) {
        // Sends the part before the "\|" marker, or the whole value if there is none. For example,
        // "5\|single" sends "5", and on success "single" becomes the row text.
        String realData = data;
        if (data.indexOf("\\|") != -1) {
            realData = data.substring(0, data.indexOf("\\|"));
        }
        // loadDialog exists only when onCreate took the owner branch; the editing listeners that
        // lead here are attached only in that case.
        loadDialog.show();
        UserRequests.singleEdit(this, type, realData, new UploadCallback() {

            @Override
            public void uploadSucess(CookieRequest request, JSONObject jsonObject) {
                loadDialog.dismiss();
                ToastUtil.getInstance().showToast(MyEditMeansActivity.this, jsonObject.getString("errorMsg"));
                // Position 0 is handled as the avatar: the header gets the local path, and the
                // stored user avatar is updated from data.avatar in the response.
                if (position == 0) {//头像
                    MD_PersonalHeader portrait = (MD_PersonalHeader) mdatas.get(position);
                    portrait.setPath(data);
                    BusProvider.getInstance().post(new RefreshUserDataEvent());
                    XUserMannager.getInstance().updateUserData(AVATAR, jsonObject.getJSONObject("data").getString(AVATAR));
                } else if (BIRTHDAY.equals(type) || INTEREST.equals(type)) {
                    initData();
                } else {
                    MD_PersonalBaisc beasBaisc = (MD_PersonalBaisc) mdatas.get(position);
                    // split on a pipe leaves "ids\" in element 0 and the display names in element
                    // 1, so element 1 becomes the row text.
                    if (data.indexOf("\\|") != -1) {
                        beasBaisc.setDes(data.split("\\|")[1]);
                    } else {
                        beasBaisc.setDes(data);
                    }
                    if (NICKNAME.equals(type)) {
                        BusProvider.getInstance().post(new RefreshUserDataEvent());
                        // Keeping info in step makes the nickname check in initEvent see the new
                        // value on the next tap.
                        info.getUser_info().setNickname(data);
                    }
                }

                // Redraws only the edited row; after a reload this call runs on the adapter that
                // was current when the save started.
                adapter.notifyItemChanged(position);
            }

            // A failed save only hides the loading dialog, so the row keeps its old text and no
            // message is shown.
            @Override
            public void uploadFail(CookieRequest request, JSONObject jsonObject) {
                loadDialog.dismiss();
            }

            @Override
            public void uploadProgress(String tag, CookieRequest request,
                                       long progressLength, long totalLength) {

            }

            @Override
            public void allUploadComplate(int allNum) {

            }
        }).execute();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, or results without data, are ignored.
        if (resultCode == RESULT_OK && data != null) {
            // Only the first entry of "urls" is used. The header shows the new image at once, and
            // the upload follows.
            if (requestCode == 1) {
                ArrayList<String> imagePathList = data.getStringArrayListExtra("urls");
                String path = imagePathList.get(0);
                ((MD_PersonalHeader) mdatas.get(0)).setPath(path);
                adapter.notifyItemChanged(0);
                updataMaterial("avatar", path, 0);
            } else if (requestCode == 2) {
                // The returned "ids" value is saved as the interest field, using the last row as
                // the position to update.
                updataMaterial("interest", data.getStringExtra("ids"), adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering EditInterestEvent to a destroyed activity;
        // registration happens in onCreate.
        BusProvider.getInstance().unregister(this);
        mdatas.clear();
    }

    /**
     * Remembers which row opened the attribute picker, so the selection is saved for that row.
     */
    public class OnChangeListener implements OnAttributeSelectListener {
        private String type;
        private int position;

        public OnChangeListener(String type, int position) {
            this.type = type;
            this.position = position;
        }

        @Override
        public void onClick(int id, String name) {
            // Joins id and name with the "\|" marker: updataMaterial sends the id and shows the
            // name.
            updataMaterial(type, String.valueOf(id) + "\\|" + name, position);
        }
    }
}
