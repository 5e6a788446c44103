/*
 * Screen for creating a channel: it loads the default channel types and cover images from the
 * server, lets the user pick a preset cover or a local image, choose a type, invite friends, and
 * then submits everything in one request. onCreate sets up the views, wires its three extra click
 * targets and starts the first fetch, and every tap then goes through onClick, which switches on
 * the view id. The picker screens it opens report back through onActivityResult, with request code
 * 1 for a custom cover and 0 for invited friends. The cover choice lives in two fields that are
 * kept mutually exclusive: picking a preset clears the custom path, and picking a custom image
 * clears the preset id. submitData reads that shared state, together with the chosen type and the
 * invited list.
 */
package com.lantenix.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lantenix.R;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.activity.msg.NewChatActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.ChannelTypesData;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.bulr.FastBlur;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.lantenix.main.view.DialogChannelType;
import com.lantenix.view.lantenix.main.view.TakeCareView;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 创建频道的主界面
 *
 */
public class ChannelEstablishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds one head view per invited friend; onActivityResult empties and refills it each time
     * the invite screen returns.
     */
    @Bind(R.id.friends_layout)
    LinearLayout friends_layout;

    //频道手册
    @Bind(R.id.takecare_view)
    TakeCareView takecare_view;

    //频道简介
    @Bind(R.id.channel_introduction)
    EditText channel_introduction;

    //频道名称
    @Bind(R.id.channel_name_text)
    EditText channel_name_text;

    //频道类型
    @Bind(R.id.channel_type_sdv)
    ImageView channel_type_sdv;

    //频道类型
    @Bind(R.id.channel_type_text)
    TextView channel_type_text;


    //频道封面父容器
    @Bind(R.id.channel_bgs_image_layout)
    View channel_bgs_image_layout;

    //频道封面（预览）父容器
    @Bind(R.id.channel_yl_layout)
    View channel_yl_layout;
    //频道封面（自定义）
    @Bind(R.id.custom_layout)
    View custom_layout;

    //频道封面（预览）
    @Bind(R.id.channel_bg_image)
    SimpleDraweeView channel_bg_image;

    //频道封面
    @Bind(R.id.channel_bg1_image)
    SimpleDraweeView channel_bg1_image;
    //频道封面
    @Bind(R.id.channel_bg2_image)
    SimpleDraweeView channel_bg2_image;
    //频道封面
    @Bind(R.id.channel_bg3_image)
    SimpleDraweeView channel_bg3_image;

    //邀请朋友
    @Bind(R.id.layout_yqfriend)
    View layout_yqfriend;

    Context context = this;
    /**
     * Id of the chosen preset cover: sendNet sets it to the first background, the preset taps set
     * it, and picking a custom image sets it to null.
     */
    String channelbgimage_id = "";
    //自定义频道封面
    String channelbgimage = null;
    //频道类型
    ArrayList<ChannelTypesData> typesDatas;
    //频道封面
    ArrayList<ChannelTypesData> mBgDatas;
    //频道类型对话框
    DialogChannelType dialogChannelType;
    /**
     * Stays null until a type is picked in the dialog, and submitData refuses to send while it is
     * null.
     */
    ChannelTypesData mChannelTypesData = null;
    //邀请好友列表
    ArrayList<MD_UserInfo> yq_userInfos;

    /**
     * 拼接邀请好友参数
     *
     * @return
     */
    private String getTZFriendUids() {
        // Builds a comma-separated uid list from the invited friends, for example uids 7 and 9
        // give "7,9"; with no friends the result is empty.
        String uids = "";
        if (yq_userInfos == null || yq_userInfos.isEmpty()) {
            return uids;
        }
        StringBuilder sb = new StringBuilder("");
        for (BaseBean b : yq_userInfos) {
            if (b instanceof MD_UserInfo) {
                MD_UserInfo each = (MD_UserInfo) b;
                sb.append(each.getUid()).append(",");
            }
        }
        // Removes the comma added after the last uid, turning "7,9," into "7,9".
        sb.deleteCharAt(sb.length() - 1);
        uids = sb.toString();
        return uids;
    }

    /**
     * 初始化视图
     */
    private void init() {
        // Makes the preview and custom-cover tiles fixed 75dp squares.
        ViewUtil.setViewSize(channel_yl_layout, ViewUtil.dip2px(context, 75), ViewUtil.dip2px(context, 75));
        ViewUtil.setViewSize(custom_layout, ViewUtil.dip2px(context, 75), ViewUtil.dip2px(context, 75));
        // Runs after 100 ms so the cover container has usually been laid out; before layout its
        // getHeight and getWidth return 0, which would give negative sizes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int maxWidth = channel_bgs_image_layout.getHeight() - ViewUtil.dip2px(context, 5);
                int maxWidth2 = channel_bgs_image_layout.getWidth() / 3 - ViewUtil.dip2px(context, 2);
                // Takes the smaller of two limits so three square thumbnails fit the container.
                // For example, at 2 px per dp with a 100 px high, 300 px wide container, the
                // height limit is 100 - 10 = 90 and the width limit is 300 / 3 - 4 = 96, so each
                // thumbnail becomes 90 px.
                int imageWidth = maxWidth2 > maxWidth ? maxWidth : maxWidth2;
                ViewUtil.setViewSize(channel_bg1_image, imageWidth, imageWidth);
                ViewUtil.setViewSize(channel_bg2_image, imageWidth, imageWidth);
                ViewUtil.setViewSize(channel_bg3_image, imageWidth, imageWidth);
            }
        }, 100);


        takecare_view.setTextTake("", "");
        takecare_view.setOnClickTakeCare(new TakeCareView.ClickTakeCare() {
            @Override
            public void OnClickTakeCare() {
                // A JSON command with msg_type push, cmd web and need_login 1, handed to
                // IntentUtil.starIntent to open the channel-owner manual page.
                String startStr = "{" +
                        "    \"msg_type\": \"push\"," +
                        "    \"cmd\": \"web\"," +
                        "    \"params\": {" +
                        "        \"url\": \"https://api.app-host.example/v3/webpage.html?do=index&site=channel_master_manual\"," +
                        "        \"need_login\": 1" +
                        "    }" +
                        "}";
                IntentUtil.starIntent(context, startStr);
            }
        });
    }

    /**
     * 初始化频道类型视图显示
     *
     * @param data
     */
    final void initType(final ChannelTypesData data) {
        // Called after a type is picked in the dialog; Picasso loads the type's icon URL into
        // channel_type_sdv.
        channel_type_text.setText(data.getTitle());
        Picasso.with(getActivity())
                .load(Uri.parse(data.getIcon()))
                .into(channel_type_sdv);
    }

    /**
     * 获取数据
     */
    private void sendNet() {
        // The loading dialog is shown here and hidden by both callbacks. A failure only hides it
        // and leaves typesDatas and mBgDatas as they were.
        showLoadingDialog();
        ChannelApi.getDefaultData(getActivity(), new JsonResponseListener() {
            @Override

            public void didFail(String function, String msg) {
                hideLoadingProgress();
            }

            @Override
            public void didSuccess(String function, JSONObject result) {
                hideLoadingProgress();
                // The response is expected to hold data.types and data.background as JSON arrays,
                // both parsed into ChannelTypesData lists.
                JSONObject dataJson = result.getJSONObject("data");
                String types = dataJson.getString("types");
                typesDatas = (ArrayList<ChannelTypesData>) JSON.parseArray(types, ChannelTypesData.class);
                String background = dataJson.getString("background");
                mBgDatas = (ArrayList<ChannelTypesData>) JSON.parseArray(background, ChannelTypesData.class);


                // Fills up to three thumbnails from s_icon, one per background that exists, so two
                // backgrounds leave channel_bg3_image empty.
                if (null != mBgDatas && !mBgDatas.isEmpty()) {
                    channel_bg1_image.setImageURI(Uri.parse(mBgDatas.get(0).getS_icon()));
                    if (mBgDatas.size() > 1) {
                        channel_bg2_image.setImageURI(Uri.parse(mBgDatas.get(1).getS_icon()));
                    }
                    if (mBgDatas.size() > 2) {
                        channel_bg3_image.setImageURI(Uri.parse(mBgDatas.get(2).getS_icon()));
                    }
                    // The first background becomes the default selection, and the large preview
                    // shows its icon at a width of 74dp, resolved through
                    // ImageUtil.getImageByWidth.
                    channelbgimage_id = mBgDatas.get(0).getId();
                    channel_bg_image.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context, 74), mBgDatas.get(0).getIcon())));
                }
            }
        }).execute();
    }

    /**
     * 创建频道提交数据
     */
    private void submitData() {
        // Checks run in a fixed order: name, introduction, manual checkbox, then type. The first
        // one that fails shows a toast and returns before any request is made.
        String channel_name = channel_name_text.getText().toString();
        String channel_introduction_text = channel_introduction.getText().toString();
        if (null == channel_name || channel_name.isEmpty()) {
            ToastUtil.getInstance().showToast(context, "");
            return;
        }
        if (null == channel_introduction_text || channel_introduction_text.isEmpty()) {
            ToastUtil.getInstance().showToast(context, "");
            return;
        }
        if (!takecare_view.getCheck()) {
            ToastUtil.getInstance().showToast(context, "请阅读频道主手册");
            return;
        }
        if (mChannelTypesData == null) {
            ToastUtil.getInstance().showToast(context, "请选择频道类型");
            return;
        }
        showLoadingDialogText("");
        // Sends the type id, preset cover id, name, introduction, invited uids and custom image
        // path; after any cover choice, one of the two cover values is null.
        ChannelApi.createChannelWithInform(context, mChannelTypesData.getId(), channelbgimage_id, channel_name_text.getText().toString(), channel_introduction.getText()
                .toString(), getTZFriendUids(), channelbgimage, new UploadCallback() {
            @Override
            public void uploadFail(CookieRequest request, JSONObject response) {
                hideLoadingProgress();
            }

            // Success closes the screen. A failure only hides the loading dialog, so the form
            // stays filled in for another try.
            @Override
            public void uploadSucess(CookieRequest request, JSONObject response) {
                hideLoadingProgress();
                finish();
            }

            // The upload progress and completion callbacks are left empty.
            @Override
            public void uploadProgress(String key, CookieRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void allUploadComplate(int size) {
            }

        }).execute();
    }

    /**
     * Attached only to the controller built for a custom image in onActivityResult, so preset
     * covers are never blurred. A final image is blurred only when its info is present, and
     * intermediate images are blurred as they arrive.
     */
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFailure(String id, Throwable throwable) {
        }

        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
            if (imageInfo != null) {
                applyBlur();
            }
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            applyBlur();
        }
    };

    //高斯模糊图片
    public void applyBlur() {
        // Waits 350 ms before grabbing the rendered preview, giving the drawee time to draw the
        // new image.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The drawing cache is enabled only long enough to read the view's rendered
                // bitmap, then turned off again.
                channel_bg_image.setDrawingCacheEnabled(true);
                Bitmap bkg = channel_bg_image.getDrawingCache();
                blur(bkg);
                channel_bg_image.setDrawingCacheEnabled(false);
            }
        }, 350);
    }

    /**
     * 高斯模糊
     *
     * @param bkg
     */
    public void blur(Bitmap bkg) {
        // Works on a mutable copy so the blurred result does not depend on the cache bitmap, which
        // is released once caching is turned off.
        Bitmap overlay = bkg.copy(bkg.getConfig(), true);
        Bitmap bmp = FastBlur.doBlur(overlay, 20, true);
        // Replaces the drawee's image with the blurred bitmap.
        channel_bg_image.setImageBitmap(bmp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or one that returns no data leaves all state unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Result of the custom_layout picker; only the first path in "urls" is used.
        if (requestCode == 1) {
            ArrayList<String> arr_compress_path = data.getStringArrayListExtra("urls");
            String url = arr_compress_path.get(0);
            if (!url.isEmpty()) {
                channelbgimage = url;
                System.out.println("----  " + channelbgimage);
                // Clearing the preset id makes submitData send the local file as the cover instead
                // of a preset.
                channelbgimage_id = null;
                //加载选择的图片
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setControllerListener(controllerListener)
                        .setUri(Uri.parse("file://" + channelbgimage))
                        .build();
                channel_bg_image.setController(controller);
            }
        }

        // Result of the invite screen. The "chooseUsers" JSON array replaces the previous list
        // entirely, and the head row is rebuilt from it.
        if (requestCode == 0) {
            String jdata = data.getStringExtra("chooseUsers");

            yq_userInfos = (ArrayList<MD_UserInfo>) JSON.parseArray(jdata, MD_UserInfo.class);
            friends_layout.removeAllViews();
            if (yq_userInfos != null && !yq_userInfos.isEmpty()) {

                // One 45dp square LayoutParams object is shared by every head view, with a 10dp
                // right margin between them.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtil.dip2px(getActivity(), 45), ViewUtil.dip2px(getActivity(), 45));
                for (MD_UserInfo u : yq_userInfos) {
                    PersonHeadView head = new PersonHeadView(getActivity());
                    params.setMargins(0, 0, ViewUtil.dip2px(getActivity(), 10), 0);
                    head.initData(u.getAvatar(), u.getUid(), 1);
                    friends_layout.addView(head, params);
                }
            }


        }
    }

    /**
     * The five annotated ids are also bound through the ViewBinder, while layout_channeltype,
     * layout_finish and layout_submit are wired in onCreate. Each preset case checks the list size
     * first, so tapping a thumbnail with no matching background does nothing.
     */
    @OnClick({R.id.custom_layout, R.id.layout_yqfriend, R.id.channel_bg1_image, R.id.channel_bg2_image, R.id.channel_bg3_image})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.channel_bg1_image:
                //预览
                if (null != mBgDatas && !mBgDatas.isEmpty()) {
                    channelbgimage_id = mBgDatas.get(0).getId();
                    // Choosing a preset discards any custom image path, keeping the two cover
                    // values exclusive.
                    channelbgimage = null;
                    channel_bg_image.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context, 74), mBgDatas.get(0).getIcon())));
                }
                break;
            case R.id.channel_bg2_image:
                //预览
                if (null != mBgDatas && mBgDatas.size() > 1) {
                    channelbgimage_id = mBgDatas.get(1).getId();
                    channelbgimage = null;
                    channel_bg_image.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context, 74), mBgDatas.get(1).getIcon())));
                }
                break;
            case R.id.channel_bg3_image:
                //预览
                if (null != mBgDatas && mBgDatas.size() > 2) {
                    channelbgimage_id = mBgDatas.get(2).getId();
                    channelbgimage = null;
                    channel_bg_image.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ViewUtil.dip2px(context, 74), mBgDatas.get(2).getIcon())));
                }
                break;
            case R.id.custom_layout:
                Intent intent = new Intent(new Intent(this,
                        MultiImageActivity.class));
                intent.putExtra("select_count_mode", 0);
                intent.putExtra("pageType", Enum_PageType.OTHER.ordinal());
                // Request code 1 is the one onActivityResult treats as a picked cover image.
                startActivityForResult(intent, 1);
                break;
            case R.id.layout_yqfriend:
                Intent inviteIntent = new Intent(getActivity(), NewChatActivity.class);
                inviteIntent.putExtra("intent_type", NewChatActivity.INTENT_TYPE_YAOQIN_ACTIVE);
                // Request code 0 is the one onActivityResult treats as the invited-friend list.
                startActivityForResult(inviteIntent, 0);
                break;
            case R.id.layout_channeltype:
                // With types loaded, a tap opens the selection dialog; otherwise it only
                // refetches, and a later tap can then show the dialog.
                if (typesDatas != null && !typesDatas.isEmpty()) {
                    dialogChannelType = new DialogChannelType(context, typesDatas);
                    dialogChannelType.setOnClickChannelTypeDialogListener(new DialogChannelType.OnClickChannelTypeDialogListener() {
                        @Override
                        public void onTypeClick(ChannelTypesData type) {
                            // The dialog is closed before the choice is stored and shown.
                            dialogChannelType.dismiss();
                            mChannelTypesData = type;
                            initType(type);
                        }
                    });
                    dialogChannelType.show();
                } else {
                    sendNet();
                }
                break;
            case R.id.layout_finish:
                finish();
                break;
            case R.id.layout_submit:
                submitData();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set first because init and sendNet, called at the end, both touch
        // the views.
        setLyContentByLayoutId(this, R.layout.activity_channelestablish);
        getBtn_right().setText("");
        setTabTitleTxt("");
        getBtn_back().setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // These three targets are not in the @OnClick list, so they are attached to this
        // activity's onClick here.
        findViewById(R.id.layout_channeltype).setOnClickListener(this);
        findViewById(R.id.layout_finish).setOnClickListener(this);
        findViewById(R.id.layout_submit).setOnClickListener(this);

        init();
        sendNet();
    }

    /**
     * Empties the three data lists once the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (yq_userInfos != null) {
            yq_userInfos.clear();
        }
        if (typesDatas != null) {
            typesDatas.clear();
        }
        if (mBgDatas != null) {
            mBgDatas.clear();
        }
    }
}
