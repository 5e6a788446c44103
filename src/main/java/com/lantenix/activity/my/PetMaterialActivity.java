/*
 * Displays one pet's profile as list rows and, when the viewer owns the pet, lets them edit single
 * fields or delete it. initData reads pid and isMy from the intent, loads the pet into row beans,
 * attaches the adapter and only then calls initEvent to wire clicks. Each editor, whether text
 * dialog, picker, action sheet or another activity, ends in updataMaterial, which sends one field
 * and on success patches that row bean and redraws its row. Deleting updates the user cache, posts
 * a bus event and finishes.
 */
package com.lantenix.activity.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.adapter.my.PetMaterialAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.ActionSheetEntity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.bean.my.MD_EditPetMaterialInfo;
import com.lantenix.bean.my.MD_PersonalBaisc;
import com.lantenix.bean.my.MD_PersonalHeader;
import com.lantenix.bean.user.MD_Attribute;
import com.lantenix.dialog.AttributePickerDialog;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.OnAttributeSelectListener;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.PetApi;
import com.lantenix.ottoevent.DelPetClosePageEvent;
import com.lantenix.ottoevent.RefreshUserDataEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.data.PetMaterialDataUtil;
import com.lantenix.view.ActionSheet;
import com.lantenix.view.ActionSheet.OnActionSheetSelected;
import com.lantenix.view.widget.Button;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;

public class PetMaterialActivity extends BaseActivity{

    /**
     * Field names passed to the pet edit call as the edit type; PETNAME, TYPE and CHARACTER are
     * also compared with row types in the click handler.
     */
    public static final String PHOTO = "photo";
    public static final String COVER = "cover";
    public static final String PETNAME = "petname";
    public static final String TYPE = "type";
    public static final String PETSTATE = "petstate";
    public static final String SEX = "sex";
    public static final String CHARACTER = "character";
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Parsed pet response; null until the load succeeds, and initEvent does nothing while it is
     * null.
     */
    MD_EditPetMaterialInfo info;
    /**
     * Row beans in list order: row 0 is cast to MD_PersonalHeader and other clicked rows to
     * MD_PersonalBaisc, so click positions index straight into this list.
     */
    ArrayList<BaseBean> mdatas = new ArrayList<BaseBean>();
    PetMaterialAdapter adapter;
    @Bind(R.id.ac_pet_material_del)
    Button mDelPetBtn;
    LayoutInflater layoutInflater;

    String pid;
    /**
     * Set from the intent; together with the uid check it decides whether deletion and editing are
     * offered.
     */
    boolean isMy;

    private void initData() {
        // Both extras are read before the request so pid is ready for later edit calls; a missing
        // isMy defaults to false, which leaves the screen read-only.
        pid = getIntent().getStringExtra("pid");
        isMy = getIntent().getBooleanExtra("isMy",false);

        PetApi.getPetData(this, pid, new JsonResponseListener() {
            @Override
            public void didSuccess(final String tag, final JSONObject object) {
                String s = object.getString("data");
                info = JSON.parseObject(s,MD_EditPetMaterialInfo.class);
                mdatas.addAll(PetMaterialDataUtil.getData(info.getPet_info()));

                adapter = new PetMaterialAdapter(PetMaterialActivity.this,mdatas);
                recyclerView.setAdapter(adapter);
                // initEvent runs only after info and the adapter exist, since it reads the pet uid
                // and sets the adapter's click listener.
                initEvent();
            }

            @Override
            public void didFail(final String tag, final String errorReason) {

            }
        }).execute();
    }

    /**
     * 初始化事件
     */
    final void initEvent(){
        if(info != null) {
            String petUid = info.getPet_info().getUid();
            // Owner rule: the pet's uid must equal the current user's uid and isMy must be true;
            // isMy true with another user's pet still hides the button.
            if (petUid.equals(XUserMannager.getInstance().getUserInfo().getUid()) && isMy) {
                mDelPetBtn.setVisibility(View.VISIBLE);
            } else {
                mDelPetBtn.setVisibility(View.GONE);
            }
            if (petUid.equals(XUserMannager.getInstance().getUserInfo().getUid()) && isMy) {
                adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Row 0 opens the image picker with request code 1; the result is handled
                        // in onActivityResult.
                        if (position == 0) {
                            Intent intent = new Intent(PetMaterialActivity.this, MultiImageActivity.class);
                            intent.putExtra("pageType", Enum_PageType.OTHER.ordinal());
                            intent.putExtra("select_count_mode", 0);
                            startActivityForResult(intent, 1);
                        } else {
                            // The row type picks the editor; a row whose type matches none of
                            // these does nothing on click.
                            String type = ((MD_PersonalBaisc) mdatas.get(position)).getType();
                            if (PETNAME.equals(type)) {
                                editDialog(type, "编辑宠物名", position);
                            } else if ("gender".equals(type)) {
                                showSexDialog(SEX, position);
                            } else if (TYPE.equals(type)) {
                                Intent intent = new Intent(PetMaterialActivity.this, CategoryActivity.class);
                                intent.putExtra("edit", true);
                                intent.putExtra("pttype", info.getPet_info().getPttype());
                                // Request code 2 returns the chosen category to onActivityResult,
                                // which saves it as TYPE.
                                startActivityForResult(intent, 2);
                            } else if (CHARACTER.equals(type)) {
                                showAttributeDialog(info.getCharacter(), type, position);
                            }
                        }
                    }
                });
            }

            // This listener is set whenever info is loaded, also for non-owners, whose button was
            // hidden above.
            mDelPetBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    PetApi.deletePet(getActivity(), info.getPet_info().getPid(), new JsonResponseListener() {
                        @Override
                        public void didSuccess(final String tag, final JSONObject object) {
                            // On success the pet is removed from the cached user data and a
                            // DelPetClosePageEvent is posted for bus subscribers before this
                            // screen finishes.
                            ToastUtil.getInstance().showToast(PetMaterialActivity.this, object.getString("errorMsg"));
                            XUserMannager.getInstance().deletePet(info.getPet_info().getPid());
                            BusProvider.getInstance().post(new DelPetClosePageEvent());
                            PetMaterialActivity.this.finish();
                        }

                        @Override
                        public void didFail(final String tag, final String errorReason) {

                        }
                    }).execute();
                }
            });
        }
    }


    /**
     * On confirm an empty entry only shows a toast, while any other text goes unchanged to
     * updataMaterial for this type and row.
     */
    final void editDialog(final String type, String title, final int position) {
        final DialogFactory dialogFactory = IocContainer.getShare().get(DialogFactory.class);
        View view = layoutInflater.inflate(R.layout.dialog_tip_layout,null);
        final EditText editText = (EditText) view.findViewById(R.id.dialog_content);
        ((TextView)view.findViewById(R.id.dialog_item_title)).setText("宠物名:");
         NiftyDialog dialog = (NiftyDialog) dialogFactory.showCustomViewDialog(this, title, view, new DialogClickListener() {
             @Override
             public void onClick(final int which) {
                 String content = editText.getText().toString();
                 if (StrUtil.isEmpty(content)) {
                     ToastUtil.getInstance().showToast(PetMaterialActivity.this, "请输入内容");
                 } else {
                     updataMaterial(type,content,position);
                 }

             }
         });
        // Width is given as 150 dp and converted to pixels for the screen density.
        dialog.setWidth(ViewUtil.dip2px(this, 150.0F));
    }

    /**
     * 显示性格dialog
     */
    final void showAttributeDialog(ArrayList<MD_Attribute> attributes, final String type, final int position) {
        // Only CHARACTER gets a title, so any other type leaves the picker title empty; the pick
        // is passed to an OnChangeListener bound to this type and row.
        String title = "";
        if(CHARACTER.equals(type)){
            title = "性格";
        }
        AttributePickerDialog dialog = new AttributePickerDialog(PetMaterialActivity.this, attributes, title);
        dialog.setOnSelectListener(new OnChangeListener(type, position));
        dialog.show();
    }

    /**
     * 显示性别dialog
     */
    final void showSexDialog(final String field, final int position){
        // Two entries at indices 0 and 1: index 0 saves "1" and index 1 saves "2" under the given
        // field, while any other index or a cancel saves nothing.
        ArrayList<ActionSheetEntity> menus = new ArrayList<ActionSheetEntity>();
        ActionSheetEntity DD_TAG = new ActionSheetEntity(0,"DD");
        ActionSheetEntity MM_TAG = new ActionSheetEntity(1,"MM");
        menus.add(DD_TAG);
        menus.add(MM_TAG);
        ActionSheet.showSheet(this, new OnActionSheetSelected() {
            @Override
            public void onClick(int whichButton) {

                switch (whichButton) {
                    case 0:
                        updataMaterial(field, "1", position);
                        break;
                    case 1:
                        updataMaterial(field, "2", position);
                        break;
                    default:
                        break;
                }
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, menus);
    }

    /**
     * Carries a row's type and position into the attribute picker callback and encodes the pick as
     * id, a backslash-pipe marker, then name, so id 7 and name Calm become 7\|Calm.
     */
    public class OnChangeListener implements OnAttributeSelectListener {

        private String type;
        private int position;

        public OnChangeListener(String type, int position) {
            this.type = type;
            this.position = position;

        }

        @Override
        public void onClick(int cat_type_id, String cat_type_name) {
            updataMaterial(type, String.valueOf(cat_type_id) + "\\|" + cat_type_name, position);
        }

    }

    /**
     *  修改宠物资料
     */
    final void updataMaterial(final String type,final String content,final int position){
        // Only the text before the backslash-pipe marker is sent, so for 7\|Calm the server gets
        // 7, while a plain value such as a name or image path is sent whole.
        String describe ;
        if(content.indexOf("\\|")!=-1) {
            describe = content.substring(0, content.indexOf("\\|"));
        }else{
            describe = content;
        }
        AppLogUtil.log_i(MyEditMeansActivity.class.getSimpleName(),describe);

        PetApi.editPetField(this, pid, type, describe, new UploadCallback(){
            @Override
            public void allUploadComplate(final int totalResultNum) {

            }

            @Override
            public void uploadFail(final CookieRequest request, final JSONObject object) {
                // Failure hides the loading indicator for any row; success hides it only for row
                // 0, the one whose update starts after showLoadingDialog.
                hideLoadingProgress();
                ToastUtil.getInstance().showToast(PetMaterialActivity.this, "编辑失败！");
            }

            @Override
            public void uploadProgress(final String type, final CookieRequest request, final long progress, final long total) {

            }

            @Override
            public void uploadSucess(final CookieRequest request, final JSONObject object) {

                ToastUtil.getInstance().showToast(PetMaterialActivity.this, "编辑成功！");
                // Row 0 keeps the raw content as the header path; other rows show the part after
                // the pipe, so 7\|Calm splits on the pipe and shows Calm, and plain text is shown
                // as is.
                if (position == 0) {
                    hideLoadingProgress();
                    MD_PersonalHeader petHeader = (MD_PersonalHeader) mdatas.get(position);
                    petHeader.setPath(content);
                } else {
                    MD_PersonalBaisc personalBaisc = (MD_PersonalBaisc) mdatas.get(position);
                    if (content.indexOf("\\|") != -1) {
                        personalBaisc.setDes(content.split("\\|")[1]);
                    } else {
                        personalBaisc.setDes(content);
                    }
                }
                // The event is posted after the local row is patched, and then only that row is
                // redrawn.
                BusProvider.getInstance().post(new RefreshUserDataEvent());
                adapter.notifyItemChanged(position);
            }
        }).execute();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                showLoadingDialog();
                // Only the first returned path is used; the header is updated and redrawn before
                // the upload so the new image shows at once, and the upload then saves it as
                // PHOTO.
                ArrayList<String> picPaths = data.getStringArrayListExtra("urls");
                String picPath = picPaths.get(0);
                MD_PersonalHeader petHeader = (MD_PersonalHeader) mdatas.get(0);
                petHeader.setPath(picPath);
                adapter.notifyItemChanged(0);
                updataMaterial(PHOTO, picPath, 0);
            } else if (requestCode == 2) {
                String pt_name = data.getStringExtra("pt_name");
                String pt_id = data.getStringExtra("pt_id");
                // The category is encoded as pt_id, the marker, then pt_name, and is always
                // written to row 4.
                updataMaterial(TYPE, pt_id + "\\|" + pt_name, 4);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLyContentByLayoutId(this, R.layout.ac_pet_material);
        this.setTabTitleTxt("宠物资料",true);

        // Created before initData so editDialog has an inflater once clicks are wired.
        layoutInflater = LayoutInflater.from(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The layout manager is attached before the load; the adapter is created later, in the
        // response callback.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the row beans when the screen is destroyed.
        mdatas.clear();
    }


}
