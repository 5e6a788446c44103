/*
 * A follow/unfollow button for one other user. initData sets the target uid and the starting
 * status; a finished ripple on view_side, when the uid is non-empty and a user is logged in, calls
 * sendNet. sendNet sends an add request right away for a non-followed status, or asks for
 * confirmation first and then sends a delete for status 1 or 2. Both requests report to
 * netCallback, which on res == 1 tells the listener which action finished, chosen by the status
 * before the request, and then applies the server's new status.
 */
package com.lantenix.view.lantenix.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.FriendApi;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.R;
import com.lantenix.view.widget.RippleView;
import com.lantenix.view.widget.TextView;

/**
 * 关注按钮
 */
public class BtnSideView extends RippleView {
    public BtnSideView(Context context) {
        super(context);
        initView(context);
    }

    public BtnSideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BtnSideView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Bind(R.id.img_side)
    ImageView img_side;

    @Bind(R.id.txt_side)
    TextView txt_side;

    @Bind(R.id.view_side)
    RippleView view_side;

    /**
     * 和对方的关注状态
     * 0=未关注   1和2=已关注
     */
    int rlstatus;
    /**
     * Target user id; while it is empty, taps on the button do nothing.
     */
    String other_uid;

    /**
     * 关注或取消关注请求回调
     */
    JsonResponseListener netCallback = new JsonResponseListener() {
        // A failed request leaves the status and the button's look unchanged.
        @Override
        public void didFail(String tag, String errorStrId) {
        }

        @Override
        public void didSuccess(String tag, JSONObject response) {

            // Only the first element of "data" is read; a missing or empty array leaves everything
            // unchanged.
            JSONArray jsonArray = response.getJSONArray("data");
            if (jsonArray != null && !jsonArray.isEmpty()) {
                int res = jsonArray.getJSONObject(0).getIntValue("res");
                // This local copy hides the field: it holds the status returned by the server,
                // while BtnSideView.this.rlstatus still holds the status before the request.
                int rlstatus = jsonArray.getJSONObject(0).getIntValue("rlstatus");

                if (res == 1) {
                    // The old status decides the callback: e.g. old status 2 and returned 0 calls
                    // onDelFriendComplete(0), old status 0 and returned 1 calls
                    // onAddFriendComplete(1).
                    if (BtnSideView.this.rlstatus == 1 || BtnSideView.this.rlstatus == 2) {
                        if (listener != null) {
                            listener.onDelFriendComplete(rlstatus);
                        }
                    } else {
                        if (listener != null) {
                            listener.onAddFriendComplete(rlstatus);
                        }
                    }

                    // The field is updated after the listener runs, so during the callback the
                    // view still shows the old status.
                    setRlstatus(rlstatus);
                }
            }
        }
    };

    /**
     * 发送关注或取消关注请求
     */
    final void sendNet() {
        // 关注
        if (rlstatus != 1 && rlstatus != 2) {
                  // Following needs no confirmation; only unfollowing goes through the dialog
                  // below.
                  FriendApi.addFriends(getContext(), other_uid, netCallback).send();
        } else {
            //弹窗确认取消关注
            IocContainer.getShare()
                    .get(DialogFactory.class)
                    .showTwoButtonDialog(getContext(), "提示", "您是否确定取消关注",
                            "确定", "取消", new DialogClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Only the positive button sends the delete request; the other
                                    // button just closes the dialog.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {

                                        FriendApi.deleteFriend(getContext(), other_uid, netCallback).send();
                                    }
                                }
                            });
        }
    }

    /**
     * 更新关注状态及按钮样式
     */
    final void setRlstatus(int status) {
        // The status is stored before the views are styled, so sendNet uses it on the next tap.
        rlstatus = status;
        String str;
        int resid;
        int drawable;
        // Statuses 1 and 2 share the text and background and differ only in the icon (had_follow
        // vs had_follow_both); any other value, e.g. -1, is shown like 0.
        switch (status) {
            case 0:
                str = "关注";
                drawable = R.drawable.bg_btn_follow;
                resid = R.mipmap.follow_normal;
                break;
            case 1:
                str = "已关注";
                drawable = R.drawable.bg_btn_had;
                resid = R.mipmap.had_follow;
                break;
            case 2:
                str = "已关注";
                drawable = R.drawable.bg_btn_had;
                resid = R.mipmap.had_follow_both;
                break;
            default:
                str = "关注";
                drawable = R.drawable.bg_btn_follow;
                resid = R.mipmap.follow_normal;
                break;
        }
        txt_side.setText(str);
        view_side.setBackgroundDrawable(getResources().getDrawable(drawable));
        img_side.setImageDrawable(getResources().getDrawable(resid));
    }

    public void initData(int c_status, String other_uid) {
        this.other_uid = other_uid;
        // The status given here is shown at once and decides whether the first tap follows or
        // unfollows.
        setRlstatus(c_status);
    }

    protected void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // This view inflates the btn_promotion layout, so that layout must contain img_side,
        // txt_side and view_side for binding to work.
        View layout_container = inflater.inflate(R.layout.btn_promotion, this, true);
        ButterKnife.bind(this, layout_container);
        //点击关注 或 取消关注
        view_side.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete(RippleView rippleView) {
                // The login check runs only when a uid is set; with no logged-in user a toast asks
                // the user to log in and no request is sent.
                if (!StrUtil.isEmpty(other_uid)) {
                    if (XUserMannager.getInstance().getUserInfo() == null) {
                        ToastUtil.getInstance().showToast(getContext(), "请先登录");
                    } else {
                        sendNet();
                    }
                }
            }
        });
    }


    /**
     * May stay null; netCallback checks it before each call.
     */
    onAddOrDelfriendListener listener;

    /**
     * 注册关注成功 或取消成功的回调
     */
    public void setOnAddOrDelFriendListener(onAddOrDelfriendListener listener) {
        this.listener = listener;
    }


    public void setViewSize(int width, int height) {
        // This resizes the inner view_side ripple, not this view.
        ViewUtil.setViewSize(view_side, width, height);
    }

    /**
     * 关注和 取消关注
     */
    public interface onAddOrDelfriendListener {
        /**
         * Both callbacks receive the new status returned by the server, not the status the button
         * had before.
         */
        void onAddFriendComplete(int c_status);
        void onDelFriendComplete(int c_status);
    }
}
