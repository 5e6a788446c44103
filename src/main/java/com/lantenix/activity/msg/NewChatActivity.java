/*
 * Shows the user's friends in an alphabetical list with a letter sidebar, and lets the user tick
 * friends into a horizontal strip of chosen people. What the star button then does depends on the
 * intent_type extra: open a one-to-one chat, ask the IM connection to create or extend a group, or
 * hand the chosen users back to the caller. onCreate reads the mode, adds a floating letter
 * overlay to the window, wires both adapters and starts the friend request. initData fills mdatas,
 * and onItemClick keeps mChooseDatas in step with each row's choose flag. The activity registers
 * on the event bus so the group-create reply arrives in onOttoGroupCreate.
 */
package com.lantenix.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.msg.MsgNewChatAdapter;
import com.lantenix.adapter.msg.MsgNewChatChooseAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.im.IMConnection;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.FriendApi;
import com.lantenix.ottoevent.msg.MsgGroupCreateEvent;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.LetterListView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewChatActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Kept so that onDestroy can remove the overlay view that onCreate adds straight to the
     * window.
     */
    private WindowManager winManager;
    MsgNewChatAdapter pbAdapter;
    MsgNewChatChooseAdapter chooseAdapter;
    @Bind(R.id.recyview)
    ListView listView;
    @Bind(R.id.listview_letter)
    LetterListView listview_letter;
    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerview;
    @Bind(R.id.txt_star)
    com.lantenix.view.widget.TextView txt_star;
    /**
     * Floating overlay that shows the touched sidebar letter; it lives in the window rather than
     * in the activity layout.
     */
    TextView toxView;
    /**
     * Letter list passed to pbAdapter in onCreate; the sidebar listener scans it to check that a
     * touched letter is present.
     */
    List<String> stringArr = null;
    Handler mHandler;
    DisapearThread disapearThread;

    /**
     * Rows of the friend list. In normal mode the first row is a group-list entry with cell type 2
     * rather than a friend.
     */
    ArrayList<BaseBean> mdatas = new ArrayList<BaseBean>();
    /**
     * Chosen friends, newest first. chooseAdapter is built on this list, so every change here is
     * followed by a matching notify call.
     */
    ArrayList<BaseBean> mChooseDatas = new ArrayList<BaseBean>();

    /**
     * Joins the uids of the chosen MD_UserInfo items with commas, e.g. uids 7 and 12 give "7,12".
     * An empty choice returns an empty string before any trimming happens.
     */
    final String getChooseIds() {
        if (mChooseDatas.isEmpty()) {
            return "";
        }
        StringBuilder makers = new StringBuilder("");
        for (BaseBean dm : mChooseDatas) {
            if (dm instanceof MD_UserInfo) {
                MD_UserInfo mdItem = (MD_UserInfo) dm;
                makers.append(mdItem.getUid());
                makers.append(",");
            }
        }
        // Drops the trailing comma left by the loop, turning "7,12," into "7,12".
        makers.deleteCharAt(makers.length() - 1);
        return makers.toString();
    }

    /**
     * Read by DisapearThread, which hides the overlay only while this equals SCROLL_STATE_IDLE.
     */
    int scrollState;

    /**
     * Lays the chosen-friends strip out horizontally, backed by mChooseDatas, which onItemClick
     * edits.
     */
    private void initRecyerView() {
        chooseAdapter = new MsgNewChatChooseAdapter(this.getActivity(), mChooseDatas);
        recyclerview.setAdapter(chooseAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL,
                false));
    }

    /**
     * Labels the star button with the mode's word and the chosen count, e.g. two friends in invite
     * mode give "邀请(2)". Both invite modes share one label.
     */
    private void setTextStarText() {
        if (intent_type == INTENT_TYPE_NORMAL) {
            txt_star.setText(String.format("聊天(%d)", mChooseDatas.size()));
        }

        if (intent_type == INTENT_TYPE_YAOQIN || intent_type == INTENT_TYPE_YAOQIN_ACTIVE) {
            txt_star.setText(String.format("邀请(%d)", mChooseDatas.size()));
        }

        if (intent_type == INTENT_TYPE_AT) {
            txt_star.setText(String.format("@好友(%d)", mChooseDatas.size()));
        }

        if (intent_type == INTENT_TYPE_TZ) {
            txt_star.setText(String.format("通知(%d)", mChooseDatas.size()));
        }

    }

    /**
     * Requests the friend list for the uid extra. On success it rebuilds mdatas in place, the list
     * pbAdapter was built on, and then refreshes the adapter.
     */
    public void initData() {
        final String uid = getIntent().getStringExtra("uid");
        FriendApi.getFriendList(this.getActivity(), uid, 2, 1, 0, new
                JsonResponseListener() {

                    @Override
                    public void didFail(String path, String errMsg) {

                    }

                    @Override
                    public void didSuccess(String path, JSONObject data) {
                        // The list arrives as a JSON string inside "data" and is parsed into user
                        // beans. A null parse leaves the current rows as they were.
                        ArrayList<MD_UserInfo> mds = (ArrayList<MD_UserInfo>) JSON.parseArray(data.getJSONObject
                                ("data").getString("list"), MD_UserInfo.class);
                        if (mds != null) {
                            mdatas.clear();
                            if (intent_type == INTENT_TYPE_NORMAL) {
                                // entry that opens the group list
                                MD_UserInfo md_group = new MD_UserInfo();
                                // Cell type 2 is what onItemClick tests to open the group list
                                // instead of toggling a choice; "#" is set as its pinyin.
                                md_group.setDataCellType(2);
                                md_group.setPinyin("#");
                                mdatas.add(md_group);
                            }

                            if (intent_type == INTENT_TYPE_YAOQIN) {
                                // In invite mode the caller passes the group's current member ids.
                                // Matching friends are flagged, and onItemClick then refuses to
                                // toggle them.
                                String userIds = getIntent().getStringExtra("user_ids");
                                if (!StrUtil.isEmpty(userIds)) {
                                    for (MD_UserInfo mdItem : mds) {
                                        // Matches whole comma-separated ids, so uid "1" does not
                                        // match inside "12,31".
                                        if (("," + userIds + ",").indexOf("," + mdItem.getUid() + ",") >= 0) {
                                            mdItem.setIsInGroup(true);
                                        }
                                    }

                                }
                            }

                            mdatas.addAll(mds);
                            // putIndex runs once the rows are final and before the list redraws.
                            pbAdapter.putIndex();
                            pbAdapter.notifyDataSetChanged();
                        }

                    }
                }).execute();
    }

    /**
     * Values of the intent_type extra. They pick the title, the button label, which rows are added
     * or flagged, and what the star button does.
     */
    public static final int INTENT_TYPE_NORMAL = 0;
    public static final int INTENT_TYPE_YAOQIN = 1;//邀请
    public static final int INTENT_TYPE_AT = 2;//@好友
    public static final int INTENT_TYPE_TZ = 3;//通知
    public static final int INTENT_TYPE_YAOQIN_ACTIVE = 4;//邀请

    int intent_type = INTENT_TYPE_NORMAL;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the group list opened from the cell-type-2 row. A returned intent is
        // started as is and this screen closes; a null intent does nothing.
        if (resultCode == RESULT_OK && requestCode == 0) {
            if (data != null) {
                startActivity(data);
                finish();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLyContentByLayoutId(this, R.layout.msg_chat_new);
        // The mode is read first because the title, the rows built in initData and the button
        // label all depend on it.
        intent_type = getIntent().getIntExtra("intent_type", INTENT_TYPE_NORMAL);

        if (intent_type == INTENT_TYPE_NORMAL) {
            setTabTitleTxt("发起聊天");
        }
        if (intent_type == INTENT_TYPE_YAOQIN || intent_type == INTENT_TYPE_YAOQIN_ACTIVE) {
            setTabTitleTxt("邀请好友");
        }

        if (intent_type == INTENT_TYPE_TZ) {
            setTabTitleTxt("通知好友");
        }

        if (intent_type == INTENT_TYPE_AT) {
            setTabTitleTxt("@好友");
        }
        // Blanks the text of the base activity's right-hand button.
        getBtn_right().setText("");


        // Registered here and unregistered in onDestroy, so onOttoGroupCreate can receive the
        // group-create reply meanwhile.
        BusProvider.getInstance().register(this);
        toxView = (TextView) LayoutInflater.from(this).inflate(R.layout.pb_xlist_position, null);
        // The overlay is created not focusable and not touchable, so it takes no input from the
        // list beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager
                .LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams
                .FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        winManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        winManager.addView(toxView, lp);
        // The overlay starts hidden and is shown only after a sidebar letter is touched.
        toxView.setVisibility(View.INVISIBLE);
        mHandler = new Handler();
        disapearThread = new DisapearThread(NewChatActivity.this);

        stringArr = new ArrayList<String>();
        pbAdapter = new MsgNewChatAdapter(mdatas, getActivity());
        pbAdapter.setStringArr(stringArr);


        listView.setAdapter(pbAdapter);
        listView.setOnItemClickListener(this);

        // On a letter touch, this looks for an entry in stringArr whose upper-case form equals the
        // letter. If the adapter's index has a position for that letter, it jumps the list there
        // and shows the letter in the overlay.
        listview_letter.setOnTouchLetterChangeLister(new LetterListView.OnTouchLetterChangeLister() {
            @Override
            public void onTouchLetterLister(String s) {
                if (stringArr != null) {
                    int length = stringArr.size();
                    for (int i = 0; i < length; i++) {
                        // 存在
                        if (s.equals(stringArr.get(i).toUpperCase())) {
                            if (pbAdapter.alphaIndexer != null && pbAdapter.alphaIndexer.get(s) != null) {
                                int position = pbAdapter.alphaIndexer.get(s);
                                listView.setSelection(position);
                                toxView.setText(stringArr.get(i));
                                toxView.setVisibility(View.VISIBLE);
                                // Removing the pending hide first restarts the 1500 ms delay on
                                // each touch, so repeated touches do not hide the overlay early.
                                mHandler.removeCallbacks(disapearThread);
                                mHandler.postDelayed(disapearThread, 1500);
                            }
                        }
                    }
                }
            }
        });

        initRecyerView();
        initData();

        txt_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when no friend is chosen.
                if (!mChooseDatas.isEmpty()) {
                    if (intent_type == INTENT_TYPE_NORMAL) {
                        //单聊
                        if (mChooseDatas.size() == 1) {
                            MD_UserInfo mdItem = (MD_UserInfo) mChooseDatas.get(0);

                            Intent temItent = new Intent(getActivity(), ChatActivity.class);
                            temItent.putExtra("session_id", "1_" + getChooseIds());
                            temItent.putExtra("name", mdItem.getNickname());
                            temItent.putExtra("avatar", mdItem.getAvatar());
                            startActivity(temItent);
                            finish();
                        } else {
                            HashMap<String, String> message_info_content = new HashMap<String, String>();


                            message_info_content.put("message_type", "text");
                            message_info_content.put("users", getChooseIds());
                            // When send returns true, a loading dialog is shown until
                            // onOttoGroupCreate hides it. When it returns false, a toast reports
                            // the failure.
                            if (IMConnection.getInstance().send("group_create", message_info_content)) {
                                showLoadingDialog();
                            } else {
                                ToastUtil.getInstance().showToast(getActivity(), "创建讨论组失败，请稍后再试");
                            }
                        }
                    }
                    if (intent_type == INTENT_TYPE_YAOQIN) {
                        //群聊邀请

                        if (mChooseDatas.isEmpty()) {
                            return;
                        }

                        HashMap<String, String> message_info_content = new HashMap<String, String>();

                        message_info_content.put("users", getChooseIds());
                        // The group id is the second underscore-separated part of the session_id
                        // extra, e.g. "2_35" gives "35".
                        String group_id = getIntent().getStringExtra("session_id").split("_")[1];
                        message_info_content.put("group_id", group_id);
                        // The screen closes right after sending, without waiting for a reply.
                        IMConnection.getInstance().send("group_adduser", message_info_content);
                        finish();
                    }

                    if (intent_type == INTENT_TYPE_AT || intent_type == INTENT_TYPE_TZ || intent_type ==
                            INTENT_TYPE_YAOQIN_ACTIVE) {
                        if (mChooseDatas.isEmpty()) {
                            return;
                        }
                        // These modes return the chosen users to the caller as a JSON array under
                        // "chooseUsers" instead of sending any message.
                        Intent temIntent = new Intent();
                        temIntent.putExtra("chooseUsers", JSON.toJSONString(mChooseDatas));
                        setResult(RESULT_OK, temIntent);
                        finish();
                    }

                }
            }
        });
        // Sets the first label, with a count of zero unless friends are already chosen.
        setTextStarText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay was added to the window directly, so it has to be removed here explicitly.
        winManager.removeView(toxView);
        BusProvider.getInstance().unregister(this);
        mChooseDatas.clear();
        mdatas.clear();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cell-type-2 row opens the group list for a result, and onActivityResult matches its
        // request code 0.
        if (mdatas.get(position).getDataCellType() == 2) {
            Intent i = new Intent(getActivity(), MyGroupsActivity.class);
            startActivityForResult(i, 0);
            return;
        } else {
            MD_UserInfo mdItem = (MD_UserInfo) mdatas.get(position);
            // Friends already in the group are shown but cannot be toggled.
            if (mdItem.isInGroup()) {
                return;
            }
            mdItem.setIsChoose(!mdItem.isChoose());
            // The tick image is swapped on the clicked row's view directly, without redrawing the
            // whole list.
            ImageView imageview = (ImageView) view.findViewById(R.id.img_choose);
            if (mdItem.isChoose()) {
                imageview.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.img_choose));
            } else {
                imageview.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.img_choose_no));
            }

            // Removal is notified at the friend's old index and the range from there on. For
            // example, removing index 1 of three chosen friends notifies a removal at 1 and a
            // change from position 1.
            if (mChooseDatas.contains(mdItem)) {
                int choosePosition = mChooseDatas.indexOf(mdItem);
                mChooseDatas.remove(mdItem);
                chooseAdapter.notifyItemRemoved(choosePosition);
                chooseAdapter.notifyItemRangeChanged(choosePosition, chooseAdapter
                        .getItemCount());
            } else {
                // A new pick goes to the front, and the strip scrolls to its start so the latest
                // pick is visible.
                recyclerview.scrollToPosition(0);
                mChooseDatas.add(0, mdItem);
                chooseAdapter.notifyItemInserted(0);
                chooseAdapter.notifyItemRangeChanged(0, chooseAdapter
                        .getItemCount());
            }

            setTextStarText();
        }

    }

    /**
     * Runnable that mHandler posts to hide the letter overlay. The handler was created in
     * onCreate, so it runs on the main thread and starts no thread of its own.
     */
    class DisapearThread implements Runnable {
        private final NewChatActivity activity;

        DisapearThread(NewChatActivity activity) {
            this.activity = activity;
        }

        public void run() {
            if (this.activity.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                this.activity.toxView.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Handles the reply to the group_create request sent from the star button. It hides the
     * loading dialog and opens the new group chat, passing the session id, the group name and the
     * avatar list as JSON.
     */
    @Subscribe
    public void onOttoGroupCreate(MsgGroupCreateEvent md_msgGroupCreate) {
        hideLoadingProgress();
        Intent temItent = new Intent(this, ChatActivity.class);
        temItent.putExtra("session_id", md_msgGroupCreate.getMd_msgGroupCreate().getSession_id());
        temItent.putExtra("name", md_msgGroupCreate.getMd_msgGroupCreate().getGroup_name());
        temItent.putExtra("avatar_list", JSON.toJSONString(md_msgGroupCreate.getMd_msgGroupCreate().getAvatar_list()));

        startActivity(temItent);

    }

}
