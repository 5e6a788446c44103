/*
 * A bottom input bar for writing a comment or a reply under the subject detail list, which also
 * reacts to soft-keyboard changes through KeyboardLayout. The host first hands in the list data
 * with setmDatas and the list adapter with setAdapter, then calls doComment with the target ids
 * and the tapped row's position, which shows the bar and the keyboard. Sending posts the text
 * through TalkRequests.addPlReply. On success the first returned reply is inserted into the same
 * mDatas list the adapter shows, near the tapped position, and the bar is reset and hidden. An
 * expression panel holding an ExpressionFragment can be toggled in the space the keyboard used.
 */
package com.lantenix.view.lantenix.channel.subject;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.channel.ChannelSubjectActivity;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_ChannelSubjectDataType;
import com.lantenix.fragment.expression.ExpressionFragment;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.TalkRequests;
import com.lantenix.util.ColorUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.view.keyboard.KeyboardLayout;
import com.lantenix.view.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 专题详情发编辑评论回复的底部视图
 */
public class ChannelSubjectSendView extends KeyboardLayout implements View.OnTouchListener {


    //表情
    @Bind(R.id.img_expression)
    protected ImageView img_expression;//点击弹出表情按钮
    @Bind(R.id.expression_content)
    protected LinearLayout expression_content;//表情面板容器

    //评论
    @Bind(R.id.edt_pinlun)
    protected EditText edt_pinlun;
    @Bind(R.id.btn_send)
    protected TextView btn_send;


    /**
     * The list rendered by the adapter and shared with the host; the success path inserts rows
     * into it in place, so it must be set before a send completes.
     */
    protected ArrayList<BaseBean> mDatas;
    /**
     * Set by showKeyWord and cleared by hideKeyWord.
     */
    protected boolean isShowKeyword = false;

    protected FragmentManager fragmentManager;
    /**
     * Top-level comment id, sent with the request and stamped as pcid on the inserted reply.
     */
    protected String last_id;////评论
    /**
     * When this is empty the send is treated as a new top-level comment for choosing where the
     * reply row goes.
     */
    protected String replay_id;////评论的回复

    /**
     * Index in mDatas of the tapped item, set by doComment; every insert position is computed from
     * it, and it stays -1 until doComment runs.
     */
    protected int position = -1;//点击评论的位置
    protected ExCommonRcvAdapter adapter;

    /**
     * Every constructor runs initView, which casts the context to BaseActivity, so this view must
     * be created inside a BaseActivity.
     */
    public ChannelSubjectSendView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelSubjectSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelSubjectSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        // Inflates the bar layout into this view and attaches it, so ButterKnife can bind the
        // fields from the returned root.
        View v = LayoutInflater.from(context).inflate(R.layout.channel_subject_send_view, this, true);
        ButterKnife.bind(this, v);
        fragmentManager = ((BaseActivity) getContext()).getSupportFragmentManager();

        // The touch listener hides the expression panel when the user taps back into the text
        // field.
        edt_pinlun.setOnTouchListener(this);
        img_expression.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyWord();//隐藏键盘
                // The toggle runs 200 ms after the hide request instead of at once, so the
                // keyboard has time to close before the panel changes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (expression_content.getVisibility() == View.GONE) {
                            expression_content.setVisibility(VISIBLE);

                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            // If the manager still holds the fragment tagged expression, it is
                            // detached and then reattached in the same transaction; otherwise a
                            // new one is added into the panel and bound to the edit text.
                            ExpressionFragment brief_reason_fragment = (ExpressionFragment) fragmentManager.findFragmentByTag("expression");
                            if (brief_reason_fragment != null) {
                                ft.detach(brief_reason_fragment);
                            }
                            if (brief_reason_fragment == null) {
                                brief_reason_fragment = new ExpressionFragment();
                                ft.add(R.id.expression_content, brief_reason_fragment, "expression");
                                brief_reason_fragment.bindEdtText(edt_pinlun);
                            } else {
                                ft.attach(brief_reason_fragment);
                            }
                            ft.commit();
                        } else {
                            // A second tap while the panel is showing hides it again; the fragment
                            // stays in the manager for reuse.
                            expression_content.setVisibility(View.GONE);
                        }
                    }
                }, 200);

            }
        });

        edt_pinlun.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int editStart;
            private int editEnd;
            private final int charMaxNum = 100;
            private final int charMinNum = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = edt_pinlun.getSelectionStart();
                editEnd = edt_pinlun.getSelectionEnd();

                // The styling only signals whether there is text; the click handler checks the
                // text again before anything is sent.
                if (s.length() > 0) {
                    btn_send.setBackgroundResource(R.drawable.common_btn_login);
                    btn_send.setTextColor(Color.WHITE);
                } else {
                    btn_send.setBackgroundResource(R.drawable.common_btn_disonline);
                    btn_send.setTextColor(ColorUtil.getColor(getContext(), R.color.black_text_disbale));
                }

            }
        });
        btn_send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text does nothing; otherwise the keyboard is hidden before the request
                // starts.
                if (!StrUtil.isEmpty(edt_pinlun.getText().toString())) {
                    hideKeyWord();//隐藏键盘
                    doSendPinlun();
                }
            }
        });
    }

    /**
     * 检查当前评论下有没添加过评论的
     * $@字眼的
     *
     * @return
     */
    public boolean checkHasPinlunCell() {
        // Scans the three rows after position, skipping any past the end. For example, position 5
        // checks rows 6, 7 and 8, and a comment-text row in any of them returns true.
        for (int i = position + 1; i <= position + 3; i++) {
            //之前有添加过了,不在添加
            if (i < mDatas.size() && mDatas.get(i).getDataCellType() == Enum_ChannelSubjectDataType.CELL_COMMENT_TXT.ordinal()) {

                return true;
            }
        }
        return false;
    }

    /**
     * 评论成功后重置输入状态
     */
    final void didCommentSuccessResetData() {
        // Restores the fixed default hint, because doComment replaced it with a target-specific
        // one, then clears the text and hides both the panel and the bar.
        edt_pinlun.setHint("\u53d1\u8868\u8bc4\u8bba...");
        edt_pinlun.setText("");
        expression_content.setVisibility(GONE);
        this.setVisibility(GONE);
    }

    /**
     * 发表评论
     */
    public void doSendPinlun() {
        // Sends last_id, replay_id and the current text; execute starts the request, and the
        // listener updates the list when the response arrives.
        TalkRequests.addPlReply(getContext(),//调用接口
                last_id,
                replay_id,
                edt_pinlun.getText().toString(),
                new JsonResponseListener() {
                    @Override
                    public void didFail(String requestURL, String errMsg) {

                    }

                    @Override
                    public void didSuccess(String requestURL, JSONObject jb) {
                        // Expects data.content to hold a JSON array of replies; a null or empty
                        // result leaves the list untouched and the bar open.
                        JSONObject dataBean = jb.getJSONObject("data");
                        List<MD_Reply> lstReply = JSON.parseArray(dataBean.getString("content"), MD_Reply.class);
                        if (lstReply != null && !lstReply.isEmpty()) {
                            int index = -1;
                            // For a top-level comment the slot comes from findIndexById; for a
                            // reply it is the row directly after the tapped one. Example: a
                            // top-level comment at position 4 with a CELL_ZAN row at 5 gets index
                            // 6.
                            if (StrUtil.isEmpty(replay_id)) {
                                index = findIndexById(last_id);
                            } else {
                                //回复的评论，则插入回复评论后面
                                index = position + 1;
                            }
                            if (index != -1) {
                                BaseBean baseBean = mDatas.get(position);
                                BaseBean bb = null;
                                //如果之前没有添加直接添加，每次添加条都添加两个条目，一个是占位的CELL_DRIVER，一个是CELL_COMMENT_TXT
                                if (!checkHasPinlunCell() && StrUtil.isEmpty(replay_id)) {
                                    // The notified positions add the adapter's header count,
                                    // because mDatas indexes do not include header rows.
                                    adapter.notifyItemRangeInserted(adapter.getHeaderViewsCount() + index, 2);
                                    bb = new BaseBean();
                                    bb.setId(baseBean.getId());
                                    bb.setDataCellType(Enum_ChannelSubjectDataType.CELL_SUBJECT_DRIVER.ordinal());
                                    bb.setDataTypeCount(baseBean.getDataTypeCount());
                                    // The reply is added later at this same index, which pushes
                                    // this placeholder down, so the rows end up as reply then
                                    // placeholder.
                                    mDatas.add(index, bb);
                                } else {
                                    //评论，直接添加
                                    adapter.notifyItemRangeInserted(adapter.getHeaderViewsCount() + index, 1);
                                }

                                Iterator<MD_Reply> iterator = lstReply.iterator();
                                // Only the first returned reply is used. It takes the parent's id
                                // and type count, last_id as pcid, and the comment-text cell type,
                                // so the adapter renders it as a comment row.
                                if (iterator.hasNext()) {
                                    MD_Reply md_reply = iterator.next();
                                    md_reply.setId(baseBean.getId());
                                    md_reply.setPcid(last_id);
                                    md_reply.setDataCellType(Enum_ChannelSubjectDataType.CELL_COMMENT_TXT.ordinal());
                                    md_reply.setDataTypeCount(baseBean.getDataTypeCount());
                                    mDatas.add(index, md_reply);
                                }
                                // Rebinds every row from the insert point to the end so the rows
                                // below pick up their shifted positions; the count is the adapter
                                // total minus the index and the headers.
                                adapter.notifyItemRangeChanged(adapter.getHeaderViewsCount() + index, adapter.getItemCount() - index - adapter.getHeaderViewsCount());
                                didCommentSuccessResetData();
                            }
                        }
                    }
                }).execute();
    }

    /**
     * The result depends only on position, mDatas and replay_id. It is position + 1, or position +
     * 2 when that next row is a CELL_ZAN row, and -1 whenever replay_id is set.
     */
    public int findIndexById(String id) {
        if (StrUtil.isEmpty(replay_id)) {
            int index = -1;
            index = position + 1;
            //下一条为点赞条目时插在其后
            if (position + 1 < mDatas.size() && mDatas.get(position + 1).getDataCellType() == Enum_ChannelSubjectDataType.CELL_ZAN.ordinal()) {
                index = position + 2;
            }
            return index;
        } else {
            return -1;
        }
    }

    public void showKeyWord() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        manager.showSoftInput(edt_pinlun, InputMethodManager.SHOW_FORCED);
        isShowKeyword = true;
    }

    public void hideKeyWord() {
        isShowKeyword = false;
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Guards against a missing input service before asking it to close the keyboard.
        if (manager != null) {
            manager.hideSoftInputFromWindow(edt_pinlun.getWindowToken(), 0);
        }
    }

    /**
     * @param hint    提示语
     * @param last_id 顶层评论id
     * @param replay_id 被回复的评论id
     * @param position 列表的位置,主要用来判断该评论是否已经添加过，如果有添加过，就不在添加
     */
    public void doComment(String hint, String last_id,String replay_id, int position) {
        // The success callback reads these fields again when the response arrives, so a later
        // doComment call made before then changes where the reply is inserted.
        this.last_id = last_id;
        this.replay_id = replay_id;
        this.position = position;
        edt_pinlun.setHint(hint);
        this.setVisibility(VISIBLE);
        edt_pinlun.requestFocus();
        showKeyWord();
    }

    @Override
    protected void onShowInput() {
        super.onShowInput();
    }

    @Override
    protected void onHideInput() {
        super.onHideInput();
        // When the keyboard closes, the bar hides too unless the expression panel is open, which
        // keeps the bar on screen while expressions are picked. The activity then shows its own
        // send button again.
        if (expression_content.getVisibility() == View.GONE) {
            this.setVisibility(GONE);
        }
        if (getContext() instanceof ChannelSubjectActivity) {
            ((ChannelSubjectActivity) getContext()).showSendBtn();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.edt_pinlun://评论
                expression_content.setVisibility(GONE);
                break;
            default:
                break;
        }
        // Returning false leaves the touch to the edit text, so focus and cursor placement still
        // work.
        return false;
    }

    /**
     * This must be the same list instance the adapter renders, because rows are inserted into it
     * directly.
     */
    public void setmDatas(ArrayList<BaseBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void setAdapter(ExCommonRcvAdapter adapter) {
        this.adapter = adapter;
    }
}
