/*
 * Screen for completing a user profile with an avatar, a nickname and a gender, prefilled from the
 * "avater", "gender" and "nickname" intent extras. Tapping the avatar opens MultiImageActivity as
 * an OTHER-type pick, and onActivityResult stores the first returned path and shows it at 50dp.
 * The gender images switch the shared sex field between "1" and "2". The right button checks that
 * an avatar and a nickname are present and sends them with sex through
 * RegisterRequests.completeInfo. On success it logs in with the reply, posts RefreshUserDataEvent
 * and closes.
 */
package com.lantenix.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lantenix.R;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.RegisterRequests;
import com.lantenix.ottoevent.RefreshUserDataEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.EditText;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 完善用户信息
 */
public class CompleteUserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Local file path of the chosen avatar; it must be non-empty before the form is sent.
     */
    String userAvatar;
    @Bind(R.id.user_header)
    SimpleDraweeView user_header;
    @Bind(R.id.edt_user_name)
    EditText edt_user_name;
    /**
     * Gender code sent with the request: "1" highlights the man image and "2" the woman image, and
     * "1" is the default.
     */
    String sex = "1";
    String nickname;

    private void initEvent() {
        user_header.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompleteUserInfoActivity.this, MultiImageActivity.class);
                intent.putExtra("pageType", Enum_PageType.OTHER.ordinal());
                intent.putExtra("select_count_mode", 0);
                // The picked paths come back in onActivityResult, which does not check this
                // request code.
                startActivityForResult(intent, 1);
            }
        });
        getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is read again from the field on each press, so edits made after
                // prefilling are used.
                nickname = edt_user_name.getText().toString();
                MobclickAgent.onEvent(getActivity(), "event_updateinfo");
                // The avatar is checked before the nickname, so when both are missing only the
                // avatar message appears.
                if (StrUtil.isEmpty(userAvatar)) {
                    ToastUtil.getInstance().showToast(CompleteUserInfoActivity.this, "请选择您的头像!");
                } else if (StrUtil.isEmpty(nickname)) {
                    ToastUtil.getInstance().showToast(CompleteUserInfoActivity.this, "请输入您的昵称");
                } else {
                    showLoadingDialog();
                    // Success and failure both hide the dialog shown just above; allUploadComplate
                    // and uploadProgress do nothing.
                    RegisterRequests.completeInfo(getActivity(), nickname, userAvatar, sex, new UploadCallback() {
                        @Override
                        public void allUploadComplate(int errNum) {

                        }

                        @Override
                        public void uploadFail(CookieRequest cr, JSONObject err) {
                            hideLoadingProgress();
                        }

                        @Override
                        public void uploadProgress(String action, CookieRequest cr, long curNum, long toTalNum) {
                        }

                        @Override
                        public void uploadSucess(CookieRequest cr, JSONObject result) {
                            hideLoadingProgress();
                            // The server reply is passed to doLogin before other screens are told
                            // over the bus to refresh.
                            XUserMannager.getInstance().doLogin(result);
                            BusProvider.getInstance().post(new RefreshUserDataEvent());
                            finish();

                        }
                    }).execute();
                }
            }
        });
        img_sex_man.setOnClickListener(this);
        img_sex_woman.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first url becomes the avatar; an empty list would throw here.
        if (resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("urls");
            userAvatar = pathList.get(0);
            // Both sides are 50dp converted to pixels, so Fresco decodes the file resized to about
            // the avatar's display size.
            int mWidth = ViewUtil.dip2px(this, 50);
            int mHeight = ViewUtil.dip2px(this, 50);
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + userAvatar))
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setResizeOptions(new ResizeOptions(mWidth, mHeight))
                    .build();
            // Passing the old controller lets Fresco reuse it when the image is swapped.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(user_header.getController())
                    .setImageRequest(imageRequest)
                    .build();
            user_header.setController(controller);
        }
    }

    @Bind(R.id.img_sex_man)
    ImageView img_sex_man;
    @Bind(R.id.img_sex_woman)
    ImageView img_sex_woman;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_sex_man:
                // Each branch highlights one image and dims the other, keeping the icons in step
                // with sex.
                img_sex_man.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                img_sex_woman.setImageDrawable(getResources().getDrawable(R.mipmap.woman_hide));
                sex = "1";
                break;

            case R.id.img_sex_woman:
                img_sex_man.setImageDrawable(getResources().getDrawable(R.mipmap.man_hide));
                img_sex_woman.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
                sex = "2";
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_complete_info);
        setTabTitleTxt("完善资料");
        setTabRightBtnTxt("完成");
        // The default head image shows first and is replaced below if an avatar path was passed
        // in.
        user_header.setImageURI(Uri.parse("res://com.allavio.bonesocial.activity/" + R.mipmap.default_head));
        edt_user_name.setHint("请输入您的昵称");
        userAvatar = getIntent().getStringExtra("avater");
        // Overwrites the "1" default only when a gender extra is given.
        String gender = getIntent().getStringExtra("gender");
        if (!StrUtil.isEmpty(gender)) {
            sex = gender;
        }
        nickname = getIntent().getStringExtra("nickname");

        if (!StrUtil.isEmpty(userAvatar)) {
            user_header.setImageURI(Uri.parse("file://" + userAvatar));
        }
        // Any value other than "1" shows the woman image as selected.
        if (!StrUtil.isEmpty(sex)) {
            if ("1".equals(sex)) {
                img_sex_man.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                img_sex_woman.setImageDrawable(getResources().getDrawable(R.mipmap.woman_hide));
            } else {
                img_sex_man.setImageDrawable(getResources().getDrawable(R.mipmap.man_hide));
                img_sex_woman.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
            }
        }

        if (!StrUtil.isEmpty(nickname)) {
            edt_user_name.setText(nickname);
        }
        // Listeners are attached last, after the fields hold their prefilled values.
        initEvent();
    }

}
