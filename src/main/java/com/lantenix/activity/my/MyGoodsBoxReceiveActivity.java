/*
 * Lists the user's claimable prizes with a shipping-address header, lets the user pick items, and
 * claims them. onCreate registers on the event bus, builds the adapter over the shared data list,
 * loads through requestNet, and then wires the click handlers. requestNet fills sumprice, notice,
 * data and, through showAddress, adid. The right-button handler reads these to build a
 * comma-separated list of record ids. When the selected total is below sumprice, a dialog showing
 * notice must be confirmed first. receive submits the ids through MallApi.getGoods and closes the
 * screen on success.
 */
package com.lantenix.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.my.MyGoodsBoxReciveAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.my.MD_Recive;
import com.lantenix.dialog.DialogClickListener;
import com.lantenix.dialog.DialogFactory;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.MallApi;
import com.lantenix.ottoevent.RefreshAddressEvent;
import com.lantenix.util.NetUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.view.CCLoadDialog;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

/**
 * 领取奖品
 */
public class MyGoodsBoxReceiveActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.layout_top)
    RelativeLayout layout_top;

    @Bind(R.id.all_select_btn)
    ImageView all_select_btn;


    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerview;
    @Bind(R.id.layout_middle)
    RelativeLayout mMiddleLayout;
    @Bind(R.id.view_empty)
    ListEmptyView view_empty;

    @Bind(R.id.notice)
    TextView noticeTextView;
    /**
     * Shares the data list with this activity, and its mSelected collection holds the chosen items
     * that the claim handler reads.
     */
    MyGoodsBoxReciveAdapter adapter;

    LayoutInflater layoutInflater;

    /**
     * Nothing in this class changes page, so every load runs as the first page and replaces data
     * rather than appending to it.
     */
    int page = 1;
    /**
     * Kept as a string and parsed in requestNet, where a response shorter than 10 items marks the
     * list complete.
     */
    String limit = "10";
    /**
     * Server text shown in noticeTextView and used as the confirmation dialog message for claims
     * below sumprice.
     */
    String notice;
    ArrayList<MD_Recive> data = new ArrayList<MD_Recive>();
    /**
     * Set only in showAddress, so it stays empty until an address loads, and an empty value blocks
     * claiming.
     */
    String adid;

    /**
     * Threshold from the server: selected totals below it need confirmation before claiming.
     */
    int sumprice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_mygoodbox_recive);
        setTabTitleTxt("领取奖品");
        setTabRightBtnTxt("领取");
        // Created before any request, because receive shows and dismisses it.
        loadDialog = new CCLoadDialog(this, "正在请求...");
        // Lets refreshData receive RefreshAddressEvent; onDestroy unregisters it.
        BusProvider.getInstance().register(this);
        layoutInflater = LayoutInflater.from(this);

        // Order matters: init creates the adapter, which requestNet's callback and initEvent's
        // adapter.setOnItemClickListener both use.
        init();
        requestNet();
        initEvent();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        data.clear();
    }


    private void init() {

        // Passes the same list instance, so changing data and calling notifyDataSetChanged
        // refreshes the rows.
        adapter = new MyGoodsBoxReciveAdapter(getActivity(), data);
        recyclerview.setItemAnimator(new FadeInUpAnimator());
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void initEvent() {
        all_select_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's state before the click goes to selectAll. If it was selected, it
                // becomes unselected with the up_unclick icon and calls selectAll(true). If it was
                // unselected, it becomes selected with up_click and calls selectAll(false).
                if (all_select_btn.isSelected()) {
                    all_select_btn.setImageDrawable(getResources().getDrawable(R.drawable.up_unclick));
                    all_select_btn.setSelected(false);
                    adapter.selectAll(true);
                } else {
                    all_select_btn.setImageDrawable(getResources().getDrawable(R.drawable.up_click));
                    all_select_btn.setSelected(true);
                    adapter.selectAll(false);
                }
            }
        });

        recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            }
        });
        getBtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both guards show a toast and stop before building ids; an empty adid means no
                // address was loaded.
                if (adapter.mSelected == null || adapter.mSelected.isEmpty()) {
                    ToastUtil.getInstance().showToast(MyGoodsBoxReceiveActivity.this, "请选择您要领取的商品！");

                    return;
                }

                if (StrUtil.isEmpty(adid)) {
                    ToastUtil.getInstance().showToast(MyGoodsBoxReceiveActivity.this, "请先添加收货地址！");
                    return;
                }

                // Appends each record id plus a comma and then drops the last character. For ids
                // 12 and 15 this gives "12,15," and then "12,15". mSelected is non-empty here, so
                // the string is never empty.
                StringBuffer sb = new StringBuffer();
                float sum = 0;

                for (MD_Recive delete : adapter.mSelected) {
                    sb.append(delete.getRecord_id()).append(",");

                    String num = delete.getNum();

                    String price = delete.getPrice();
                    // Items missing a price or number add nothing. For example, price "2.5" with
                    // num "3" adds 7.5. A non-numeric value makes parseInt or parseFloat throw.
                    if (!StrUtil.isEmpty(price) && !StrUtil.isEmpty(num)) {
                        int n = Integer.parseInt(num);
                        sum += Float.parseFloat(price) * n;
                    }

                }

                String result = sb.substring(0, sb.length() - 1);


                // A sum of 7.5 against a sumprice of 10 opens the dialog; a sum equal to or above
                // sumprice claims at once.
                if (sum < sumprice) {
                    // A final copy is needed because the anonymous listener captures it.
                    final String ids = result;

                    IocContainer.getShare().get(DialogFactory.class).showTwoButtonDialog(MyGoodsBoxReceiveActivity.this, "提示", notice, "领取", "取消", new DialogClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Only the positive button claims; any other button does nothing.
                            switch (which) {
                                case Dialog.BUTTON_POSITIVE:
                                    receive(ids);
                                    break;
                            }
                        }
                    });
                } else {
                    receive(result);
                }
            }
        });
        adapter.setOnItemClickListener(this);

    }


    /**
     * Shows the loader and posts the ids with adid. Failure only dismisses the loader. Success
     * toasts the server's errorMsg, clears the selection, requests a reload and finishes the
     * activity.
     */
    void receive(String ids) {

        loadDialog.show();

        MallApi.getGoods(this, ids, adid, new JsonResponseListener() {

            @Override
            public void didFail(String url, String msg) {
                loadDialog.dismiss();
            }

            @Override
            public void didSuccess(String url, JSONObject jsonObject) {
                loadDialog.dismiss();
                ToastUtil.getInstance().showToast(MyGoodsBoxReceiveActivity.this, jsonObject.getString("errorMsg"));

                adapter.mSelected.clear();
                requestNet();
                finish();
            }

        }).send();

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes data, which is the list the adapter shows.
        MD_Recive del = data.get(position);

        adapter.select(del);


        // Marks the all-select button as selected with the up_click icon once every row is
        // selected; with fewer selected, the button is left as it is.
        if (adapter.mSelected.size() == data.size()) {
            all_select_btn.setSelected(true);
            all_select_btn.setImageDrawable(getResources().getDrawable(R.drawable.up_click));
        }

    }


    /**
     * Loads the claim page. On success it sets the notice, sumprice and address header and fills
     * data. The request is handed to view_empty.bindLinker.
     */
    void requestNet() {

        NetRequest jsonRequest = MallApi.claimReward(getActivity(), new JsonResponseListener() {
            @Override
            public void didFail(String url, String msg) {
                // Shows the no-network state only when offline and on the first page; other
                // failures leave the screen unchanged.
                if (!NetUtil.isNetConnected()) {
                    if (page == 1) {
                        view_empty.setVisibility(View.VISIBLE);
                        view_empty.setState(ListEmptyView.STATE_NO_NET);
                    }

                }
            }

            @Override
            public void didSuccess(String url, JSONObject jsonObject) {
                if (page == 1 && view_empty.getVisibility() == View.VISIBLE) {
                    view_empty.setVisibility(View.GONE);
                }

                JSONObject dataObject = jsonObject.getJSONObject("data");

                String address = dataObject.getString("address");
                sumprice = dataObject.getIntValue("sumprice");
                notice = dataObject.getString("notice");

                if (StrUtil.isEmpty(notice)) {
                    noticeTextView.setVisibility(View.GONE);
                } else {
                    noticeTextView.setVisibility(View.VISIBLE);
                    noticeTextView.setText(notice);
                }


                // Clears the header first, so each reload, such as one after an address event,
                // shows one header instead of stacking them.
                layout_top.removeAllViews();

                View topView = null;

                // An empty string or "[]" counts as no address, and a placeholder that opens
                // MyGoodsBoxAddressActivity is shown instead.
                if (!StrUtil.isEmpty(address) && !"[]".equals(address)) {
                    topView = showAddress(JSON.parseObject(address));
                } else {
                    topView = layoutInflater.inflate(R.layout.layout_addaressnull, null);

                    topView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyGoodsBoxReceiveActivity.this, MyGoodsBoxAddressActivity.class);
                            startActivity(intent);
                        }
                    });

                }

                layout_top.addView(topView);

                String list = dataObject.getString("list");

                List<MD_Recive> collectList = JSON.parseArray(list, MD_Recive.class);


                // A null, empty or short page calls complate(false). For example, 7 items is fewer
                // than limit 10.
                if (collectList == null || collectList.isEmpty() || collectList.size() < Integer.parseInt(limit)) {
                    recyclerview.complate(false);
                }

                // An empty first page shows the no-data state and hides the middle layout.
                if (page == 1 && (collectList == null || collectList.isEmpty())) {
                    view_empty.setVisibility(View.VISIBLE);
                    view_empty.setState(ListEmptyView.STATE_NO_DATA);
                    mMiddleLayout.setVisibility(View.GONE);

                }
                // Page 1 replaces the old rows; later pages would append.
                if (collectList != null) {
                    if (page == 1) {
                        data.clear();
                    }
                    data.addAll(collectList);
                    adapter.notifyDataSetChanged();
                }
            }
        }).send();


        view_empty.bindLinker(jsonRequest);
    }


    /**
     * Inflates the address row with the more icon and text_layout hidden, and fills name, phone
     * and address. As a side effect it stores adid, which the claim handler needs. Tapping the row
     * opens ReceivingAddressActivity.
     */
    View showAddress(JSONObject jsonObject) {


        View addressView = layoutInflater.inflate(R.layout.view_lantenix_myorder_receriver, null);

        ImageView iconView = (ImageView) addressView.findViewById(R.id.next_iv);
        LinearLayout textLayout = (LinearLayout) addressView.findViewById(R.id.text_layout);
        iconView.setImageDrawable(getResources().getDrawable(R.drawable.img_unknown_more));
        textLayout.setVisibility(View.GONE);

        TextView nameTextView = (TextView) addressView.findViewById(R.id.name);
        TextView phoneTextView = (TextView) addressView.findViewById(R.id.phone);
        TextView addressTextView = (TextView) addressView.findViewById(R.id.address);


        adid = jsonObject.getString("adid");
        String phone = jsonObject.getString("phone");
        String nimav = jsonObject.getString("name");
        String address = jsonObject.getString("address");

        nameTextView.setText(nimav);
        phoneTextView.setText(phone);
        addressTextView.setText(address);


        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MyGoodsBoxReceiveActivity.this, ReceivingAddressActivity.class);
                startActivity(intent);
            }
        });

        return addressView;

    }


    /**
     * Otto calls this on RefreshAddressEvent and reloads the whole screen, header included.
     */
    @Subscribe
    public void refreshData(RefreshAddressEvent refreshAddressEvent) {
        requestNet();
    }


}
