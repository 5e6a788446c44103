/*
 * Handles the final step of adding a pet: the user picks a character from CharacterPickerDialog, a
 * birthday from a wheel date picker and a sex from two icons. Three flags track which inputs are
 * set, and showComplate arms the done button only when all three are true. Pressing it sends the
 * header, name and pt_id from the intent, together with the choices made here, to PetApi.addPet.
 * On success, the cached user JSON gets the returned pets and is saved to preferences, and close
 * and refresh events are posted on the bus.
 */
package com.lantenix.activity.my;

import com.lantenix.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.dialog.CharacterPickerDialog;
import com.lantenix.dialog.OnCharacterSelectListener;
import com.lantenix.interfase.WheelViewDatePikerListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.PetApi;
import com.lantenix.ottoevent.CloseAddPetEvent;
import com.lantenix.ottoevent.RefreshUserDataEvent;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.XDateUtil;
import com.lantenix.view.WheelViewDatePickerSheet;
import com.lantenix.view.widget.TextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AddPetThreeActivity extends BaseActivity implements View.OnClickListener, OnCharacterSelectListener {


    @Bind(R.id.character)
    RelativeLayout character;

    @Bind(R.id.birthday)
    RelativeLayout birthday;

    @Bind(R.id.xg_text)
    TextView xg_text;

    @Bind(R.id.sr_text)
    TextView sr_text;

    @Bind(R.id.img_sex_man)
    ImageView img_sex_man;

    @Bind(R.id.img_sex_woman)
    ImageView img_sex_woman;

    private FragmentManager fragmentManager;

    /**
     * Sex code sent with the pet: "1" for the man icon and "2" for the woman icon, with "1" as the
     * default.
     */
    String sex="1";
    /**
     * Set once the birthday, character and sex are chosen. No shown code ever resets them to
     * false.
     */
    boolean isSrNoNull;
    boolean isXgNoNull;
    boolean isXbNoNull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_add_pet_three);
        setTabTitleTxt(getResources().getString(R.string.add_pet_three_title));
        setTabRightBtnTxt("完成");
        getBtn_right().setTextColor(getResources().getColor(R.color.base_gray_3));
        fragmentManager=getSupportFragmentManager();
        initEvent();
        // Sex already has a default, so its flag starts true and only the character and birthday
        // gate the done button.
        isXbNoNull=true;
    }

    private void initEvent(){
        character.setOnClickListener(this);
        birthday.setOnClickListener(this);
        img_sex_man.setOnClickListener(this);
        img_sex_woman.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.character:
                CharacterPickerDialog dialog = new CharacterPickerDialog(this);
                dialog.setOnSelectListener(this);
                dialog.show();
                break;
            case R.id.birthday:
                WheelViewDatePickerSheet.showDatePicker(this, new WheelViewDatePikerListener() {
                    @Override
                    public void complate(String date) {
                        // When XDateUtil.timeIsSmallNow returns true, the date is refused with a
                        // toast and the birthday flag stays as it was.
                        if (XDateUtil.timeIsSmallNow(date)){
                            ToastUtil.getInstance().showToast(AddPetThreeActivity.this, "时间必须小于或等于当前时间！");
                        }else{
                            sr_text.setText(date);
                            isSrNoNull=true;
                            showComplate();
                        }
                    }
                });
                break;
            case R.id.img_sex_man:
                img_sex_man.setImageDrawable(getResources().getDrawable(R.drawable.add_pet_sex_m_2));
                img_sex_woman.setImageDrawable(getResources().getDrawable(R.drawable.add_pet_sex_w));
                sex="1";
                break;
            case R.id.img_sex_woman:
                img_sex_man.setImageDrawable(getResources().getDrawable(R.drawable.add_pet_sex_m));
                img_sex_woman.setImageDrawable(getResources().getDrawable(R.drawable.add_pet_sex_w_2));
                sex="2";
                break;
        }
    }

    /**
     * Called after each character or birthday choice. Each call that passes the check attaches a
     * new click listener in place of the previous one; otherwise the button is disabled. For
     * example, if sex is set and only the character is picked, isSrNoNull is false and the button
     * stays off.
     */
    final void showComplate(){
        if (isXgNoNull&&isXbNoNull&&isSrNoNull){
            getBtn_right().setEnabled(true);
            getBtn_right().setTextColor(getResources().getColor(R.color.base_gray_1));
            getBtn_right().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    // Disabled while the request runs so a second tap cannot send a duplicate pet.
                    // uploadFail turns it back on.
                    getBtn_right().setEnabled(false);
                    Intent intent = getIntent();
                    String pet_header = intent.getStringExtra("pet_header");
                    String pet_name = intent.getStringExtra("pet_name");
                    String pt_id = intent.getStringExtra("pt_id");
                    // The tag holds the picked character id as a string. It is set in onClick(int,
                    // String) before isXgNoNull, so it always exists when this runs.
                    String pet_xingge = xg_text.getTag().toString();
                    String pet_birthday = sr_text.getText().toString();
                    MobclickAgent.onEvent(AddPetThreeActivity.this.getActivity(), "event_addpet");
                    PetApi.addPet(AddPetThreeActivity.this, pet_header, pet_name, pt_id, sex, pet_xingge, pet_birthday, new UploadCallback() {
                        @Override
                        public void uploadProgress(String filePath, CookieRequest request, long currentSize, long totalSize) {

                        }

                        @Override
                        public void uploadSucess(CookieRequest request, JSONObject json) {
                            hideLoadingProgress();
                            // The response "data" array replaces "pets" inside the cached user
                            // JSON and is also parsed into MD_PetInfo objects for the in-memory
                            // user info, keeping both copies in step.
                            JSONArray array = json.getJSONArray("data");
                            //更新缓存
                            JSONObject userObj = XUserMannager.getInstance().getUserInfoObj();
                            JSONObject obj_data = userObj.getJSONObject("data");
                            if (userObj != null) {
                                obj_data.put("pets", array);
                                List<MD_PetInfo> pets = JSON.parseArray(json.getString("data"), MD_PetInfo.class);
                                userObj.put("data", obj_data);
                                XUserMannager.getInstance().getUserInfo().setPets((ArrayList<MD_PetInfo>) pets);
                            }
                            // Stores the updated JSON under "userInfo" so the saved copy matches
                            // the in-memory cache.
                            SharePrefenceUtil.defaultCenter().putKeyForValue("userInfo",
                                    userObj.toJSONString());
                            ToastUtil.getInstance().showToast(AddPetThreeActivity.this, "宝贝添加成功！");
                            // CloseAddPetEvent finishes subscribed earlier steps such as
                            // AddPetOneActivity, and RefreshUserDataEvent goes to any subscribers
                            // of user data changes.
                            BusProvider.getInstance().post(new CloseAddPetEvent());
                            BusProvider.getInstance().post(new RefreshUserDataEvent());
                            AddPetThreeActivity.this.finish();
                        }

                        @Override
                        public void uploadFail(CookieRequest request, JSONObject json) {
                            hideLoadingProgress();
                            getBtn_right().setEnabled(true);
                        }

                        @Override
                        public void allUploadComplate(int count) {

                        }
                    }).execute();
                }
            });
        }else{
            getBtn_right().setEnabled(false);
        }
    }

    @Override
    public void onClick(int id, String text) {
        xg_text.setText(text);
        xg_text.setTag(String.valueOf(id));
        isXgNoNull=true;
        showComplate();
    }

}
