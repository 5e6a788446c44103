/*
 * Shows a paged, pull-to-refresh list of nearby users and wish rows, with a filter dialog, wish
 * submission, and claiming or cancelling of wishes. Every load goes through sendNet, which
 * requests one page using page, page_limit and the filter suffix tmpUrl, then replaces or extends
 * mDatas and refreshes the adapter. Pull-to-refresh, filter confirmation and a successful wish
 * submission reset page to 1 before calling sendNet, while loadMore advances it. Row taps arrive
 * as bus events in changeData, so the activity registers with the bus in onCreate and unregisters
 * in onDestroy. Several branches cast mDatas entries at fixed indexes and rely on the row layout
 * NearbyDataUtil builds.
 */
package com.lantenix.activity.nearby;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.my.MobilePhoneActivity;
import com.lantenix.adapter.nearby.NearbyPetFriendAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.IntentDialogBean;
import com.lantenix.bean.nearby.MD_NearbyPetFriend;
import com.lantenix.bean.nearby.MD_NearbyPetFriendMain;
import com.lantenix.bean.nearby.MD_NearbyPets;
import com.lantenix.bean.nearby.MD_NearbyScreenItem;
import com.lantenix.bean.nearby.MD_NearbySelectInfo;
import com.lantenix.bean.nearby.MD_NearbyStep;
import com.lantenix.bean.nearby.MD_NearbyUserInfo;
import com.lantenix.bean.nearby.MD_NearbyWish;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.dialog.niftydialogeffects.NiftyDialog;
import com.lantenix.interfase.DialogManagerListener;
import com.lantenix.ioc.IocContainer;
import com.lantenix.listener.OnReturnStringListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.NearbyApi;
import com.lantenix.net.request.RegisterRequests;
import com.lantenix.ottoevent.NearbyOnItemClickEvent;
import com.lantenix.util.NetUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.data.NearbyDataUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.main.view.DialogNearbyType;
import com.lantenix.view.lantenix.nearby.CancelWishDialogView;
import com.lantenix.view.lantenix.nearby.MobilePhoneDialogView;
import com.lantenix.view.lantenix.nearby.NearbyPromptDialogView;
import com.lantenix.view.lantenix.nearby.ScreenDialogView;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;
import com.lantenix.view.loadmore.LoadMoreUtil;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class NearbyPetFriendsActivity extends BaseActivity implements ExRecyclerView.RecylerLoadMoreListener {

    @Bind(R.id.listView)
    ExRecyclerView listView;
    Context context = this;
    /**
     * Overwritten in onCreate with the "ppid" intent extra, which is null if the extra is absent.
     */
    String ppid = "1063063";
    @Bind(R.id.ptr_frame_layout)
    PtrCustomFrameLayout ptrFrameLayout;
    /**
     * Page size sent with each request; a page returning fewer rows than this tells the list there
     * is no more to load.
     */
    int page_limit = 10;
    NearbyPetFriendAdapter adapter;
    /**
     * Rows bound to the adapter. The code treats index 0 as an MD_NearbyUserInfo and checks
     * whether index 1 is an MD_NearbyPets.
     */
    ArrayList<BaseBean> mDatas = new ArrayList<>();
    /**
     * One-based page number for the next request; kept in step with refresh, load-more and failure
     * handling.
     */
    int page = 1;
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;
    /**
     * Static, so it is shared by every instance of this activity. Each successful load replaces
     * it, and onDestroy clears it.
     */
    public static ArrayList<MD_NearbyWish> nearbyWishs = new ArrayList<>();
    /**
     * Stays null until the first successful load and is then kept. The filter dialog's selection
     * flags therefore persist across reloads.
     */
    ArrayList<MD_NearbySelectInfo> nearbySelectInfos = null;
    /**
     * Query suffix built from the filter dialog, one "&param=value" pair per group, and sent with
     * every page request.
     */
    String tmpUrl = "";
    /**
     * Last non-empty target string from the server; passed to IntentUtil.starIntent when the user
     * has no bound phone.
     */
    String target = null;
    /**
     * Created in changeData and dismissed by submitWish on success, so a submission relies on that
     * dialog having been opened first.
     */
    DialogNearbyType dialogNearbyType = null;
    OnReturnStringListener onReturnStringClickListener = new OnReturnStringListener() {
        @Override
        public void onReturnString(String wishType, String wishContent) {
            submitWish(wishType, wishContent);
        }
    };

    /**
     * The adapter must exist before setAdapter, and the load-more footer starts hidden.
     * Pull-to-refresh always restarts from page 1.
     */
    private void init() {
        adapter = new NearbyPetFriendAdapter(this, mDatas);
        LoadMoreUtil.loadMoreInit(listView, ptrFrameLayout, true); //提供该方法给上拉刷新加载更多使用
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets a pull start only when the list can be pulled down, meaning it is scrolled
                // to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;//上拉刷新的时候页码联动恢复第一页
                sendNet();
            }
        });
        listView.setItemAnimator(new FadeInUpAnimator());
        listView.addFooterView(new LoadMoreRecylerFooterView(this));
        listView.getFooterView().setVisibility(View.GONE);
        listView.setRecylerLoadMoreListener(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * The phone is verified only when a code was entered. On success row 0 is marked as bound, so
     * the next wish tap in changeData opens the wish dialog instead of the bind prompt.
     */
    private void mobilePhone() {
        final MobilePhoneDialogView view = new MobilePhoneDialogView(context);
        IocContainer.getShare().get(DialogFactory.class).showCustomViewDialog(context, "绑定手机", view, new DialogClickListener() {
            @Override
            public void onClick(int which) {
                String phone = view.getPhone();
                String code = view.getCode();
                if (code != null && !code.isEmpty()) {
                    RegisterRequests.verifyMobileCode(context, code, phone, new JsonResponseListener() {
                        @Override
                        public void didSuccess(String tag, JSONObject jsonObject) {
                            ToastUtil.getInstance().showToast(context, "绑定成功");
                            ((MD_NearbyUserInfo) mDatas.get(0)).setBdmobilephone(1);
                        }

                        @Override
                        public void didFail(String tag, String failMsg) {

                        }
                    }).send();
                }
            }
        });
    }

    /**
     * 提交心愿
     */
    final void submitWish(String wishType, String wishContent) {
        // On success the wish dialog closes and the list reloads from page 1 so the new wish
        // appears. On failure nothing changes and the dialog stays open.
        NearbyApi.addXinyuan(context, wishType, wishContent, new JsonResponseListener() {
            @Override
            public void didSuccess(String tag, JSONObject jsonObject) {
                dialogNearbyType.dismiss();
                page = 1;
                sendNet();
            }

            @Override
            public void didFail(String tag, String failMsg) {

            }
        }).send();
    }

    @Subscribe
    public void changeData(final NearbyOnItemClickEvent event) {
        // Type 0 is the wish action on the user row at index 0; type 1 is a wish row at
        // event.getPosition().
        if (event.getDataType() == 0) {
            // A bound-phone flag of 1 opens the wish-type dialog filled from nearbyWishs.
            // Otherwise a prompt built from target opens, and its button starts
            // MobilePhoneActivity with request code 1, handled in onActivityResult.
            if (((MD_NearbyUserInfo) mDatas.get(0)).getBdmobilephone() == 1) {
                dialogNearbyType = new DialogNearbyType(context, onReturnStringClickListener);
                dialogNearbyType.initData(nearbyWishs);
            } else {
                IntentUtil.starIntent(context, target, new DialogManagerListener() {
                    @Override
                    public void onClick(String msgType) {
                        startActivityForResult(new Intent(context, MobilePhoneActivity.class), 1);
                    }
                });
            }
        } else if (event.getDataType() == 1) {
            final MD_NearbyStep step = ((MD_NearbyStep) mDatas.get(event.getPosition()));
            // A get value of "0" shows a prompt parsed from get_target JSON, and confirming it
            // claims the wish. "1" does nothing. Any other value offers to cancel the wish.
            if ("0".equals(step.getGet())) {
                IntentDialogBean intentDialogBean = JSON.parseObject(step.getGet_target(), IntentDialogBean.class);
                NearbyPromptDialogView view = new NearbyPromptDialogView(context);
                view.initData(intentDialogBean.getMsg_content(), "");
                NiftyDialog niftyDialog = (NiftyDialog) IocContainer.getShare().get(DialogFactory.class).showIntentDialog(context, "", view, intentDialogBean, new DialogClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            NearbyApi.getXinyuan(context, step.getXinyuan_id(), new JsonResponseListener() {
                                @Override
                                public void didSuccess(String url, JSONObject jsonObject) {
                                    // Marks the row as claimed locally instead of reloading, so a
                                    // second tap on it falls into the "1" case and does nothing.
                                    step.setGet("1");
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void didFail(String url, String errorCode) {

                                }
                            }).send();
                        }
                    }
                });
                niftyDialog.setPositiveButtonBackground(R.drawable.dialog_btn_oringe_ripple);
            } else if (!"1".equals(step.getGet())) {
                CancelWishDialogView view = new CancelWishDialogView(context);
                NiftyDialog niftyDialog = (NiftyDialog) IocContainer.getShare().get(DialogFactory.class).showCustomViewWithTwoTextDialog(context, "提示", "确定", "取消", view, new DialogClickListener() {
                    @Override
                    public void onClick(int which) {
                        // BUTTON_POSITIVE is the "确定" button.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            NearbyApi.deleteXinyuan(context, step.getXinyuan_id(), new JsonResponseListener() {
                                @Override
                                public void didSuccess(String tag, JSONObject jsonObject) {
                                    // Removes the tapped row, then lowers the count on the row now
                                    // at index 1 when it is an MD_NearbyPets. For example, a count
                                    // of 5 becomes 4.
                                    mDatas.remove(event.getPosition());
                                    BaseBean bean = mDatas.get(1);
                                    if (bean instanceof MD_NearbyPets) {
                                        ((MD_NearbyPets) bean).setXinYuanCount(((MD_NearbyPets) mDatas.get(1)).getXinYuanCount() - 1);
                                    }
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void didFail(String tag, String failMsg) {

                                }
                            }).send();
                        }
                    }
                });
                niftyDialog.setPositiveButtonBackground(R.drawable.dialog_btn_oringe_ripple);
                niftyDialog.setNegativeButtonBackground(R.drawable.gray_round_oval_derridr);
            }

        }

    }

    @Override
    public void loadMore() {
        // Increments before sending; a failed request steps it back, so the next load-more asks
        // for the same page again.
        page++;
        sendNet();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code returning RESULT_OK marks row 0 as phone-bound without reloading.
        if (resultCode == RESULT_OK) {
            ((MD_NearbyUserInfo) mDatas.get(0)).setBdmobilephone(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.act_nearby_petfriends);
        setTabTitleTxt("身边的宠友");
        setTabRightBtnTxt("筛选");
        // Registered before any request is sent, so bus events from adapter rows reach changeData.
        // The first load is not started directly here.
        BusProvider.getInstance().register(this);
        ppid = getIntent().getStringExtra("ppid");
        init();
        setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens if the filter is tapped before the first load has filled
                // nearbySelectInfos.
                if (nearbySelectInfos == null) {
                    return;
                }
                ScreenDialogView view = new ScreenDialogView(context);
                view.initData(nearbySelectInfos);
                // Rebuilds tmpUrl from scratch, preselects nothing itself, and reloads from page
                // 1.
                IocContainer.getShare().get(DialogFactory.class).showCustomViewDialog(context, getResources().getString(R.string.txt_select_dlgchoice), view, new DialogClickListener() {
                    @Override
                    public void onClick(int which) {
                        tmpUrl = "";
                        for (MD_NearbySelectInfo info : nearbySelectInfos) {
                            String paramValue = "";
                            for (MD_NearbyScreenItem item : info.getList()) {
                                if (item.isPitchOn()) {
                                    // Only groups with sel_type "2" join multiple selected values
                                    // with commas. For example, selected values 1 and 3 give
                                    // "&p=1,3". In any other group two selected values are
                                    // concatenated directly, so "a" and "b" give "&p=ab".
                                    paramValue += ("2".equals(info.getSel_type()) && paramValue.length() > 0 ? "," + item.getValue() : item.getValue());
                                }
                            }
                            // A group with nothing selected still adds "&param=" with an empty
                            // value.
                            tmpUrl += ("&" + info.getParam() + "=" + paramValue);
                        }
                        ptrFrameLayout.autoRefresh(false);
                        page = 1;
                        sendNet();

                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from delivering events to the destroyed activity. Clearing
        // the static nearbyWishs also empties it for any other instance of this activity.
        BusProvider.getInstance().unregister(this);
        mDatas.clear();
        if (nearbySelectInfos != null) {
            nearbySelectInfos.clear();
        }
        if (nearbyWishs != null) {
            nearbyWishs.clear();
        }
    }

    public void sendNet() {

        // Each call builds and sends one request with the current page and tmpUrl. The request is
        // then bound to the empty view.
        NetRequest request = NearbyApi.getNearUsers(this, tmpUrl, page, page_limit, new JsonResponseListener() {
            @Override
            public void didSuccess(String url, JSONObject jsonObject) {
                MD_NearbyPetFriendMain main = JSON.parseObject(jsonObject.getJSONObject("data").toString(), MD_NearbyPetFriendMain.class);
                // An empty or missing target keeps the previous value rather than clearing it.
                if (main.getTarget() != null && !main.getTarget().isEmpty()) {
                    target = main.getTarget();
                }
                nearbyWishs = main.getXinyuan_type();
                // The filter groups are taken only from the first successful response, and the
                // first item of each group is selected. This assumes every group has at least one
                // item.
                if (nearbySelectInfos == null) {
                    nearbySelectInfos = main.getSelect_info();
                    for (MD_NearbySelectInfo info : nearbySelectInfos) {
                        info.getList().get(0).setIsPitchOn(true);
                    }
                }
                List<MD_NearbyPetFriend> friends = main.getList();
                // Passes true only for a full page, for example 10 rows with a limit of 10. A
                // 7-row page, an empty list or a null list passes false.
                if (main.getList() != null && !main.getList().isEmpty() && main.getList().size() >= page_limit) {
                    listView.complate(true);
                } else {
                    listView.complate(false);
                }
                // Converts the user list into the mixed row beans the adapter displays.
                ArrayList<BaseBean> rows = NearbyDataUtil.relCalPetFriendData(friends);
                // On page 1 the list is cleared before the new rows are added, so an empty first
                // page shows the empty view.
                if (page == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(rows);
                // A later empty page keeps the existing rows and hides the empty view.
                if (page == 1 && mDatas.isEmpty()) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                }else{
                    view_empty.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // Ends the pull-to-refresh indicator after the data is shown.
                ptrFrameLayout.refreshComplete();
            }

            @Override
            public void didFail(String url, String errorCode) {
                // The indicator is also stopped on failure so it does not keep spinning.
                ptrFrameLayout.refreshComplete();
                // page starts at 1 and never goes below 1, so this page == 0 branch is never taken.
                if (!NetUtil.isNetConnected() && page == 0) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_NET);
                }
                // Error code "303" empties the list and shows the not-logged-in state.
                if ("303".equals(errorCode)) {
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_LOGIN);
                }
                if (page > 1) {
                    page--;
                }
            }
        }).send();

        // Links the empty view to the request just sent.
        view_empty.bindLinker(request);
    }
}
