/*
 * Opens an approval-application web page inside a ProgressWebView and wires four navigation
 * buttons to it. The page URL carries the type extra supplied by the caller and, when a user is
 * logged in, an auth value encoded from that user's uid. JavaScript is enabled, JsBridge is
 * exposed to page script under the name handler, and ApproveWebClient handles page loading;
 * onFinish closes the screen.
 */
package com.lantenix.activity.find;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.Button;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.listener.ActionListener;
import com.lantenix.util.AuthUtils;
import com.lantenix.manager.UserManager;
import com.lantenix.model.UserEntity;
import com.lantenix.view.widget.ProgressWebView;

/**
 * 审核说明
 */
public class ApproveActivity extends BaseActivity implements ActionListener {

    ProgressWebView webView;

    private void initViews() {
        webView = (ProgressWebView) findViewById(R.id.web_view);

        Button preButton = (Button) findViewById(R.id.retreat);
        Button nextButton = (Button) findViewById(R.id.advance);
        Button cancleButton = (Button) findViewById(R.id.cancle);
        Button rereshButton = (Button) findViewById(R.id.refresh);

        // Each button gets its own ButtonClickListener instance holding this activity.
        preButton.setOnClickListener(new ButtonClickListener(this));
        nextButton.setOnClickListener(new ButtonClickListener(this));
        cancleButton.setOnClickListener(new ButtonClickListener(this));
        rereshButton.setOnClickListener(new ButtonClickListener(this));
    }

    @SuppressLint("NewApi")
    private void initWebView() {
        // A missing type extra is concatenated into the URL as the text null.
        String type = getIntent().getStringExtra("type");
        UserEntity user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            webView.loadUrl("http://api.sample.example/gutouv2/star.html?do=pageapply&type=" + type + "&auth="
                    + AuthUtils.encodeAuth(user.uid));
        } else {
            webView.loadUrl("http://api.sample.example/gutouv2/star.html?do=pageapply&type=" + type);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(this), "handler");
        webView.setWebViewClient(new ApproveWebClient(this));
    }

    /**
     * Any finish event from ActionListener closes this screen; params are ignored.
     */
    @Override
    public void onFinish(Object... params) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);
        // initViews must run first, since initWebView dereferences the webView it assigns.
        initViews();
        initWebView();
        handleResult(this);
    }

}
