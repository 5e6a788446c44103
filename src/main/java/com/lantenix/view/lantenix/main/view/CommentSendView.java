/*
 * Provides the comment input bar for a post: it sends text or voice comments and replies, then
 * splices what the server returns into the shared list and adapter. setNetParams switches the bar
 * into reply mode by storing the target pcid, group_order, comment type and list row. The send
 * button and the audio recorder both call sendNetComment. Its success callback bumps the shared
 * comment count, inserts the new rows, and calls didCommentSuccessResetData to go back to
 * new-comment mode. The hosting Context is cast to BaseActivity to show and hide the loading
 * dialog.
 */
package com.lantenix.view.lantenix.main.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.main.MainCommentActivity;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.comments.MD_Comment;
import com.lantenix.bean.comments.MD_CommentInfo;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_AboutMeDataType;
import com.lantenix.bean.enums.Enum_MainDataType;
import com.lantenix.manager.ZanPinlunNumSyncManager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.PhotoApi;
import com.lantenix.util.StrUtil;
import com.lantenix.util.UpdateCellOnResumeUtil;
import com.lantenix.util.data.MainDataUtil;
import com.lantenix.util.tiezhi.WavToAmrUtil;
import com.lantenix.view.SendCommentButton;
import com.lantenix.view.lantenix.AudioView;
import com.lantenix.view.lantenix.BaseCommentSendView;

import java.util.ArrayList;

public class CommentSendView extends BaseCommentSendView {

    /**
     * Sent as the comment type with every request. It is set only through setNetParams, where the
     * four-argument overload supplies an empty string.
     */
    String comment_type;

    String group_order;

    /**
     * Id of the comment being replied to; empty means a new top-level comment. It is reset to
     * empty after each successful send. setNetParams calls equals on it, so it must not be null.
     */
    String pcid = "";

    public CommentSendView(Context context) {
        super(context);
    }

    public CommentSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the position of the first row in mDatas tagged "driver", or 0 when there is none. A
     * marker at position 0 also yields 0, and the caller treats both cases alike.
     */
    final int findIndex() {
        boolean isFind = false;
        int index = 0;
        for (BaseBean baseBean : mDatas) {
            if (!StrUtil.isEmpty(baseBean.getDataTag()) && ("driver").equals(baseBean.getDataTag())) {
                isFind = true;
                break;
            }
            index++;
        }
        if (isFind) {
            return index;
        } else {
            return 0;
        }
    }

    /**
     * Returns false and shakes the send button when the edit box is empty. Whitespace-only text
     * passes, because TextUtils.isEmpty only checks length.
     */
    final boolean validateComment() {
        boolean isOk = true;
        if (TextUtils.isEmpty(edt_pinlun.getText())) {
            isOk = false;
            btn_send.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
        }
        return isOk;
    }

    /**
     * Appends at the end of the current text, not at the cursor. Input that StrUtil reports as
     * empty is ignored.
     */
    public void appendEdtTxt(String txt) {
        if (!StrUtil.isEmpty(txt)) {
            edt_pinlun.append(txt);
        }
    }

    /**
     * Returns the bar to new-comment mode. It clears pcid and group_order so the next send is not
     * a reply, and restores the default hint and voice-button label. It also empties the text and
     * collapses the expression and menu panels in favour of the second comment layout.
     */
    public void didCommentSuccessResetData() {
        pcid = "";
        edt_pinlun.setHint("发表评论...");
        edt_pinlun.setText("");
        group_order = "";
        view_audio.setText("按住说话(发表评论)");
        this.expression_content.setVisibility(View.GONE);
        this.layout_comment_1.setVisibility(View.GONE);
        this.layout_comment_2.setVisibility(View.VISIBLE);
        this.layout_comment_menu.setVisibility(View.GONE);
        //动态消息里的评论,点击发送之后,直接隐藏评论编辑框
        if ("AboutMeActivity".equals(activityType)) {
            CommentSendView.this.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        view_audio.setText("按住说话(发表评论)");
        // Text path: validate, hide the keyboard, then send as type 1 with the fields current at
        // click time, leaving audio and duration empty.
        btn_send.setOnSendClickListener(new SendCommentButton.OnSendClickListener() {
            @Override
            public void onSendClickListener(View view) {
                if (validateComment()) {
                    hideKeyWord();
                    sendNetComment(ppid, pcid, group_order, "", "", 1);
                }
            }
        });
        // Voice path: the recorded WAV file is converted to AMR and sent as type 2. If the
        // conversion throws, the exception is caught and nothing is sent.
        view_audio.setiRecordFinish(new AudioView.IRecordFinish() {
            @Override
            public void recordFinish(String audioFile, String audioTime) {
                if (!StrUtil.isEmpty(audioFile)) {
                    try {
                        String audio = WavToAmrUtil.wav2amr(audioFile);
                        sendNetComment(ppid, pcid, group_order, audio, audioTime, 2);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * 发表评论
     *
     * @param ppid
     * @param pcid
     * @param group_order
     * @param audio
     * @param audio_time
     * @param commentType 1为普通评论，2为语音评论
     */
    public void sendNetComment(String ppid, String pcid, String group_order, String audio, String audio_time, final int commentType) {
        // Returns without any request when a type-1 send has empty text, or a type-2 send lacks
        // audio or duration. The text always comes from the edit box, not from a parameter, and
        // stays empty for type 2.
        String comments = "";
        if (commentType == 1) {
            comments = edt_pinlun.getText().toString();
            if (StrUtil.isEmpty(comments)) {
                return;
            }
        }
        if (commentType == 2 && (StrUtil.isEmpty(audio) || StrUtil.isEmpty(audio_time))) {
            return;
        }
        ((BaseActivity) getContext()).showLoadingDialog();
        PhotoApi.addPhotoComment(
                getContext(),
                ppid,
                pcid,
                group_order,
                comment_type,
                audio,
                audio_time,
                comments,
                new UploadCallback() {

                    @Override
                    public void uploadSucess(CookieRequest request,
                                             JSONObject jsonObject) {
                        ((BaseActivity) getContext()).hideLoadingProgress();
                        // Success and failure both reset the send button to state 1 and hide the
                        // loading dialog.
                        btn_send.setCurrentState(1);
                        MD_Comment item = JSON.parseObject(jsonObject.getJSONObject("data").getString("comment"), MD_Comment.class);
                        //更新评论数加一
                        int pid_pinlun_num = ZanPinlunNumSyncManager.getInstance().getPinlunNumById(ppid) + 1;
                        ZanPinlunNumSyncManager.getInstance().putPinlunNum(ppid, "" + pid_pinlun_num);
                        UpdateCellOnResumeUtil.updateMainButtonsCell(listView, mDatas, adapter);

                        // Uses the pcid argument captured at call time, not the field, to choose
                        // between adding a new comment and adding a reply.
                        if (StrUtil.isEmpty(pcid)) {//新增评论

                            ArrayList<MD_Comment> comments = new ArrayList<>();
                            comments.add(item);
                            MD_CommentInfo info = new MD_CommentInfo();
                            info.setComments(comments);
                            // Wraps the single returned comment in an MD_CommentInfo so
                            // MainDataUtil can expand it into list rows, using the ordinal just
                            // before END.
                            final ArrayList<BaseBean> addComments = MainDataUtil.reCalCommentsData(info, Enum_MainDataType.END.ordinal() - 1);
                            int index = findIndex();
                            final int insertIndex = index + 1;
                            // The new rows go right after the "driver" row. Example: a marker at 5
                            // gives insertIndex 6, so the rows occupy 6 onward. With no marker, or
                            // a marker at 0, insertIndex is 1 and nothing is inserted locally.
                            if (insertIndex > 1) {
                                adapter.notifyItemRangeInserted(insertIndex, addComments.size());
                                mDatas.addAll(insertIndex, addComments);
                                adapter.notifyItemRangeChanged(insertIndex, adapter.getItemCount() - insertIndex - 1);
                                if (null != listView) {
                                    // The scroll to the first new row is deferred 500 ms after the
                                    // insertion notices.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listView.smoothScrollToPosition(insertIndex);
                                        }
                                    }, 500);
                                }
                            }
                            // notifyLoadMoreByFirstComment is called only when the host is a
                            // MainCommentActivity, and it runs whether or not rows were inserted.
                            if (getContext() instanceof MainCommentActivity) {
                                ((MainCommentActivity) getContext()).notifyLoadMoreByFirstComment();
                            }
                        } else {
                            //回复
                            BaseBean bean = mDatas.get(position);
                            adapter.notifyItemRangeInserted(position + 1, item.getReplys().size());
                            int index = 0;
                            // A reply with audio gets type 2 and an audio cell; otherwise it gets
                            // type 1 and a text cell, with AboutMeActivity using its own cell
                            // enum. Replies keep server order: with position 4 and three replies,
                            // they land at 5, 6 and 7.
                            for (MD_Reply mdReplys : item.getReplys()) {
                                if (!StrUtil.isEmpty(mdReplys.getAudio())) {
                                    mdReplys.setType(2);
                                    if ("AboutMeActivity".equals(activityType)) {
                                        mdReplys.setDataCellType(Enum_AboutMeDataType.REPLY_INFO_AUDIO.ordinal());
                                    } else {
                                        mdReplys.setDataCellType(Enum_MainDataType.CELL_COMENTS_AUDIO.ordinal());
                                    }
                                } else {
                                    mdReplys.setType(1);
                                    if ("AboutMeActivity".equals(activityType)) {
                                        mdReplys.setDataCellType(Enum_AboutMeDataType.REPLY_INFO_TEXT.ordinal());
                                    } else {
                                        mdReplys.setDataCellType(Enum_MainDataType.CELL_COMENTS_TEXT.ordinal());
                                    }
                                }
                                // Each reply copies the clicked row's data-type count and the
                                // parent comment's pcid.
                                mdReplys.setDataTypeCount(bean.getDataTypeCount());
                                mdReplys.setPcid(item.getPcid());
                                mDatas.add(position + 1 + index, mdReplys);
                                index++;
                            }
                            adapter.notifyItemRangeChanged(position + 1, adapter.getItemCount() - position - 2);
                        }
                        // Runs after either branch, so the bar is back in new-comment mode once
                        // the list is updated.
                        didCommentSuccessResetData();
                    }

                    @Override
                    public void uploadProgress(String name,
                                               CookieRequest request, long totalBytes, long currentBytes) {

                    }

                    @Override
                    public void uploadFail(CookieRequest request,
                                           JSONObject jsonObject) {
                        btn_send.setCurrentState(1);
                        ((BaseActivity) getContext()).hideLoadingProgress();
                    }

                    @Override
                    public void allUploadComplate(int statuscode) {
                    }
                }).execute();
    }

    /**
     * 设置评论发送条件
     *
     * @param pcid:用于回复评论判断
     * @param group_order
     * @param edit_text_hint:用于显示在编辑框中的评论文本值
     * @param listView_postion：刷新那条cell
     */
    public void setNetParams(String pcid, String group_order, String edit_text_hint, int listView_postion) {
        // Same as the five-argument form, with an empty comment type.
        setNetParams(pcid, group_order, "", edit_text_hint, listView_postion);
    }

    /**
     * 设置评论发送条件
     *
     * @param pcid:用于回复评论判断
     * @param group_order
     * @param edit_text_hint:用于显示在编辑框中的评论文本值
     * @param listView_postion：刷新那条cell
     */
    public void setNetParams(String pcid, String group_order, String comment_type, String edit_text_hint, int listView_postion) {
        // The draft is cleared only when switching to a different target comment, so reopening the
        // same reply keeps the typed text.
        if (!this.pcid.equals(pcid)) {
            edt_pinlun.setText("");
        }
        this.pcid = pcid;
        this.group_order = group_order;
        // The list row under which reply rows are inserted on success.
        this.position = listView_postion;
        this.comment_type = comment_type;
        // Forces focus and shows the keyboard. The hint and voice label name the reply target, and
        // an open expression panel is closed.
        edt_pinlun.setFocusable(true);
        edt_pinlun.setFocusableInTouchMode(true);
        edt_pinlun.requestFocus();
        edt_pinlun.setHint("回复" + edit_text_hint);
        view_audio.setText("按住说话(回复" + edit_text_hint + ")");
        showKeyWord();
        if (this.expression_content.getVisibility() == View.VISIBLE) {
            this.expression_content.setVisibility(View.GONE);
        }
    }

    /**
     * Compared against "AboutMeActivity" to pick reply cell types and to decide whether the bar
     * hides after a send.
     */
    protected String activityType;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}
