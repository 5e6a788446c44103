/*
 * Shows the settings screen as a vertical list of rows from SiteDataUtil.getData() and routes each
 * tap, by row class and type code, to another screen, to cache clearing, or to login or logout.
 * Cache measuring and clearing run on worker threads that report back through the handler, which
 * rewrites the QCHC row's description and redraws just that row. The activity is registered on the
 * Otto bus from onCreate until onDestroy. While registered, a BindRefreshEvent copies the user's
 * bind flags into the row at index 1.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lantenix.R;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.activity.interpret.DraftBoxActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.adapter.my.SiteAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.enums.Enum_SiteDataType;
import com.lantenix.bean.my.MD_BindAccount;
import com.lantenix.bean.my.MD_SiteArrow;
import com.lantenix.bean.my.MD_SiteDes;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.LoginApi;
import com.lantenix.ottoevent.BindRefreshEvent;
import com.lantenix.ottoevent.UploadToastEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.FileUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.data.SiteDataUtil;
import com.lantenix.view.widget.ExRecyclerView;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;

/**
 * 功能：设置首页
 */
public class SiteActivity extends BaseActivity {

    @Bind(R.id.recyclerview)
    ExRecyclerView recyclerView;

    SiteAdapter siteAdapter = null;

    /**
     * Rows on screen; tap positions and the positions passed to notifyItemChanged are both taken
     * as indices into this list.
     */
    ArrayList<BaseBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_site);
        setTabTitleTxt("设置", true);
        BusProvider.getInstance().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mData.clear();
        mData.addAll(SiteDataUtil.getData());
        siteAdapter = new SiteAdapter(this, mData);
        recyclerView.setAdapter(siteAdapter);

        // Started only after siteAdapter exists, because the reply message makes the handler call
        // notifyItemChanged on it.
        getCacheData();

        siteAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter position is used directly as an index into mData; the row's class
                // then picks the branch.
                BaseBean baseBean = mData.get(position);
                if (baseBean instanceof MD_SiteDes) {
                    MD_SiteDes md_siteDes = (MD_SiteDes) baseBean;
                    String type = md_siteDes.getType();
                    if ("LXDL".equals(type)) {
                        Intent intent = new Intent(SiteActivity.this, DraftBoxActivity.class);
                        startActivity(intent);
                    }
                    else  if ("QCHC".equals(type)) {
                        // A measured size of 0 shows a toast and returns without clearing. If
                        // measuring throws, the stack trace is printed and clearing still goes
                        // ahead.
                        try {
                            long size = FileUtil.getFileSize(new File(FileUtil.getParenPath(SiteActivity.this)));
                            if(size==0){
                                ToastUtil.getInstance().showToast(SiteActivity.this,"没有缓存可以清理!");
                                return;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Clearing runs off the main thread: Fresco's image caches first, then the
                        // folder from FileUtil.getParenPath. Message 1 then asks the handler to
                        // mark the row.
                        new Thread(new Runnable() {
                            @Override public void run() {
                                // 清除图片缓存
                                Fresco.getImagePipeline().clearCaches();
                                FileUtil.delFile(FileUtil.getParenPath(SiteActivity.this));
                                handler.sendEmptyMessage(1);
                            }
                        }).start();
                    }

                } else if (baseBean instanceof MD_BindAccount) {
                    Intent intent = new Intent(SiteActivity.this, BindAccountActivity.class);
                    startActivity(intent);
                } else if (baseBean instanceof MD_SiteArrow) {
                    MD_SiteArrow md_siteDes = (MD_SiteArrow) baseBean;
                    String type = md_siteDes.getType();
                    if ("XGMM".equals(type)) {
                        Intent intent = new Intent(SiteActivity.this, UpdataPwdActivity.class);
                        startActivity(intent);
                    } else if ("FK".equals(type)) {
                        Intent intent = new Intent(SiteActivity.this, FeedbackActivity.class);
                        startActivity(intent);
                    } else if ("GYWM".equals(type)) {
                        Intent intent = new Intent(SiteActivity.this, WebViewActivity.class);
                        intent.putExtra("url", "http://api.site.example/v3/webpage.html?do=index&site=about_us");
                        startActivity(intent);
                    }
                }

                // Runs after the class branches rather than instead of them, so any row whose cell
                // type equals the LOGOUT ordinal is handled here whatever its class. An empty uid
                // means no one is logged in and opens the login screen; otherwise logout is sent
                // to the server.
                if (baseBean.getDataCellType() == Enum_SiteDataType.LOGOUT.ordinal()) {// 去登录
                    if (StrUtil.isEmpty(XUserMannager.getInstance().getUserInfo().getUid())) {
                        Intent intent = new Intent(SiteActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        LoginApi.logout(getActivity(), new JsonResponseListener() {
                            @Override
                            public void didFail(String errorCode, String errorMsg) {

                            }

                            @Override
                            public void didSuccess(String succesString, JSONObject json) {
                                ToastUtil.getInstance().showToast(getActivity(), "你就这样悄悄的注销了!");
                                // After the server confirms, the local user is logged out, an
                                // UploadToastEvent flagged as logout is posted for other
                                // subscribers, and this screen closes.
                                XUserMannager.getInstance().logout();
                                UploadToastEvent uploadToastEvent = new UploadToastEvent(0);
                                uploadToastEvent.setLogout(true);
                                BusProvider.getInstance().post(uploadToastEvent);
                                finish();

                            }
                        }).send();
                    }
                }
            }
        });

    }

    /**
     * Measures the cache folder on a worker thread and sends message 0 with the display text in
     * obj. A size of 0 gives the fixed zero text, and any other size goes through
     * FileUtil.formetFileSize. If anything throws, nothing is sent and the row keeps its text.
     */
    private void getCacheData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long size = FileUtil.getFileSize(new File(FileUtil.getParenPath(SiteActivity.this)));
                    String totalCache = "0 KB";
                    if (size == 0) {
                        totalCache = "0 KB";
                    } else {
                        totalCache = FileUtil.formetFileSize(size);

                    }
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = totalCache;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Built as a field while the activity is constructed on the main thread, so this no-argument
     * Handler runs handleMessage on the main looper. It may therefore touch the adapter even
     * though the senders are worker threads. Message 0 carries the size text; message 1 means
     * clearing finished.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String totalCache = msg.obj.toString();
                    // position counts rows while walking mData, so if the QCHC row is the fourth
                    // item, position is 3 at the match. The break inside the loop leaves only the
                    // for loop; the switch's own break follows.
                    int position = 0;
                    for (BaseBean baseBean : mData) {
                        if (baseBean instanceof MD_SiteDes) {
                            MD_SiteDes md_siteDes = (MD_SiteDes) baseBean;
                            String type = md_siteDes.getType();
                            if ("QCHC".equals(type)) {
                                md_siteDes.setDes(totalCache);
                                siteAdapter.notifyItemChanged(position);
                                break;
                            }
                        }
                        position++;
                    }
                    break;
                case 1:
                    // Same search as case 0 with its own counter; only the QCHC row changes.
                    int position1 = 0;
                    for (BaseBean baseBean : mData) {
                        if (baseBean instanceof MD_SiteDes) {
                            MD_SiteDes md_siteDes = (MD_SiteDes) baseBean;
                            String type = md_siteDes.getType();
                            if ("QCHC".equals(type)) {
                                md_siteDes.setDes("清理成功");
                                siteAdapter.notifyItemChanged(position1);
                                break;
                            }
                        }
                        position1++;
                    }
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Relies on the bind-account row being at index 1 of mData; if the row there is another class,
     * nothing changes. The four bind flags are read from the current user info and only position 1
     * is redrawn.
     */
    @Subscribe
    public void refreshBind(BindRefreshEvent bindRefreshEvent) {
        MD_UserInfo userInfo = XUserMannager.getInstance().getUserInfo();
        BaseBean baseBean = mData.get(1);
        if (baseBean instanceof MD_BindAccount) {
            MD_BindAccount bindAccount = (MD_BindAccount) baseBean;
            bindAccount.setQqBind(userInfo.getQqBind());
            bindAccount.setWeixinBind(userInfo.getWeixinBind());
            bindAccount.setWeiboBind(userInfo.getWeiboBind());
            AppLogUtil.log_i(SiteActivity.class.getSimpleName(), "userInfo.getPhoneBind():" + userInfo.getPhoneBind());
            bindAccount.setPhoneBind(userInfo.getPhoneBind());
            siteAdapter.notifyItemChanged(1);
        }
    }
}
