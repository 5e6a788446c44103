/*
 * Builds a profile header that shows a cover picture, a signature, counters and a row of square
 * photo tiles, and lets the user change them. Every constructor calls initView, which inflates the
 * layout, binds the views and derives the tile size; initViews or init then fill the header from
 * an MD_UserMainInfo, and the tile row is built only while it is still empty. addPhoto, delImage
 * and upCmd then edit that row in place, relying on each tile being a RelativeLayout whose child 0
 * is the image and child 1 the overlay text, and on tag strings that hold each tile's slot index.
 * Uploads report progress through showProgress, showImage and each tile's overlay text, and taps
 * go out through the callbacks given to the two setters.
 */
package com.lantenix.view.lantenix.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.my.FriendListActivity;
import com.lantenix.activity.my.MyChannelActivity;
import com.lantenix.activity.my.MyEditMeansActivity;
import com.lantenix.activity.my.UserDynamicActivity;
import com.lantenix.bean.my.MD_SignInfo;
import com.lantenix.bean.user.MD_UserMainInfo;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.interfase.SelectUserBackGroupImageCallBack;
import com.lantenix.interfase.ShowSelectImageCallBack;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.UserRequests;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.Tool;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class MyHeaderView extends RelativeLayout {
    Context mContext = null;
    /**
     * Kept for inflating the dialog layout in showSign.
     */
    LayoutInflater inflater;

    @Bind(R.id.photos)
    public LinearLayout photos;
    @Bind(R.id.user_mainhead_bg_image)
    ImageView user_mainhead_bg_image;
    @Bind(R.id.location_text)
    TextView location_text;
    @Bind(R.id.trends_num_text)
    TextView trends_num_text;
    @Bind(R.id.lantenix_num_text)
    TextView lantenix_num_text;
    @Bind(R.id.friends_num_text)
    TextView friends_num_text;
    @Bind(R.id.fans_num_text)
    TextView fans_num_text;
    @Bind(R.id.channel_num_text)
    TextView channel_num_text;
    @Bind(R.id.layout_friend)
    View layout_friend;
    @Bind(R.id.layout_fensi)
    View layout_fensi;
    @Bind(R.id.layout_info)
    public RelativeLayout layout_info;
    @Bind(R.id.layout_channel)
    View layout_channel;
    @Bind(R.id.bg_img)
    ImageView bg_img;
    @Bind(R.id.progress)
    TextView progress;

    /**
     * Starts at 1 from its initializer; only the (Context, int) constructor overwrites it.
     */
    private int mType = 1;

    /**
     * Each constructor runs super first, so field initializers such as mType, res and activity are
     * already applied when initView runs.
     */
    public MyHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public MyHeaderView(Context context, int Type) {
        super(context);
        this.mType = Type;
        initView(context);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int flags) {
        super(context, attrs, flags);
        initView(context);
    }

    /**
     * The sign-in pictures, indexed by the sign-in photo id. Indexes 0 and 1 share an entry, and
     * any photo id outside 0..3 throws.
     */
    private int[] res = {R.mipmap.sign_photo_1, R.mipmap.sign_photo_1, R.mipmap.sign_photo_2, R.mipmap.sign_photo_3};

    /**
     * Fills the sign-in dialog from info. Lantenix and lantenix_agg rows are hidden when their value is
     * empty. Score, day and message are always shown. Every color string must parse with
     * Color.parseColor, or it throws.
     */
    private void showSign(MD_SignInfo info) {
        DialogFactory dialogFactory = IocContainer.getShare().get(DialogFactory.class);
        // Inflated with a null root, so the layout's own root layout params are not applied until
        // the dialog attaches it.
        View v = inflater.inflate(R.layout.dialog_sign, null);
        TextView tv_data = (TextView) v.findViewById(R.id.tv_data);
        ImageView image_photo = (ImageView) v.findViewById(R.id.image_photo);
        TextView tv_qd_score = (TextView) v.findViewById(R.id.tv_qd_score);
        LinearLayout layout_lantenix = (LinearLayout) v.findViewById(R.id.layout_lantenix);
        TextView tv_dzie_lantenix = (TextView) v.findViewById(R.id.tv_dzie_lantenix);
        LinearLayout layout_agg = (LinearLayout) v.findViewById(R.id.layout_agg);
        TextView tv_dzie_agg = (TextView) v.findViewById(R.id.tv_dzie_agg);
        TextView tv_dzie_msg = (TextView) v.findViewById(R.id.tv_dzie_msg);
        // getLantenix and getLantenix_agg must return objects; only their value strings may be
        // empty.
        if (StrUtil.isEmpty(info.getLantenix().getValue())) {
            layout_lantenix.setVisibility(GONE);
        } else {
            layout_lantenix.setVisibility(VISIBLE);
            tv_dzie_lantenix.setText(info.getLantenix().getValue());
            tv_dzie_lantenix.setTextColor(Color.parseColor(info.getLantenix().getColor()));
        }
        if (StrUtil.isEmpty(info.getLantenix_agg().getValue())) {
            layout_agg.setVisibility(GONE);
        } else {
            layout_agg.setVisibility(VISIBLE);
            tv_dzie_agg.setText(info.getLantenix_agg().getValue());
            tv_dzie_agg.setTextColor(Color.parseColor(info.getLantenix_agg().getColor()));
        }
        tv_qd_score.setText(info.getScore().getValue());
        tv_qd_score.setTextColor(Color.parseColor(info.getScore().getColor()));
        tv_data.setText(info.getDay());
        tv_dzie_msg.setText(info.getMessage());
        // The id is parsed with Integer.parseInt, so a non-numeric id throws NumberFormatException
        // before the array lookup; for example "2" picks the third entry.
        image_photo.setImageDrawable(getResources().getDrawable(res[Integer.parseInt(info.getPhoto_id())]));
        // The listener's onClick is empty, so no button press runs code from this view.
        NiftyDialog mNiftyDialog = (NiftyDialog) dialogFactory.showCustomViewDialog(mContext, "签到",
                v, new DialogClickListener() {

                    @Override
                    public void onClick(int button) {
                    }
                });
        mNiftyDialog.show();
    }


    /**
     * Tile geometry, filled once by initView and read by every tile builder. params is a single
     * LayoutParams object reused by every tile box, so a margin set on it applies to all of them.
     */
    int radius;
    int itemWidth;
    int padding;
    int allPadding;
    int screenWidth;
    int endWidth;
    LinearLayout.LayoutParams params;
    GenericDraweeHierarchyBuilder builder;

    protected void initView(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        View contentView = LayoutInflater.from(context).inflate(R.layout.user_mainhead_item, this, true);
        ButterKnife.bind(this, contentView);
        // Throws ClassCastException unless the view's context is a FragmentActivity. The field's
        // null initializer has already run, so this assignment stands, and upload progress and the
        // signature dialog use it.
        activity = (FragmentActivity) getContext();
        screenWidth = ScreenUtil.defaultCenter().getWidth();
        padding = ViewUtil.dip2px(getContext(), 10f);
        // Seven gaps of padding are reserved and the rest is split into six square tiles: with a
        // 1080 px screen and padding of 30, allPadding is 210, endWidth 870 and itemWidth 145;
        // integer division drops any remainder.
        allPadding = padding * 7;
        endWidth = screenWidth - allPadding;
        itemWidth = endWidth / 6;
        params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        builder=new GenericDraweeHierarchyBuilder(getResources());
        // Corner radius applied to the rounded photo tiles.
        radius=ViewUtil.dip2px(getContext(),5f);
    }

    /**
     * Shows the chosen local file on the cover at once, then uploads it. Success and failure both
     * only call showImage, so the local picture stays on the cover either way.
     */
    public void uploadUserBackGround(final String path) {
        ImageView header = (ImageView) findViewById(R.id.user_mainhead_bg_image);
        Picasso.with(mContext).load(new File(path)).into(header);
        UploadCallback mUploadCallback = new UploadCallback() {
            @Override
            public void uploadProgress(String fileName, CookieRequest req, long current, long count) {
                // The percentage is computed in float and then truncated: current 512 of count
                // 2048 gives 25. With count 0 the division gives NaN or infinity, which the int
                // cast turns into 0 or Integer.MAX_VALUE.
                showProgress((int) ((float) current / count * 100), activity);
            }

            @Override
            public void uploadSucess(CookieRequest req, JSONObject result) {
                // Runs directly in the callback, without the runOnUiThread step that showProgress
                // uses.
                showImage();
            }

            @Override
            public void uploadFail(CookieRequest req, JSONObject result) {
                showImage();
            }

            @Override
            public void allUploadComplate(int code) {
            }
        };
        UserRequests.updateCover(mContext, path, mUploadCallback).execute();
    }

    FragmentActivity activity = null;

    /**
     * Fills the whole header: unlike init, it also loads the cover and distance and installs every
     * click listener. Repeated calls replace the listeners, while the tile row is built only on a
     * call that finds it empty.
     */
    public void initViews(MD_UserMainInfo userInfo) {
        initHeadImages(userInfo);
        int widthScreen = ScreenUtil.defaultCenter().getWidth();
        // The cover is requested at the screen width through ImageUtil.getImageByWidth.
        Picasso.with(mContext).load(ImageUtil.getImageByWidth(widthScreen, userInfo.getCover())).into(user_mainhead_bg_image);
        // Html.fromHtml parses the prefix plus the raw signature as HTML, so markup and entities
        // in the signature are interpreted rather than shown as typed.
        lantenix_num_text.setText(Html.fromHtml(Tool.format("签名：") + userInfo.getSign_content()));
        location_text.setText(userInfo.getDistance());
        friends_num_text.setText(userInfo.getFriend_num());
        fans_num_text.setText(userInfo.getFans_num());
        channel_num_text.setText(userInfo.getJoinc_num());
        trends_num_text.setText(userInfo.getDt_num());
        // Both list screens open for the signed-in user's uid from XUserMannager, not for
        // userInfo; only the type extra differs between them.
        layout_friend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FriendListActivity.class);
                intent.putExtra("type", FriendListActivity.INTENT_FRIEND);
                intent.putExtra("uid", XUserMannager.getInstance().getUserInfo().getUid());
                getContext().startActivity(intent);
            }
        });
        layout_fensi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FriendListActivity.class);
                intent.putExtra("type", FriendListActivity.INTENT_FENSI);
                intent.putExtra("uid", XUserMannager.getInstance().getUserInfo().getUid());
                getContext().startActivity(intent);
            }
        });
        layout_info.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserDynamicActivity.class);
                intent.putExtra("uid", XUserMannager.getInstance().getUserInfo().getUid());
                getContext().startActivity(intent);
            }
        });
        layout_channel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MyChannelActivity.class);
                intent.putExtra("uid", XUserMannager.getInstance().getUserInfo().getUid());
                getContext().startActivity(intent);
            }
        });
        // Does nothing until setSelectUserBackGroupImageCallBack has supplied a callback.
        user_mainhead_bg_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectUserBackGroupImageCallBack != null) {
                    selectUserBackGroupImageCallBack.selectImage();
                }
            }
        });
        // Opens an edit dialog; the new signature is checked, sent with updateSign, and shown on
        // the header only after the request succeeds.
        lantenix_num_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory dialogFactory = IocContainer.getShare().get(DialogFactory.class);
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edittext, null);
                final EditText editText = (EditText) view.findViewById(R.id.et_content);
                TextView title = (TextView) view.findViewById(R.id.labTitle);
                title.setText("签名:");
                NiftyDialog mNiftyDialog = (NiftyDialog) dialogFactory.showCustomViewDialog(activity, "更新签名",
                        view, new DialogClickListener() {
                            @Override
                            public void onClick(int button) {
                                // The button argument is not read, so this check runs for
                                // whichever button value the dialog reports.
                                final String content = editText.getText().toString();
                                if (StrUtil.isEmpty(content)) {
                                    ToastUtil.getInstance().showToast(activity, "请输入个性签名！");
                                } else if (content.length() > 40) {
                                    ToastUtil.getInstance().showToast(activity, "签名字数在40个以内！");
                                } else {
                                    UserRequests.updateSign(activity, content, new JsonResponseListener() {

                                        @Override
                                        public void didSuccess(String responseString, JSONObject result) {
                                            // Built from the typed content, not from the response.
                                            lantenix_num_text.setText(Html.fromHtml(Tool.format("签名：") + content));
                                            ToastUtil.getInstance().showToast(activity, "签名修改成功");
                                        }

                                        @Override
                                        public void didFail(String code, String errorInfo) {
                                            ToastUtil.getInstance().showToast(activity, errorInfo);

                                        }
                                    }).execute();
                                }
                            }
                        });
                mNiftyDialog.showWithHeight(ViewUtil.dip2px(activity, 150f));
            }
        });
    }

    /**
     * Appends the plus tile that asks for a new picture; its box tag holds the slot it would fill
     * and is read back on tap.
     */
    private void addPhotoBtn(int position) {
        final RelativeLayout box = new RelativeLayout(mContext);
        box.setLayoutParams(params);
        LayoutParams pa = new LayoutParams(itemWidth, itemWidth);
        SimpleDraweeView image = new SimpleDraweeView(mContext);
        image.setLayoutParams(pa);
        image.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_home_plus_photo_bg_hover));

        RelativeLayout.LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TextView text = new TextView(mContext);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        text.setLayoutParams(textParams);
        text.setPadding(0, 0, 0, padding);
        text.setTextColor(mContext.getResources().getColor(R.color.Orange));
        text.setTextSize(30);
        text.setText("+");
        box.addView(image);
        box.addView(text);
        box.setTag(String.valueOf(position));
        // Finds the row again by id if the bound field has been cleared, for example by unbind.
        if (photos == null) {
            photos = (LinearLayout) findViewById(R.id.photos);
        }
        photos.addView(box);
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showSelectImageCallBack != null) {
                    // The final true marks a plus tile; taps on existing photo tiles pass false
                    // there.
                    showSelectImageCallBack.showImage(0, Integer.parseInt(v.getTag().toString()), false, true);
                }
            }
        });
    }

    /**
     * Builds the tile row only while it has no children, so later refreshes keep the tiles added
     * or removed since.
     */
    private void initHeadImages(MD_UserMainInfo mUserInfo) {
        if (photos.getChildCount() == 0) {
            ArrayList<String> picsList = mUserInfo.getPhotos();
            photos.removeAllViews();
            // A null or empty list goes to the else branch.
            if (picsList != null && !picsList.isEmpty()) {
                int size = picsList.size();
                int slot = 0;
                for (String str : picsList) {
                    RelativeLayout box = new RelativeLayout(mContext);
                    box.setLayoutParams(params);
                    LayoutParams pa = new LayoutParams(itemWidth, itemWidth);
                    final SimpleDraweeView image = new SimpleDraweeView(mContext);
                    image.setLayoutParams(pa);
                    GenericDraweeHierarchy hierarchy = image.getHierarchy();
                    RoundingParams roundingParams = new RoundingParams();
                    roundingParams.setCornersRadius(radius);
                    hierarchy.setRoundingParams(roundingParams);
                    // Changes the shared params, so every box using it, the plus tile included,
                    // gets this right margin.
                    params.setMargins(0, 0, padding, 0);
                    // Each URL is requested through ImageUtil.getImageUrlBySize at 500 by 500.
                    image.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500, 500, str)));

                    RelativeLayout.LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // The overlay starts empty; addPhoto's replace path reads it as child 1 to
                    // show upload progress.
                    TextView text = new TextView(mContext);
                    textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    text.setLayoutParams(textParams);
                    text.setPadding(0, 0, 0, padding);
                    text.setTextColor(mContext.getResources().getColor(R.color.White));
                    text.setTextSize(12);
                    // Only the image carries the slot tag here; the box tag stays unset until
                    // delImage renumbers the row.
                    image.setTag(String.valueOf(slot));
                    box.addView(image);
                    box.addView(text);
                    image.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This local slot hides the loop counter. It reads the tile's own tag,
                            // which delImage renumbers.
                            int slot = Integer.parseInt(image.getTag().toString());
                            // Slot 0 opens MyEditMeansActivity instead of the picture callback.
                            // Any other slot calls showSelectImageCallBack without a null check,
                            // so setShowSelectImageCallBack must have been called before such a
                            // tap.
                            if (slot == 0) {
                                // 点击第一张图片，打开资料编辑
                                Intent intent = new Intent(mContext, MyEditMeansActivity.class);
                                intent.putExtra("uid", XUserMannager.getInstance().getUserInfo().getUid());
                                intent.putExtra("myfragment", "myfragment");
                                mContext.startActivity(intent);
                            } else {
                                // 点击其它头像
                                showSelectImageCallBack.showImage(0, Integer.parseInt(image.getTag().toString()), false, false);
                            }
                        }
                    });

                    photos.addView(box);
                    slot++;
                }
                // Fewer than six photos leaves room for a plus tile: with 4 photos the tiles are
                // tagged 0 to 3 and the plus tile gets tag 4.
                if (size < 6) {
                    addPhotoBtn(slot);
                }
            } else {
                // With no photos the plus tile is the only child, yet it carries tag 1.
                addPhotoBtn(1);
            }
        }
    }

    /**
     * Adds a new tile when position is the index of the last child, otherwise swaps the picture of
     * the tile at position, then uploads the file for that slot. position must be an existing
     * child index, and photo is a local file path.
     */
    public void addPhoto(final String photo, int position) {
        // This local shadows the photos field and looks the row up by the same id; addPhotoBtn
        // below appends through the field.
        LinearLayout photos = (LinearLayout) findViewById(R.id.photos);
        // 位于末尾的添加按钮处：插入新图片并重新追加添加按钮
        if (position == photos.getChildCount() - 1) {
            final RelativeLayout box = new RelativeLayout(mContext);
            box.setLayoutParams(params);
            LayoutParams pa = new LayoutParams(itemWidth, itemWidth);
            final SimpleDraweeView image = new SimpleDraweeView(mContext);
            image.setLayoutParams(pa);
            GenericDraweeHierarchy hierarchy = image.getHierarchy();
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setCornersRadius(radius);
            hierarchy.setRoundingParams(roundingParams);
            params.setMargins(0, 0, padding, 0);
            image.setImageURI(Uri.parse("file://" + photo));

            RelativeLayout.LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            TextView text = new TextView(mContext);
            textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            text.setLayoutParams(textParams);
            text.setPadding(0, 0, 0, padding);
            text.setTextColor(mContext.getResources().getColor(R.color.White));
            text.setTextSize(12);


            box.addView(image);
            box.addView(text);

            // Only the box is tagged on this path; its click handler reads that tag, which
            // delImage keeps in step with the child order.
            box.setTag(String.valueOf(position));

            // The plus tile is removed before the insert, so the new tile lands at position and
            // the row ends with it.
            photos.removeViewAt(photos.getChildCount() - 1);
            photos.addView(box, position);

            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int slot = Integer.parseInt(box.getTag().toString());
                    showSelectImageCallBack.showImage(0, slot, false, false);
                }
            });
            // A new plus tile is appended right after the new tile, tagged with the next slot.
            addPhotoBtn(position + 1);
            // The overlay is made visible before upCmd starts writing percentages into it.
            text.setVisibility(VISIBLE);
            upCmd(photo, position, text);
        } else {
            // Replace path: expects a tile built by this class, with the image at child 0 and the
            // overlay text at child 1.
            RelativeLayout box = (RelativeLayout) photos.getChildAt(position);
            SimpleDraweeView image = (SimpleDraweeView) box.getChildAt(0);
            TextView text = (TextView) box.getChildAt(1);
            image.setImageURI(Uri.parse("file://" + photo));
            upCmd(photo, position, text);
        }
    }

    /**
     * Uploads a file for the slot and shows its percentage on the tile's overlay text, then hides
     * the text on success or failure. The progress callback is moved onto the UI thread, but the
     * success and failure callbacks are not.
     */
    private void upCmd(String file, final int slot, final TextView text) {
        // The slot index is sent as a decimal string along with the file.
        UserRequests.addRecommPhoto(mContext, file, String.valueOf(slot), new UploadCallback() {
            @Override
            public void uploadProgress(String fileName, final CookieRequest req, final long current, final long count) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: current 300 of count 1200 gives 25, and the text reads 25%.
                        int pro = (int) (current / (float) count * 100);
                        text.setText(String.valueOf(pro) + "%");
                    }
                });


            }

            @Override
            public void uploadSucess(CookieRequest req, JSONObject result) {
                text.setVisibility(GONE);
            }

            @Override
            public void uploadFail(CookieRequest req, JSONObject result) {
                text.setVisibility(GONE);
            }

            @Override
            public void allUploadComplate(int code) {
            }
        }).execute();
    }

    /**
     * After removing a tile, renumbers the box tags, and the image tags that the tiles of
     * initHeadImages read, to match the new child order.
     */
    public void delImage(int position) {
        // Finds the row again by id if the bound field has been cleared.
        if (photos == null) {
            photos = (LinearLayout) findViewById(R.id.photos);
        }
        photos.removeViewAt(position);
        int count = photos.getChildCount();
        // Example: tiles tagged 0, 1, 2 and a plus tile tagged 3; deleting index 1 leaves three
        // children retagged 0, 1, 2, so the plus tile now offers slot 2.
        for (int i = 0; i < count; i++) {
            // Each child is cast to RelativeLayout and its child 0 retagged, which matches the
            // layout of every tile this class builds.
            RelativeLayout box = (RelativeLayout) photos.getChildAt(i);
            box.setTag(String.valueOf(i));
            box.getChildAt(0).setTag(String.valueOf(i));
        }
    }

    /**
     * Receives taps on photo and plus tiles with the arguments 0, the slot from the tag, false,
     * and then true only for the plus tile.
     */
    ShowSelectImageCallBack showSelectImageCallBack;

    public void setShowSelectImageCallBack(ShowSelectImageCallBack showSelectImageCallBack) {
        this.showSelectImageCallBack = showSelectImageCallBack;
    }

    /**
     * Receives taps on the cover image; while it is null, cover taps do nothing.
     */
    SelectUserBackGroupImageCallBack selectUserBackGroupImageCallBack;

    public void setSelectUserBackGroupImageCallBack(SelectUserBackGroupImageCallBack selectUserBackGroupImageCallBack) {
        this.selectUserBackGroupImageCallBack = selectUserBackGroupImageCallBack;
    }

    /**
     * A lighter refresh than initViews: it fills the tile row only when empty and updates the
     * dynamic, signature, friend, fan and channel texts, leaving the cover, distance and click
     * listeners as they were.
     */
    public void init(MD_UserMainInfo userInfo) {
        initHeadImages(userInfo);
        trends_num_text.setText(userInfo.getDt_num());
        lantenix_num_text.setText(Html.fromHtml(Tool.format("签名：") + userInfo.getSign_content()));
        friends_num_text.setText(userInfo.getFriend_num());
        fans_num_text.setText(userInfo.getFans_num());
        channel_num_text.setText(userInfo.getJoinc_num());
    }

    /**
     * Posts to the given activity's UI thread; the first call hides bg_img if it is visible, and
     * each call writes the percentage into the progress text.
     */
    public void showProgress(final int progressInt, Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bg_img.getVisibility() == VISIBLE) {
                    bg_img.setVisibility(GONE);
                }
                progress.setText(progressInt + "%");
            }
        });
    }

    /**
     * Ends the cover upload display by hiding the progress text and showing bg_img again; it
     * changes the views directly, without posting to the UI thread.
     */
    public void showImage() {
        progress.setVisibility(GONE);
        bg_img.setVisibility(VISIBLE);
    }
}
