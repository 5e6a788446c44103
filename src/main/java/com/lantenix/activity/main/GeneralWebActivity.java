/*
 * Shows a web page: onCreate reads the "tetle" and "url" extras from the launching Intent, puts
 * the title in the title bar and loads the URL into the bound WebView.
 */
package com.lantenix.activity.main;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;

/**
 *  通用WebView
 */
public class GeneralWebActivity extends BaseActivity {

    /*//////////////////////////////// 变量 //////////////////////////////////////// */
    String tetle = "";
    String url = "";

    /*//////////////////////////////// 控件 //////////////////////////////////////// */
    @Bind(R.id.webview)
    WebView webview;


    /*//////////////////////////////// 业务处理 //////////////////////////////////////// */
    private void init() {
        // Loads url exactly as it arrived in the Intent extra.
        webview.loadUrl(url);
    }


    /*//////////////////////////////// activity 入口 && 初始化  ///////////////////////////// */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_web);
        tetle = getIntent().getStringExtra("tetle");
        // url must be read and the layout set before init runs, because init uses both webview and
        // url.
        url = getIntent().getStringExtra("url");
        setTabTitleTxt(tetle, true);

        init();
    }

    /*//////////////////////////////// Android回调 //////////////////////////////////////// */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
