/*
 * Shows a web page loaded from the home-card URL that HomeCardApi supplies. It also offers two
 * entries, one to claim a card and one to bind a card, each of which opens its own activity. A
 * manage button is added at the right of the nav bar.
 */
package com.lantenix.activity.find.homecard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.net.api.HomeCardApi;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 回家卡
 */
public class HomeCardActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.webview) WebView webView;
    @ViewInject(R.id.layout_get_homecard) LinearLayout getCardLayout;
    @ViewInject(R.id.layout_bid_homecard) LinearLayout bindCardLayout;

    /**
     * 绑定回家卡
     */
    public void onBindHomeCardClick(View v) {
        startActivity(new Intent(HomeCardActivity.this, HomeCardBindActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Both layouts share this handler, which routes on view id to the matching click method.
        // Other ids are ignored.
        switch (v.getId()) {
        case R.id.layout_get_homecard:
            onGetHomeCardClick(v);
            break;
        case R.id.layout_bid_homecard:
            onBindHomeCardClick(v);
            break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_find_homecard);
        navBar = super.setupNavBar();
        navBar.setTitleText("回家卡");
        navBar.setLogo(R.drawable.drop_back);
        // JavaScript is enabled before loadUrl so that the page's scripts run on the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(HomeCardApi.getInstance().getHomeCardUrl());
        // The manage button gets its own listener object instead of going through onClick.
        addRightImageButton(R.drawable.drop_btn_manager_selector).setOnClickListener(new ManageButtonClickListener(this));
        bindCardLayout.setOnClickListener(this);
        getCardLayout.setOnClickListener(this);
    }

    /**
     * 领取回家卡
     */
    public void onGetHomeCardClick(View v) {
        startActivity(new Intent(HomeCardActivity.this, HomeCardGetActivity.class));
    }
}
