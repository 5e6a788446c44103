/*
 * Shows a channel's topic list in a refreshable list with a channel header, a comment send box and
 * vote rows, and reacts to bus events for upload progress and comment clicks. onCreate binds the
 * views, builds the header and an adapter over the shared mDatas list, registers on the bus and
 * installs the listeners. Network replies arrive in separate listener classes; they write back
 * into mDatas, page_id and the views, then call notifyDataSetChanged. page_id starts at 1, refresh
 * resets it, and loadMore advances it before sendNet. A topic's replies are expanded by fetching
 * all of them and collapsed locally to the first five.
 */
package com.lantenix.activity.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.LanteNixApplication;
import com.lantenix.R;
import com.lantenix.adapter.channel.ChannelSubjectAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.channel.subject.MD_ChannelSubjectLocation;
import com.lantenix.bean.channel.subject.MD_ChannelSubjectMore;
import com.lantenix.bean.comments.MD_Reply;
import com.lantenix.bean.enums.Enum_ChannelSubjectDataType;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.UploadToastManager;
import com.lantenix.net.request.TalkRequests;
import com.lantenix.ottoevent.CommentOnItemClickEvent;
import com.lantenix.ottoevent.UploadToastEvent;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.PopUploadToastView;
import com.lantenix.view.lantenix.channel.subject.ChannelHeadCell;
import com.lantenix.view.lantenix.channel.subject.ChannelSubjectSendView;
import com.lantenix.view.widget.RippleView;
import com.squareup.otto.Subscribe;

import java.util.Iterator;

/**
 * 频道话题列表activity
 */
public class ChannelSubjectActivity extends ChannelBaseActivity {

    @Bind(R.id.view_comment_send)
    ChannelSubjectSendView view_comment_send;
    /**
     * Created in onCreate over mDatas. The response listeners change mDatas and then notify
     * through this field.
     */
    ChannelSubjectAdapter adapter;
    @Bind(R.id.sendbtn_RippleView)
    RippleView sendBtn;
    @Bind(R.id.sendbtn_layout)
    RelativeLayout sendbtn_layout;
    @Bind(R.id.activity_main)
    RelativeLayout layout;//用于popupwindow的展示
    @Bind(R.id.progressbar_send)
    ProgressBar upload_progress;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.empty_view)
    ListEmptyView view_empty;

    /**
     * This is the 1-based page that sendNet requests. The list response clears mDatas only when it
     * is 1.
     */
    int page_id = 1;
    /**
     * Page size. A reply with fewer items than this tells the list that there are no further
     * pages.
     */
    int limit = 10;
    /**
     * Holds the popup currently shown, so that a later event can dismiss it. It stays null until
     * the first show event.
     */
    PopUploadToastView popUploadToastView = null;
    ChannelHeadCell channelHeadCell;//头部

    @Subscribe
    public void isShowUpload(UploadToastEvent event) {
        // A value of 0 means hide: any popup is dismissed and the upload spinner is hidden. Any
        // other value replaces the popup with a new one built from the application's current
        // upload info and status.
        if (event.getIsShow() == 0) {
            if (popUploadToastView != null) {
                popUploadToastView.dismiss();
            }
            upload_progress.setVisibility(View.GONE);
        } else {

            // A popup that is still showing is dismissed before the field is overwritten, so it is
            // not left on screen without a reference.
            if (popUploadToastView != null && popUploadToastView.isShowing()) {
                popUploadToastView.dismiss();
            }
            LanteNixApplication application = LanteNixApplication.getInstance();
            popUploadToastView = new UploadToastManager().showUploadToastPop(getApplicationContext(), layout, sendbtn_layout, upload_progress, application.uploadInfo, application.uploadStatus);

        }
    }

    public void showSendBtn() {
        sendbtn_layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_channel_subject);
        ButterKnife.bind(this);

        //setTooBars
        setSupportActionBar(tool_bar);
        //head
        channelHeadCell = new ChannelHeadCell(getActivity());
        listView.setRhView(channelHeadCell.findViewById(R.id.toolbar_channel_layout_img));
        listView.addHeaderView(channelHeadCell);
        // Registered here and unregistered in onDestroy, so both @Subscribe methods receive events
        // only between those two calls.
        BusProvider.getInstance().register(this);


        //initViews
        adapter = new ChannelSubjectAdapter(getActivity(), mDatas);
        super.init(adapter);
        super.registLisviewScrollerHeader(false);


        // The send box starts hidden and works on the same list and adapter as this screen.
        view_comment_send.setVisibility(View.GONE);
        view_comment_send.setmDatas(mDatas);
        view_comment_send.setAdapter(adapter);


        sendBtn.setOnClickListener(new SendBtnClickListener(this));

        listView.setRefreshLister(new RefreshListener(this));

        adapter.setOnItemClickListener(new VoteItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void sendNet() {

        // limit and page_id are sent as strings. SubjectListResponseListener handles the reply.
        TalkRequests.getTalkIndex(getActivity(), limit + "", page_id + "", channel_id, new SubjectListResponseListener(this)).start();
    }

    @Subscribe
    public void ottoOnItemClick(CommentOnItemClickEvent event) {
        // Type 0 is ignored. Otherwise the clicked row's cell type decides the action. A reply or
        // location row opens the send box addressed to its author and hides the send button. A
        // "more" row toggles its thread between expanded and collapsed.
        if (event.getType() != 0) {
            BaseBean lastData = mDatas.get(event.getPosition());
            if (lastData.getDataCellType() == Enum_ChannelSubjectDataType.CELL_COMMENT_TXT
                    .ordinal()) {
                MD_Reply data = (MD_Reply) lastData;
                // A reply row passes its pcid and reply_id. A location row below passes its tlid
                // and an empty reply id.
                view_comment_send.doComment("回复" + data.getFrom_nickname(),
                        data.getPcid(), data.getReply_id(),
                        event.getPosition());
                sendbtn_layout.setVisibility(View.GONE);
            }

            if (lastData.getDataCellType() == Enum_ChannelSubjectDataType.CELL_LOCATION
                    .ordinal()) {

                MD_ChannelSubjectLocation data = (MD_ChannelSubjectLocation) lastData;
                view_comment_send.doComment("回复" + data.getFrom_nickname(),
                        data.getTlid(), "", event.getPosition());
                sendbtn_layout.setVisibility(View.GONE);
            }

            if (lastData.getDataCellType() == Enum_ChannelSubjectDataType.CELL_COMMENT_MORE
                    .ordinal()) {

                MD_ChannelSubjectMore data = (MD_ChannelSubjectMore) lastData;

                if (data.isOpen()) {

                    // 收起: 只保留前5条回复
                    boolean isadd = false;
                    // Walks mDatas from the top, counting replies whose pcid equals this row's
                    // tlid. The sixth and later matches (count >= 5) are removed through the
                    // iterator, which keeps the walk valid. The walk stops at the first "more" row
                    // seen after a match, so later threads are untouched. Example: 8 matching
                    // replies keep the first 5 and remove 3.
                    int count = 0;
                    Iterator<BaseBean> it = mDatas.iterator();
                    while (it.hasNext()) {
                        BaseBean in = it.next();
                        if (in.getDataCellType() == Enum_ChannelSubjectDataType.CELL_COMMENT_TXT
                                .ordinal()) {
                            MD_Reply item = (MD_Reply) in;
                            if (item.getPcid().equals(data.getTlid())) {
                                if (count >= 5) {
                                    it.remove();
                                }
                                isadd = true;
                                count++;
                            }
                        }

                        if (in.getDataCellType() == Enum_ChannelSubjectDataType.CELL_COMMENT_MORE
                                .ordinal()) {
                            if (isadd) {
                                break;
                            }

                        }

                    }
                    // Marking the row closed makes the next click fetch the full thread again
                    // through sendNetAllPinlunByTlid.
                    data.setIsOpen(false);
                    adapter.notifyDataSetChanged();
                } else {
                    sendNetAllPinlunByTlid(data);
                }

            }
        }
    }

    public void sendNetAllPinlunByTlid(MD_ChannelSubjectMore model) {
        // Fetches every reply of the topic. CommentMoreResponseListener then swaps them into
        // mDatas and marks the row open.
        TalkRequests.getOnePlReplyList(getActivity(), model.getTlid(), new CommentMoreResponseListener(this, model)).start();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // page_id is increased before sendNet so the request asks for the next page. The response
        // then appends, because page_id is no longer 1.
        page_id++;
        sendNet();
    }
}
