/*
 * Header view for a pet's home page: it inflates its layout, shows the pet's avatar, name, age,
 * type and cover, and fills a row of photo slots from a list of MD_Photo. initData fills the text
 * and images, then hands the list to initPics, which maps entries onto the SimpleDraweeView
 * children in order. addPics and delPics edit the shared showPics list, redraw at once and then
 * call PetApi with pid, and a failed add is undone. uploadUserBackGround previews a local cover
 * file, uploads it and shows percentage progress. setPid and setIsMy should run before these
 * requests and clicks, since both values are read from fields.
 */
package com.lantenix.view.lantenix.pet;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.my.PetMaterialActivity;
import com.lantenix.bean.ActionSheetEntity;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.interfase.SelectUserBackGroupImageCallBack;
import com.lantenix.ioc.IocContainer;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.PetApi;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.ActionSheet;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;


public class PetHomeHeadView extends RelativeLayout {
    Context context = null;
    @Bind(R.id.layout_pics)
    LinearLayout layout_pics;
    @Bind(R.id.layout_pethome_info)
    LinearLayout layout_pethome_info;
    @Bind(R.id.layout_parent_pethome_head)
    View layout_parent_pethome_head;
    @Bind(R.id.img_head)
    SimpleDraweeView img_head;
    @Bind(R.id.txt_name)
    TextView txt_name;
    @Bind(R.id.txt_age)
    TextView txt_age;
    @Bind(R.id.txt_pettype)
    TextView txt_pettype;
    @Bind(R.id.img_cover)
    SimpleDraweeView img_cover;
    @Bind(R.id.progressText)
    com.lantenix.view.widget.TextView progressText;

    /**
     * Same list object that initPics received, not a copy, so addPics and delPics change the
     * caller's list too. It stays null until initPics, addPics or delPics assigns it.
     */
    ArrayList<MD_Photo> showPics;
    /**
     * Sent with every photo and cover request, and it is empty until setPid is called.
     */
    private String pid = "";
    /**
     * Read at click time by the cover listener and the avatar listener, so a later setIsMy still
     * takes effect.
     */
    boolean isMy;

    /**
     * Every constructor stores the context and calls initView, so the bound views exist as soon as
     * construction ends.
     */
    public PetHomeHeadView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public PetHomeHeadView(Context context, AttributeSet attrs) {
        // Like the one-argument constructor, this one sets the context field, which addPics
        // and delPics pass to PetApi for views built from XML.
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public PetHomeHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Linear scan that stops at the first photo whose ppid equals the given one. Callers make
     * showPics non-null first, because the loop reads it directly.
     */
    private boolean checkIsInPicsByPpid(String ppid) {
        boolean isIn = false;
        for (MD_Photo md_info : showPics) {
            if (md_info.getPpid().equals(ppid)) {
                isIn = true;
                break;
            }
        }
        return isIn;
    }

    /**
     * Optimistic add: the photo is drawn before the server confirms it, and removed again if the
     * request fails.
     */
    public void addPics(final MD_Photo md_photo) {
        if (showPics == null) {
            showPics = new ArrayList<>();
        }
        // A null photo or one without a ppid is ignored without any message.
        if (md_photo == null || StrUtil.isEmpty(md_photo.getPpid())) {
            return;
        }
        // Duplicates are detected by ppid, not by object identity, and only produce a toast.
        if (checkIsInPicsByPpid(md_photo.getPpid())) {
            ToastUtil.getInstance().showToast(getContext(), "此张图片已经在推荐位");
            return;
        }
        showPics.add(md_photo);
        // Keeps at most six photos by dropping the oldest. With six stored and a seventh added,
        // the size becomes 7, so index 0 is removed and six remain.
        if (showPics.size() > 6) {
            showPics.remove(0);
        }
        initPics(showPics);
        PetApi.setPetPhoto(context, md_photo.getPpid(), pid, new JsonResponseListener() {
            @Override
            public void didFail(String method, String msg) {
                // Removes the photo just added, matched by MD_Photo.equals, and redraws the slots.
                showPics.remove(md_photo);
                initPics(showPics);
            }

            @Override
            public void didSuccess(String method, JSONObject json) {

            }
        }).execute();
    }

    /**
     * Removes and redraws first, then asks the server to delete. A failed request leaves the local
     * removal in place.
     */
    public void delPics(final MD_Photo md_photo) {
        if (showPics == null) {
            showPics = new ArrayList<>();
        }
        if (md_photo == null || StrUtil.isEmpty(md_photo.getPpid())) {
            return;
        }

        // Matching uses MD_Photo.equals, so passing the same object that initPics bound to a slot
        // removes that entry.
        showPics.remove(md_photo);
        initPics(showPics);
        PetApi.deletePetPhoto(context, md_photo.getPpid(), pid, new JsonResponseListener() {
            @Override
            public void didFail(String method, String msg) {
            }

            @Override
            public void didSuccess(String method, JSONObject json) {

            }
        }).execute();
    }

    public void initData(MD_PetInfo info, ArrayList<MD_Photo> pics) {
        if (info != null) {
            // This local pid shadows the field, so the avatar click sends the pet's own id rather
            // than the value given to setPid.
            final String pid = info.getPid();
            img_head.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, info.getPhoto())));
            txt_name.setText(info.getPetname());
            txt_age.setText(info.getAge() + "");
            txt_pettype.setText(info.getPtname());
            // The cover is requested at the full screen width, the same width initView gives the
            // header.
            img_cover.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ScreenUtil.defaultCenter().getWidth(), info.getCover())));
            img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PetMaterialActivity.class);
                    intent.putExtra("pid", pid);
                    intent.putExtra("isMy", isMy);
                    getContext().startActivity(intent);
                }
            });

            // Only a sex value of "1" gives the blue type text. Any other value, null included,
            // gives pink.
            if ("1".equals(info.getSex())) {
                txt_pettype.setTextColor(Color.parseColor("#46D3FE"));
            } else {
                txt_pettype.setTextColor(Color.parseColor("#FEB3D4"));
            }
        }
        // Runs even when info is null, so the photo row is still refreshed.
        initPics(pics);
    }


    public void initPics(ArrayList<MD_Photo> pics) {
        // Stored before the empty check, so a null or empty list also replaces showPics.
        showPics = pics;
        if (pics == null || pics.isEmpty()) {
            layout_pics.setVisibility(GONE);
            return;
        }
        layout_pics.setVisibility(VISIBLE);
        int count = 0;
        // Only SimpleDraweeView children count as slots, and count indexes into pics. With 3
        // photos and 6 slots, slots 0–2 show photos and slots 3–5 become INVISIBLE, so they keep
        // their space. Photos beyond the number of slots are not shown.
        for (int i = 0; i < layout_pics.getChildCount(); i++) {
            View view = layout_pics.getChildAt(i);
            if (!(view instanceof SimpleDraweeView)) {
                continue;
            }
            if (count >= pics.size()) {
                view.setVisibility(INVISIBLE);
            } else {
                final MD_Photo photo = pics.get(count);
                SimpleDraweeView pic = (SimpleDraweeView) view;
                pic.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, photo.getUrl())));
                pic.setVisibility(VISIBLE);
                pic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Photos without a target ignore taps. Otherwise the sheet offers removal
                        // (index 0) and opening the target (index 1).
                        if (!StrUtil.isEmpty(photo.getTarget())) {
                            ArrayList<ActionSheetEntity> actionSheetEntities = new ArrayList<>();
                            ActionSheetEntity delete = new ActionSheetEntity(0, "移除此张图片");
                            delete.setTextColor("#fd6466");
                            ActionSheetEntity detail = new ActionSheetEntity(1, "查看详情");
                            actionSheetEntities.add(delete);
                            actionSheetEntities.add(detail);
                            ActionSheet.showSheet(getContext(), new ActionSheet.OnActionSheetSelected() {
                                @Override
                                public void onClick(int index) {
                                    if (index == 1) {
                                        IntentUtil.starIntent(getContext(), photo.getTarget());
                                    }
                                    if (index == 0) {
                                        IocContainer.getShare().get(DialogFactory.class).showTwoButtonDialog(getContext(), "提示", "是否把此张图片从推荐位移除", "确定", "取消", new DialogClickListener() {
                                            @Override
                                            public void onClick(int whichButton) {
                                                // Only the positive button removes the photo. Any
                                                // other button leaves it in place.
                                                if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                                                    delPics(photo);
                                                }
                                            }
                                        });
                                    }
                                }
                            }, new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {

                                }
                            }, actionSheetEntities);
                        }

                    }
                });
            }
            count++;
        }
    }


    protected void initView(Context context) {
        // Inflating with attach set to true puts the layout inside this view, and it must happen
        // before ButterKnife.bind, which finds the views in that tree.
        LayoutInflater.from(context).inflate(R.layout.view_pethomehead, this, true);
        ButterKnife.bind(this);
        // Black at alpha 100 of 255, so the cover image stays visible behind the info text.
        layout_pethome_info.setBackgroundColor(Color.argb(100, 0, 0, 0));
        // Header height is three quarters of the screen width. For example, a width of 1080 gives
        // 1080 × 0.75 = 810.
        ViewUtil.setViewSize(layout_parent_pethome_head, ScreenUtil.defaultCenter().getWidth(), (int) (ScreenUtil.defaultCenter().getWidth() * 0.75f));
        img_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover only opens the picker when a callback is set and isMy is true.
                if (selectUserBackGroupImageCallBack != null && isMy) {
                    selectUserBackGroupImageCallBack.selectImage();
                }
            }
        });
    }

    public void setIsMy(boolean isMy) {
        this.isMy = isMy;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    SelectUserBackGroupImageCallBack selectUserBackGroupImageCallBack;

    public void setSelectUserBackGroupImageCallBack(SelectUserBackGroupImageCallBack selectUserBackGroupImageCallBack) {
        this.selectUserBackGroupImageCallBack = selectUserBackGroupImageCallBack;
    }

    public void uploadUserBackGround(String path, final Activity activity) {
        // Shows the local file at once as a preview, before the upload finishes.
        img_cover.setImageURI(Uri.parse("file://" + path));
        PetApi.editPetField(getContext(), pid, "cover", path, new UploadCallback() {
            @Override
            public void uploadProgress(String id, CookieRequest request, long doneLength, long totalLength) {
                // The float division keeps fractions. For example, 512 of 2048 bytes gives 0.25 ×
                // 100 = 25, where integer division would give 0.
                final int bfb = (int) (((float) doneLength) / totalLength * 100);
                // Text changes are posted through runOnUiThread, and the progress label is made
                // visible on the first update.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressText.getVisibility() == GONE) {
                            progressText.setVisibility(VISIBLE);
                        }
                        progressText.setText(bfb + "%");
                    }
                });
            }

            @Override
            public void uploadFail(CookieRequest request, JSONObject result) {
                // On failure only the progress label is hidden, and the local preview stays in
                // place.
                progressText.setVisibility(GONE);
            }

            @Override
            public void allUploadComplate(int successCount) {
            }

            @Override
            public void uploadSucess(CookieRequest request, JSONObject result) {
                // Reads data.cover from the response and replaces the local preview with the
                // server image at screen width.
                JSONObject jsonObject = result.getJSONObject("data");
                img_cover.setImageURI(Uri.parse(ImageUtil.getImageByWidth(ScreenUtil.defaultCenter().getWidth(), jsonObject.getString("cover"))));
                progressText.setVisibility(GONE);
            }
        }).execute();
    }


}
