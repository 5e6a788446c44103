/*
 * Renders the like, comment, share and more row under each feed entry and handles its taps.
 * initViews binds an MD_Buttons row: it prefers counts cached in ZanPinlunNumSyncManager over the
 * bean's own, starts or cancels a pulsing image, and wires every listener. A like tap updates the
 * bean and the cache, then refreshes or inserts a CELL_ZANS row below in the shared mDatas list
 * and notifies the adapter, plays a full-screen overlay animation and sends the request. The more
 * menu leads to reporting, channel pinning or removal, cover setting or deletion, where
 * removePhoto and delPhoto cut a block of rows out of mDatas. mDatas and adapter are set only by
 * the three-argument constructor, so every list-editing path needs a view built that way.
 */
package com.lantenix.view.lantenix.main.cell;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.channel.ChannelDetailActivity;
import com.lantenix.activity.main.MainCommentActivity;
import com.lantenix.activity.pet.PetHomeActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.ActionSheetEntity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Buttons;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_PhotoList;
import com.lantenix.bean.MD_Story;
import com.lantenix.bean.MD_Zan;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.XUserMannager;
import com.lantenix.manager.ZanPinlunNumSyncManager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.net.request.PetApi;
import com.lantenix.net.request.PhotoApi;
import com.lantenix.net.request.ReportRequests;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.ZanIconUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.ActionSheet;
import com.lantenix.view.widget.RippleView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * 每条内容下面的点赞评论分享view
 */
public class MainButtonsView extends RelativeLayout implements AdapterItem<MD_Buttons> {
    /**
     * View references are looked up again from the ViewHolder on each initViews call, so they
     * always point at the views of the row currently bound.
     */
    RippleView btn_pinlun;
    RippleView btn_share;
    RippleView btn_more;
    SimpleDraweeView img_zan;
    TextSwitcher ts_zan;
    TextSwitcher ts_pinlun;
    ImageView img_qiang;
    /**
     * Shared with the adapter: indexes into mDatas become adapter positions once
     * getHeaderViewsCount is added, as every notify call below does.
     */
    ExCommonRcvAdapter adapter;
    ArrayList<BaseBean> mDatas;

    /**
     * Static, so every item and every animation reuses the same interpolator instances.
     */
    static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(0.8f);

    /**
     * The XML constructors leave mDatas and adapter null, so only rows built with the
     * three-argument constructor can insert or remove list entries.
     */
    public MainButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates first, then stores the list and adapter that sendNetDoZan, removePhoto and delPhoto
     * edit and notify.
     */
    public MainButtonsView(Context context, ArrayList<BaseBean> mDatas, ExCommonRcvAdapter adapter) {
        super(context);
        initView(context);
        this.mDatas = mDatas;
        this.adapter = adapter;
    }


    /**
     * The layout was already inflated into this view itself, so the view is its own item layout.
     */
    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_item_main_buttons;
    }

    /**
     * attachToRoot is true, so the layout's children are added directly under this RelativeLayout
     * and ViewHolder lookups find them here.
     */
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_item_main_buttons, this, true);
    }

    /**
     * The running pulse AnimatorSet is kept in the image's keyed tag; cancelling it stops a
     * recycled view from pulsing for a previous item. A missing tag or one of another type is
     * ignored.
     */
    private static void cancelQiangAnim(ImageView view) {
        Object running = view.getTag(R.id.btn_main_zan_rush);
        if (running instanceof AnimatorSet) {
            ((AnimatorSet) running).cancel();
        }
    }


    /**
     * Runs on every bind, so all state (text, icon, pulse, listeners) is reset from the current
     * buttons bean and position.
     */
    @Override
    public void initViews(final ViewHolder viewHolder, final MD_Buttons buttons, final int position) {
        btn_pinlun = viewHolder.getView(R.id.rpv_btn_main_pinlun);
        btn_share = viewHolder.getView(R.id.rpv_btn_main_share);
        btn_more = viewHolder.getView(R.id.rpv_btn_main_more);
        img_zan = viewHolder.getView(R.id.btn_main_zan);
        ts_zan = viewHolder.getView(R.id.ts_zans);
        ts_pinlun = viewHolder.getView(R.id.ts_pinlun);
        img_qiang = viewHolder.getView(R.id.btn_main_zan_rush);

        // One pair of animations is loaded per bind and shared by both counters.
        Animation anim1 = AnimationUtils.loadAnimation(getContext(), R.anim.view_interniva);
        Animation anim2 = AnimationUtils.loadAnimation(getContext(), R.anim.view_internivb);

        ts_zan.setInAnimation(anim1);
        ts_zan.setOutAnimation(anim2);
        ts_pinlun.setInAnimation(anim1);
        ts_pinlun.setOutAnimation(anim2);

        // -1 from the sync manager means no cached comment count, so the bean's plnum is shown: a
        // cache value of -1 with plnum 4 shows 4, a cache value of 7 shows 7.
        int pl = ZanPinlunNumSyncManager.getInstance().getPinlunNumById(buttons.getPpid());

        int pinlunnum = pl == -1 ? buttons.getPlnum() : pl;

        int zan = buttons.getZan();
        // A cached zan entry overrides both the count and is_zan, so a like made on another screen
        // shows here; zan_num is a string that Integer.parseInt must be able to read.
        MD_ZanList zanList = ZanPinlunNumSyncManager.getInstance().getZanNumById(buttons.getPpid());
        if (zanList != null) {
            zan = Integer.parseInt(zanList.getZan_num());
            buttons.setIs_zan(zanList.getIs_zan());
        }
        ts_pinlun.setText(pinlunnum + "");
        ts_zan.setText(zan + "");
        // The small icon is chosen from the bean's icon set and whether it is already liked.
        img_zan.setImageURI(Uri.parse(ZanIconUtil.getZanIconByState(buttons.getZan_ico(), buttons.getIs_zan())));
        // Any previous pulse is cancelled before deciding visibility, so a rebound row never keeps
        // an old animation.
        cancelQiangAnim(img_qiang);
        if (buttons.getShow_qiang() > 0) {
            img_qiang.setVisibility(VISIBLE);
            img_qiang.clearAnimation();

            // Both axes shrink from 1.0 to 0.6 over 800 ms; REVERSE makes each repeat grow back,
            // giving a continuous pulse.
            ObjectAnimator anim = ObjectAnimator.ofFloat(img_qiang, "scaleX", 1.0f, 0.6f)
                    .setDuration(800);
            final ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(img_qiang, "scaleY", 1.0f, 0.6f)
                    .setDuration(800);
            anim.setRepeatCount(50000);
            anim.setRepeatMode(ValueAnimator.REVERSE);
            scaleYAnim.setRepeatCount(50000);
            scaleYAnim.setRepeatMode(ValueAnimator.REVERSE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(anim).with(scaleYAnim);
            animatorSet.start();
            // Stored under a keyed tag so cancelQiangAnim can find it; this does not clash with
            // the unkeyed setTag a few lines below.
            img_qiang.setTag(R.id.btn_main_zan_rush, animatorSet);
        } else {
            img_qiang.setVisibility(GONE);
        }


        // Tag chain: the like image holds the pulse image and that holds the count switcher, so
        // the click handler reaches both from the clicked view alone.
        img_zan.setTag(img_qiang);
        img_qiang.setTag(ts_zan);

        img_zan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final SimpleDraweeView zanView = (SimpleDraweeView) v;
                // Nothing happens unless the user is logged in, the item is not already liked and
                // it is not the user's own post.
                if (!XUserMannager.getInstance().isLogin(getContext(), true)) {
                    return;
                }
                if (buttons.getIs_zan() == 1) {
                    ToastUtil.getInstance().showToast(getContext(), "您已经赞过这条啦");
                    return;
                }
                if (XUserMannager.getInstance().checkIsMe(buttons.getUid())) {
                    ToastUtil.getInstance().showToast(getContext(), "不能赞自己");
                    return;
                }

                // show_qiang is cleared on the bean so later rebinds of this item keep the pulse
                // hidden.
                buttons.setShow_qiang(0);
                final ImageView btn_qiang = (ImageView) zanView.getTag();
                btn_qiang.clearAnimation();
                cancelQiangAnim(btn_qiang);
                btn_qiang.setVisibility(GONE);


                final TextSwitcher tabCounterWidget = (TextSwitcher) btn_qiang.getTag();
                // Counts and list rows are updated before any animation starts, so the new number
                // shows at once.
                sendNetDoZan(buttons.getPpid(), buttons, position, tabCounterWidget);


                int[] location = new int[2];
                zanView.getLocationInWindow(location);


                // The overlay is a separate window holding a 90 dp icon centered over a
                // screen-width square background image.
                final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                final RelativeLayout layout = new RelativeLayout(getContext());
                final SimpleDraweeView likeView = new SimpleDraweeView(getContext());
                likeView.setImageURI(Uri.parse(ZanIconUtil.getZanIconBig(buttons.getZan_ico())));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewUtil.dip2px(getContext(), 90), ViewUtil.dip2px(getContext(), 90));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                layout.addView(likeView, layoutParams);

                final ImageView bgLikeView = new ImageView(getContext());
                bgLikeView.setBackgroundDrawable(getResources().getDrawable(R.drawable.anim_bg_like));
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getWidth());
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);


                layout.addView(bgLikeView, layoutParams1);
                // Full-screen, translucent, not focusable and not touchable, so touches pass
                // through to the list beneath while the overlay plays.
                final WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT,
                        WindowManager.LayoutParams.FILL_PARENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        PixelFormat.TRANSLUCENT);
                // If adding the window fails, the error is only printed and the like itself still
                // stands.
                try {
                    windowManager.addView(layout, layoutParams2);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Posted so the icon is laid out before its window position is read for the
                // fly-back offsets.
                likeView.post(new Runnable() {
                    @Override
                    public void run() {

                        // Timeline: the background grows from 0.1 to 1 in 400 ms and fades from
                        // 300 to 700 ms; the icon grows in 500 ms; from 500 ms on it shrinks,
                        // moves toward the like button and fades for another 500 ms.
                        AnimatorSet set = new AnimatorSet();
                        bgLikeView.setScaleY(0.1f);
                        bgLikeView.setScaleX(0.1f);
                        bgLikeView.setAlpha(1f);
                        likeView.setScaleY(0.1f);
                        likeView.setScaleX(0.1f);

                        ObjectAnimator bgScaleYAnim = ObjectAnimator.ofFloat(bgLikeView, "scaleY", 0.1f, 1f);
                        bgScaleYAnim.setDuration(400);
                        bgScaleYAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
                        ObjectAnimator bgScaleXAnim = ObjectAnimator.ofFloat(bgLikeView, "scaleX", 0.1f, 1f);
                        bgScaleXAnim.setDuration(400);
                        bgScaleXAnim.setInterpolator(DECCELERATE_INTERPOLATOR);
                        ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(bgLikeView, "alpha", 1f, 0f);
                        bgAlphaAnim.setDuration(400);
                        bgAlphaAnim.setStartDelay(300);
                        bgAlphaAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

                        ObjectAnimator likeAnimY1 = ObjectAnimator.ofFloat(likeView, "scaleY", 0.1f, 1f);
                        likeAnimY1.setDuration(500);
                        likeAnimY1.setInterpolator(DECCELERATE_INTERPOLATOR);
                        ObjectAnimator likeAnimX1 = ObjectAnimator.ofFloat(likeView, "scaleX", 0.1f, 1f);
                        likeAnimX1.setDuration(500);
                        likeAnimX1.setInterpolator(DECCELERATE_INTERPOLATOR);
                        ObjectAnimator likeAnimY2 = ObjectAnimator.ofFloat(likeView, "scaleY", 1f, 0f);
                        likeAnimY2.setDuration(500);
                        likeAnimY2.setInterpolator(ACCELERATE_INTERPOLATOR);
                        ObjectAnimator likeAnimX2 = ObjectAnimator.ofFloat(likeView, "scaleX", 1f, 0f);
                        likeAnimX2.setDuration(500);
                        likeAnimX2.setInterpolator(ACCELERATE_INTERPOLATOR);
                        set.playTogether(bgScaleYAnim, bgScaleXAnim, bgAlphaAnim, likeAnimY1, likeAnimX1);
                        // The second-stage groups are chained with after(likeAnimY1), so they
                        // start only when the grow-in finishes.
                        set.play(likeAnimY2).with(likeAnimX2).after(likeAnimY1);


                        // The offset is the like button's window position minus the icon's: an
                        // icon at (300, 800) and a button at (40, 1200) give a translation to
                        // (-260, 400).
                        int[] likeViewLocation = new int[2];
                        int[] zanViewLocation = new int[2];
                        likeView.getLocationInWindow(likeViewLocation);
                        v.getLocationInWindow(zanViewLocation);
                        ObjectAnimator translateX = ObjectAnimator.ofFloat(likeView, "translationX", 0, zanViewLocation[0] - likeViewLocation[0]).setDuration(500);
                        ObjectAnimator translateY = ObjectAnimator.ofFloat(likeView, "translationY", 0, zanViewLocation[1] - likeViewLocation[1]).setDuration(500);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(likeView, "scaleX", 1f, 0.3f).setDuration(500);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(likeView, "scaleY", 1f, 0.3f).setDuration(500);
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(likeView, "alpha", 1f, 0f).setDuration(500);
                        set.play(translateX).with(translateY).with(scaleX).with(scaleY).with(alpha).after(likeAnimY1);

                        // When the whole set ends, the overlay window is removed and the button
                        // switches to the selected small icon.
                        set.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                windowManager.removeView(layout);
                                zanView.setImageURI(Uri.parse(ZanIconUtil.getZanIconSmallSel(buttons.getZan_ico())));
                            }
                        });
                        set.start();
                    }
                });

                // The like button itself spins a full turn in 300 ms after a 500 ms delay, then
                // pops from 0.2 to full size with overshoot.
                AnimatorSet itemSet = new AnimatorSet();
                ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(zanView, "rotation", 0, 360);
                rotationAnim.setDuration(300);
                rotationAnim.setInterpolator(ACCELERATE_INTERPOLATOR);
                rotationAnim.setStartDelay(500);
                ObjectAnimator scaleXAnimItem = ObjectAnimator.ofFloat(zanView, "scaleX", 0.2f, 1f);
                scaleXAnimItem.setDuration(300);
                scaleXAnimItem.setInterpolator(OVERSHOOT_INTERPOLATOR);
                ObjectAnimator scaleYAnimItem = ObjectAnimator.ofFloat(zanView, "scaleY", 0.2f, 1f);
                scaleYAnimItem.setDuration(300);
                scaleYAnimItem.setInterpolator(OVERSHOOT_INTERPOLATOR);
                itemSet.play(rotationAnim);
                itemSet.play(scaleXAnimItem).with(scaleYAnimItem).after(rotationAnim);
                scaleYAnimItem.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }
                });
                itemSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                });
                itemSet.start();
            }
        });


        // Inside MainCommentActivity the tap is handed to that screen; anywhere else the comment
        // screen is opened for this item's ppid.
        btn_pinlun.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                //判断当前的activity是不是详情
                if (getContext() instanceof MainCommentActivity) {
                    ((MainCommentActivity) getContext()).onCommmetPinlunClick();
                } else {
                    IntentPushUtil.pushToMainComment(getContext(), buttons.getPpid());
                }
            }
        });

        btn_share.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                System.out.println("--http--- " + buttons.getShare_target());
                // The share target from the bean is passed straight to IntentUtil to start the
                // share screen.
                IntentUtil.starIntent(getContext(), buttons.getShare_target());
            }
        });

        btn_more.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // The channel menu appears only in ChannelDetailActivity for admin level 3 or
                // more; otherwise the host Activity's isMy extra picks the menu, which requires
                // the view to have an Activity context.
                if (getContext() instanceof ChannelDetailActivity && buttons.getAdmin_level() >= 3) {
                    showChannelMoreMenu(buttons, position, viewHolder);
                } else {
                    boolean isMy = ((Activity) getContext()).getIntent().getBooleanExtra("isMy", false);
                    showMoreMenu(buttons, isMy, position, viewHolder);
                }

            }
        });

    }


    /**
     * 举报
     */
    public void sendNetDoReport(final MD_Buttons buttons) {
        // Four report reasons with ids 0 to 3; the picked index selects the title that is sent as
        // the reason text.
        ActionSheetEntity sheetEntity1 = new ActionSheetEntity(0, "广告或垃圾信息");
        ActionSheetEntity sheetEntity2 = new ActionSheetEntity(1, "色情、淫秽等内容");
        ActionSheetEntity sheetEntity3 = new ActionSheetEntity(2, "骚扰或人身攻击");
        ActionSheetEntity sheetEntity4 = new ActionSheetEntity(3, "激进等敏感内容");
        final ArrayList<ActionSheetEntity> list = new ArrayList<>();
        list.add(sheetEntity1);
        list.add(sheetEntity2);
        list.add(sheetEntity3);
        list.add(sheetEntity4);
        ActionSheet.showSheet(getContext(), new ActionSheet.OnActionSheetSelected() {
            @Override
            public void onClick(int i) {
                // A negative index is ignored; a valid one reports this ppid with type "1",
                // showing a toast only on success.
                if (i >= 0) {
                    String reason = list.get(i).title;
                    ReportRequests.reportContent(getContext(), buttons.getPpid(), reason, "1", new JsonResponseListener() {
                        @Override
                        public void didSuccess(String msg, JSONObject jsonObject) {
                            ToastUtil.getInstance().showToast(getContext(), "举报成功！");
                        }

                        @Override
                        public void didFail(String errerCode, String errorMsg) {

                        }
                    }).execute();
                }
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        }, list);
    }


    /**
     * 给动态点赞
     *
     * @param ppid
     */
    public void sendNetDoZan(String ppid, MD_Buttons viewData, int position, TextSwitcher tabCounterWidget) {
        // Optimistic update: the bean is marked liked and its count raised by one before the
        // request is sent.
        viewData.setIs_zan(1);
        viewData.setZan(viewData.getZan() + 1);
        // The new zan entry is the current user's id and avatar, so a logged-in user is required
        // here.
        MD_Zan zan = new MD_Zan();
        zan.setUid(XUserMannager.getInstance().getUserInfo().getUid());
        zan.setAvatar(XUserMannager.getInstance().getUserInfo().getAvatar());
        zan.setDataTypeCount(viewData.getDataTypeCount());

        // The cache is updated only if it already holds this item; the new zan is put first in its
        // list, which is created if absent.
        MD_ZanList list = ZanPinlunNumSyncManager.getInstance().getZanNumById(viewData.getPpid());
        if (list != null) {
            list.setIs_zan(viewData.getIs_zan());
            list.setZan_num(viewData.getZan() + "");
            list.setPpid(viewData.getPpid());
            if (list.getZanLists() == null) {
                ArrayList<MD_Zan> lists = new ArrayList<>();
                lists.add(zan);
                list.setZanLists(lists);
            } else {
                list.getZanLists().add(0, zan);
            }
            ZanPinlunNumSyncManager.getInstance().putZanNum(viewData.getPpid(), list);
        }

        // The switcher found through the tag chain shows the new count.
        tabCounterWidget.setText(viewData.getZan() + "");

        // When this button row is the last item, nothing is inserted or refreshed.
        if (position + 1 == mDatas.size()) {
        } else {
            // If the next row is already a CELL_ZANS list it is just rebound; otherwise a new zan
            // row is inserted below.
            if (Integer.parseInt(mDatas.get(position + 1).getDataType().toString()) == Enum_MainDataType.CELL_ZANS.ordinal()) {
                //更新一下
                adapter.notifyItemChanged(position + 1 + adapter.getHeaderViewsCount());
            } else {
                // The new zan row takes this item's ppid, id and dataTag so it groups with the
                // item; at position 4 with one header it is announced at adapter position 6.
                ArrayList<MD_Zan> lists = new ArrayList<>();
                lists.add(zan);

                MD_ZanList md_zanList = new MD_ZanList();
                md_zanList.setPpid(viewData.getPpid());
                md_zanList.setZanLists(lists);


                md_zanList.setDataCellType(Enum_MainDataType.CELL_ZANS.ordinal());
                md_zanList.setDataTypeCount(viewData.getDataTypeCount());
                md_zanList.setId(mDatas.get(position).getId());
                md_zanList.setDataTag(mDatas.get(position).getDataTag());

                mDatas.add(position + 1, md_zanList);
                adapter.notifyItemInserted(position + 1 + adapter.getHeaderViewsCount());
            }
        }

        // The request result is not used; the local count and rows stay updated whatever the
        // server replies.
        PhotoApi.zanPhoto(getContext(), ppid, new JsonResponseListener() {
            @Override
            public void didSuccess(String msg, JSONObject jsonObject) {

            }

            @Override
            public void didFail(String errorCode, String errorMsg) {

            }
        }).execute();
    }

    /**
     * Item 0 reports, item 1 pins the item to the channel whose id is in the host intent, item 2
     * removes it from the channel and then drops its rows.
     */
    public void showChannelMoreMenu(final MD_Buttons buttons, final int position, final ViewHolder viewHolder) {
        final ArrayList<ActionSheetEntity> sheetItems = new ArrayList<>();
        sheetItems.add(new ActionSheetEntity(0, "举报"));
        sheetItems.add(new ActionSheetEntity(1, "频道置顶"));
        sheetItems.add(new ActionSheetEntity(2, "移出频道"));
        ActionSheet.showSheet(getContext(), new ActionSheet.OnActionSheetSelected() {
            @Override
            public void onClick(int i) {
                if (i == 0) {
                    sendNetDoReport(buttons);
                }

                if (i == 1) {
                    ChannelApi.addStick(getContext(), ((Activity) getContext()).getIntent().getStringExtra("id"), buttons.getPpid(), new JsonResponseListener() {
                        @Override
                        public void didSuccess(String msg, JSONObject jsonObject) {

                        }

                        @Override
                        public void didFail(String errerCode, String errorMsg) {

                        }
                    }).execute();
                }

                if (i == 2) {
                    ChannelApi.removeChannelPhoto(getContext(), buttons.getPpid(), new JsonResponseListener() {
                        @Override
                        public void didSuccess(String msg, JSONObject jsonObject) {
                            removePhoto(position);
                        }

                        @Override
                        public void didFail(String errerCode, String errorMsg) {

                        }
                    }).execute();
                }
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        }, sheetItems);
    }

    /**
     * Removes a channel item from its CELL_PERSON or CELL_PERSON_ADMIN header row back from position through its
     * CELL_DRIVER row (or the last row) forward, inclusive. For example, with a person row at 3 and a driver at 7, 5
     * rows starting at index 3 are removed.
     */
    final void removePhoto(int position) {
        // -1 marks a boundary not yet found by the scans below.
        int start = -1;
        int end = -1;
        for (int i = position; i >= 0; i--) {
            BaseBean bean = mDatas.get(i);
            if (bean.getDataCellType() == Enum_MainDataType.CELL_PERSON.ordinal() || bean.getDataCellType() == Enum_MainDataType.CELL_PERSON_ADMIN.ordinal()) {
                start = i;
                break;
            }
        }
        for (int i = position; i < mDatas.size(); i++) {
            BaseBean bean = mDatas.get(i);
            if (bean.getDataCellType() == Enum_MainDataType.CELL_DRIVER.ordinal()) {
                end = i;
                break;
            }
            if (i == mDatas.size() - 1) {
                end = i;
                break;
            }
        }
        int length = end - start + 1;
        // Removing at the same index repeatedly shifts the following rows down, so length calls
        // delete the whole block.
        for (int i = 0; i < length; i++) {
            mDatas.remove(start);
        }
        // Headers are added to map list indexes to adapter positions; rows from position onward
        // are then rebound because their indexes shifted.
        adapter.notifyItemRangeRemoved(start + adapter.getHeaderViewsCount(), length);
        adapter.notifyItemRangeChanged(position + adapter.getHeaderViewsCount(), adapter.getItemCount() - position - adapter.getHeaderViewsCount());
    }


    /**
     * For the user's own content item 0 sets a cover and item 1 deletes; for others the single
     * item 0 reports.
     */
    public void showMoreMenu(final MD_Buttons buttons, final boolean isMy, final int position, final ViewHolder viewHolder) {
        ActionSheetEntity entity = null;
        if (isMy) {
            entity = new ActionSheetEntity(0, "设置到封面推荐位");
        } else {
            entity = new ActionSheetEntity(0, "举报");
        }
        final ArrayList<ActionSheetEntity> sheetItems = new ArrayList<>();
        sheetItems.add(entity);
        if (isMy) {
            sheetItems.add(new ActionSheetEntity(1, "删除此条内容"));
        }
        ActionSheet.showSheet(getContext(), new ActionSheet.OnActionSheetSelected() {
            @Override
            public void onClick(int i) {
                if (i == 0) {
                    if (isMy) {
                        if (getContext() instanceof PetHomeActivity) {
                            MD_Photo photo = null;
                            // Walks up from the button row to the nearest row carrying a photo
                            // (multi-image, single image or story); that photo gets this item's
                            // ppid and target, is passed to addCoverPics, and the walk stops.
                            for (int index = position; index >= 0; index--) {
                                BaseBean bean = mDatas.get(index);
                                if (bean.getDataCellType() == Enum_MainDataType.CELL_IMG_MORE_1.ordinal()) {
                                    photo = ((MD_PhotoList) bean).getPhoto1();
                                }
                                if (bean.getDataCellType() == Enum_MainDataType.CELL_IMG_SINGLE.ordinal()) {
                                    photo = (MD_Photo) bean;
                                }
                                if (bean.getDataCellType() == Enum_MainDataType.CELL_STORY.ordinal()) {
                                    photo = ((MD_Story) bean).getMd_photo();
                                }
                                if (photo != null) {
                                    photo.setPpid(buttons.getPpid());
                                    photo.setTarget(buttons.getBase_target());
                                    ((PetHomeActivity) getContext()).addCoverPics(photo);
                                    break;
                                }
                            }
                        }
                    } else {
                        sendNetDoReport(buttons);
                    }
                }
                if (i == 1) {
                    // A confirm dialog comes first; only the positive button deletes, and the rows
                    // are removed only after the server reports success.
                    IocContainer.getShare().get(DialogFactory.class).showTwoButtonDialog(getContext(), "提示", "您确定删除该条类容吗？", "确定", "取消", new DialogClickListener() {
                        @Override
                        public void onClick(int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                PetApi.deletePhoto(getContext(), buttons.getPpid(), new JsonResponseListener() {
                                    @Override
                                    public void didSuccess(String msg, JSONObject jsonObject) {
                                        delPhoto(position);
                                    }

                                    @Override
                                    public void didFail(String errerCode, String errorMsg) {

                                    }
                                }).execute();
                            }
                        }
                    });
                }
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        }, sheetItems);
    }

    /**
     * Removes the rows of one item bounded by CELL_DRIVER or CELL_PETHOME_AGE rows, keeping age
     * rows and dropping a driver row that closes the block.
     */
    final void delPhoto(int position) {
        int start = -1;
        int end = -1;
        // The upward scan stops at a boundary row or at row 0, so start is always set when
        // position is in range.
        for (int i = position; i >= 0; i--) {
            BaseBean bean = mDatas.get(i);
            if (bean.getDataCellType() == Enum_MainDataType.CELL_DRIVER.ordinal() || bean.getDataCellType() == Enum_MainDataType.CELL_PETHOME_AGE.ordinal()) {
                start = i;
                break;
            }
            if (i == 0) {
                start = i;
                break;
            }
        }
        // The downward scan stops at a boundary row or at the last row.
        for (int i = position; i < mDatas.size(); i++) {
            BaseBean bean = mDatas.get(i);
            if (bean.getDataCellType() == Enum_MainDataType.CELL_DRIVER.ordinal() || bean.getDataCellType() == Enum_MainDataType.CELL_PETHOME_AGE.ordinal()) {
                end = i;
                break;
            }
            if (i == mDatas.size() - 1) {
                end = i;
                break;
            }
        }
        if (start != -1 && end != -1) {
            BaseBean start_ = mDatas.get(start);
            BaseBean end_ = mDatas.get(end);
            int positonstart = -1;
            int rangecount = 0;
            // The cases run in order and later ones override earlier ones: with drivers at 2 and 7
            // the range is 3 to 7, five rows; with a driver at 2 and an age row at 7 it is 2 to 6,
            // keeping the age row.
            if (start_.getDataCellType() == Enum_MainDataType.CELL_PETHOME_AGE.ordinal() && end_.getDataCellType() == Enum_MainDataType.CELL_PETHOME_AGE.ordinal()) {
                positonstart = start;
                rangecount = end - start;
            }
            if (start_.getDataCellType() == Enum_MainDataType.CELL_DRIVER.ordinal() && end_.getDataCellType() == Enum_MainDataType.CELL_PETHOME_AGE.ordinal()) {
                positonstart = start;
                rangecount = end - start;
            }
            if (start_.getDataCellType() == Enum_MainDataType.CELL_PETHOME_AGE.ordinal() && end_.getDataCellType() == Enum_MainDataType.CELL_DRIVER.ordinal()) {
                positonstart = start + 1;
                rangecount = end - start;
            }
            if (start_.getDataCellType() == Enum_MainDataType.CELL_DRIVER.ordinal() && end_.getDataCellType() == Enum_MainDataType.CELL_DRIVER.ordinal()) {
                positonstart = start + 1;
                rangecount = end - start;
            }

            // Block begins at row 0 with no boundary row above it, so the range starts at row 0.
            if (start_.getDataCellType() != Enum_MainDataType.CELL_DRIVER.ordinal() && start_.getDataCellType() != Enum_MainDataType.CELL_PETHOME_AGE.ordinal()) {
                positonstart = start;
                rangecount = end_.getDataCellType() == Enum_MainDataType.CELL_PETHOME_AGE.ordinal() ? end - start : end - start + 1;
            }

            // A block running to the last row removes everything from the boundary at start
            // through the end: a driver at 5 with the last row at 9 removes five rows.
            if (start_.getDataCellType() == Enum_MainDataType.CELL_PETHOME_AGE.ordinal() && end == mDatas.size() - 1) {
                positonstart = start;
                rangecount = end - start + 1;
            }
            if (start_.getDataCellType() == Enum_MainDataType.CELL_DRIVER.ordinal() && end == mDatas.size() - 1) {
                positonstart = start;
                rangecount = end - start + 1;
            }
            // The adapter is told about the removal first, then the rows are deleted from the same
            // index one by one.
            adapter.notifyItemRangeRemoved(positonstart + adapter.getHeaderViewsCount(), rangecount);
            for (int i = 0; i < rangecount; i++) {
                mDatas.remove(positonstart);
            }
            // Following rows are rebound from the removal point because their indexes shifted.
            adapter.notifyItemRangeChanged(positonstart + adapter.getHeaderViewsCount(), mDatas.size() - start);
        }
    }
}
