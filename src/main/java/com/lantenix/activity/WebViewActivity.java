/*
 * Shows a page in a ProgressWebView, loading the URL passed as the intent's "url" extra, and
 * attaches three helpers to it: MyWebviewCient hands tel: links to the system, MyChromeClient
 * handles full-screen video, titles, progress and file picking, and AnnotatedJsObject exposes
 * native actions to page scripts under the name "native". File picking is a round trip. The chrome
 * client stores the page's callback in mUploadMessage or mUploadCallbackAboveL and starts a
 * chooser with FILECHOOSER_RESULTCODE, and onActivityResult later delivers the chosen URIs and
 * clears the field. Full-screen mode swaps the web view inside layout_parent for the page's custom
 * view, tracked in customView and customViewCallback. Bridge calls arrive off the main thread, so
 * each one that touches views posts its work with runOnUiThread.
 */
package com.lantenix.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.interfase.MyWebViewDownLoadListener;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.ProgressWebView;

/**
 * 网页界面
 *
 */
@SuppressLint({"SetJavaScriptEnabled"})
public class WebViewActivity extends BaseActivity {
    // Filled by the view binder; both fields must be set before init runs, since init and the
    // chrome client use them directly.
    @Bind({R.id.webView})
    protected ProgressWebView webView;
    @Bind({R.id.layout_parent})
    protected RelativeLayout layout_parent;
    // Request code shared by every chooser launch; onActivityResult ignores results that carry any
    // other code.
    private static final int FILECHOOSER_RESULTCODE = 1;
    // Pending callback from the single-URI openFileChooser variants; it is non-null only while
    // their chooser is open, and it is cleared once answered.
    ValueCallback<Uri> mUploadMessage;
    // Pending callback from onShowFileChooser; it is answered with a URI array, or null on cancel,
    // and then cleared.
    ValueCallback<Uri[]> mUploadCallbackAboveL;

    private WebChromeClient chromeClient = null;

    // Settings, clients, the download listener and the bridge are all put in place before loadUrl,
    // so the first page already runs under them.
    private void init(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new MyWebviewCient(this));
        chromeClient = new MyChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setCacheMode(
                android.webkit.WebSettings.LOAD_NO_CACHE); // 设置 缓存模式
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);//滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setDownloadListener(new MyWebViewDownLoadListener(WebViewActivity.this));
        // Appends a fixed token to the default user agent rather than replacing it, so servers see
        // the normal browser string plus the token.
        String ua = webView.getSettings().getUserAgentString() + " Rong/2.0";//在原有基础上追加标识
        webView.getSettings().setUserAgentString(ua);
        webView.getSettings().setSupportZoom(false); // 不支持缩放
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // This later call wins, so the layout algorithm in effect is SINGLE_COLUMN, not the
        // NARROW_COLUMNS set above.
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 调整布局

        webView.getSettings().setLoadWithOverviewMode(true);

        // Only on recreation is the saved Bundle handed to the web view; loadUrl below still runs
        // afterwards.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The bridge is attached only on API 17 and above, where script can reach only
        // @JavascriptInterface methods; on older releases no bridge is added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // API 17 以下不添加js交互接口
        } else {
            // Pages reach these methods as window.native.<method>(...).
            webView.addJavascriptInterface(new AnnotatedJsObject(this), "native"); // 添加js交互接口类，并起别名 native
        }
        webView.loadUrl(url);

    }

    // Back first walks the web view's history and reveals the close button after a step back, so
    // the user can leave in one tap; with no history left it finishes the activity.
    private void initEvent() {
        getBtn_back().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    getBtn_close().setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });
        getBtn_close().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    // The array callback takes priority; result serves only the single-URI case and is null when
    // the picker was cancelled or returned no intent, e.g. RESULT_CANCELED yields null.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are ignored unless the request code matches and a chooser from this activity is
        // still pending.
        if (requestCode == FILECHOOSER_RESULTCODE && (mUploadMessage != null || mUploadCallbackAboveL != null)) {
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                // Delivering null on cancel still completes the page's request, and clearing the
                // field keeps a later result from reaching a callback that was already answered.
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    // Builds the Uri[] answer for onShowFileChooser: multi-select results come from ClipData, one
    // URI per item, while a non-null data string yields a one-element array; anything but
    // RESULT_OK, or a null intent, delivers null.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;

        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // Checked after ClipData, so a data string decides the result, e.g. three ClipData
                // items plus a data string give a one-element array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // Answered once and cleared, so the next onShowFileChooser starts with an empty slot.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }


    // Order matters: the content layout must be in place before init touches webView and
    // layout_parent, and initEvent needs the title bar buttons.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 给body控件设置布局
        setLyContentByLayoutId(this, R.layout.webview_activity);
        // Starts the right-hand title button with empty text; pages can fill it later through
        // showRight.
        setTabRightBtnTxt("");
        init(savedInstanceState);
        initEvent();

    }

    // Stops the current load before destroying the web view, then removes its child views, all
    // before the base class tears down the activity.
    @Override
    protected void onDestroy() {
        webView.stopLoading();
        webView.destroy();
        webView.removeAllViews();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pauses the web view's processing while the activity is hidden; onResume resumes it after
        // the base class, in the mirror order.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * @Description: WebViewClient　帮助WebView去处理一些页面控制和请求通知\
     */
    public static class MyWebviewCient extends WebViewClient {
        /**
         * Back-reference used to start activities from the client.
         */
        final WebViewActivity activity;

        public MyWebviewCient(WebViewActivity activity) {
            this.activity = activity;
        }

        /**
         * Returns true only for tel: URLs, which go to the system as an ACTION_VIEW intent instead
         * of loading in the page, e.g. tel:12345 goes to whatever app handles it, while an https
         * link returns false and loads in place.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean flag = false;
            if (url.startsWith("tel:")) {
                // 如果触发了拨打电话
                view.stopLoading(); // 停止请求
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
                flag = true;
            }
            return flag;
        }
        /**
         * Returning the default lets every request go out normally.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            //可以拦截所有的数据
            return super.shouldInterceptRequest(view, url);
        }
    }

    /**
     * @Description: WebChromeClient主要处理解析，渲染网页等浏览器做的事情
     */
    public static class MyChromeClient extends WebChromeClient {
        /**
         * Back-reference through which the client reaches the activity's views, upload fields and
         * full-screen state.
         */
        final WebViewActivity activity;

        public MyChromeClient(WebViewActivity activity) {
            this.activity = activity;
        }

        /**
         * Keeps the default console handling.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        /**
         * 全屏时被调用
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one custom view can show at a time: a second request is refused at once by
            // telling its callback the view is hidden.
            if (activity.customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The web view is detached rather than hidden, and onHideCustomView puts it back and
            // reports through the stored callback.
            activity.layout_parent.removeView(activity.webView);// 活动的布局中去掉 webview
            activity.layout_parent.addView(view);

            activity.customView = view;
            activity.customViewCallback = callback;
        }

        /**
         * 全屏退出时被调用
         */
        @Override
        public void onHideCustomView() {
            // Does nothing when no custom view is showing, so a stray call leaves the layout
            // unchanged.
            if (activity.customView != null) {
                // Hide the custom view.
                activity.layout_parent.removeView(activity.customView);
                activity.customView = null;

                // Show the content view.
                activity.layout_parent.addView(activity.webView);
                activity.customViewCallback.onCustomViewHidden();
            }
        }

        /**
         * Forwards the 0–100 load progress to ProgressWebView's own handler.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            activity.webView.onProgressChanged(progress);
        }

        /**
         * Stores the callback for onActivityResultAboveL and opens a chooser for any openable
         * file, without reading the page's accept types or capture mode. Returning true tells the
         * web view that the callback will be answered.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            activity.mUploadCallbackAboveL = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            activity.getActivity().startActivityForResult(Intent.createChooser(intent, "File Browser"),
                    FILECHOOSER_RESULTCODE);
            return true;
        }

        // Undocumented file chooser callback, so no @Override here
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Same launch as onShowFileChooser, but for the single-URI callback, which
            // onActivityResult answers.
            activity.mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            activity.getActivity().startActivityForResult(
                    Intent.createChooser(intent, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            activity.mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            activity.getActivity().startActivityForResult(Intent.createChooser(intent, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }

        /**
         * acceptType and capture are ignored, so this behaves like the one-argument variant.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            activity.mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            activity.getActivity().startActivityForResult(Intent.createChooser(intent, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }
        /**
         * Puts the page title in the title bar, cut when it is longer than 8 characters: a
         * 9-character title keeps its first 7 plus "...", while an 8-character one shows whole. An
         * empty title leaves the bar unchanged.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!StrUtil.isEmpty(title)) {
                if (title.length() > 8) {
                    title = title.substring(0, 7);
                    title += "...";
                }
                activity.setTabTitleTxt(title);
            }
        }
    }

    // Full-screen state shared with MyChromeClient; a non-null value means the web view is
    // detached from layout_parent.
    View customView = null;
    // Callback of the custom view that is showing, told when that view is hidden.
    WebChromeClient.CustomViewCallback customViewCallback = null;

    /**
     * JS 交互接口
     */
   static class JsObject {
        final WebViewActivity activity;

        JsObject(WebViewActivity activity) {
            this.activity = activity;
        }

        /**
         * Returns the same name the bridge is registered under.
         */
        @Override
        public String toString() {
            return "native";
        }

        /**
         * 获取APPversion
         */
        public String getAppVersion() {
            // A fixed string, not read from the package.
            return "3.40";
        }

        /**
         * 打电话
         *
         */
        public void callPhone(final String phone) {
            // ACTION_CALL places the call directly instead of opening the dialer; a bare number
            // gains the prefix, e.g. 12345 becomes tel:12345, while tel:12345 is used as is.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!StrUtil.isEmpty(phone)) {
                        if (phone.startsWith("tel:")) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        }

        /**
         * 跳转界面
         */
        public void excuteEvent(final String target) {
            // Empty targets are dropped; any other target goes to IntentUtil.starIntent unchanged.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!StrUtil.isEmpty(target)) {
                        IntentUtil.starIntent(activity.getActivity(),
                               target);
                    }
                }
            });

        }

        /**
         * 打开本地app
         *
         * @param mode 页面
         * @param var  参数
         */
        public void goEpetApp(final String mode, final String var, final String brandId, final String uid) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Launches the other package's main intent with the four values joined into a
                    // JSON-shaped string under the push extra. With no launch intent, it shows a
                    // toast and opens the download page in this same activity.
                    Intent mainIntent = activity.getPackageManager()
                            .getLaunchIntentForPackage("com.allavio.android.app");
                    if (mainIntent != null) {
                        //打开app
                        String json = "{\"mode\": \"" + mode + "\",\"param\": \"" + var + "\",\"brand_id\": \"" + brandId + "\",\"uid\": \"" + uid + "\"}";
                        mainIntent.putExtra("push", json);
                        activity.startActivity(mainIntent);
                    } else {
                        ToastUtil.getInstance().showToast(activity.getBaseContext(), "请先下载易宠商城");
                        //下载
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", "http://wap.allavio.com/app.html");
                        activity.startActivity(intent);
                    }
                }
            });
        }

        /**
         * 隐藏标题
         *
         * @param num 0 显示 1 隐藏
         */
        public void setNavBarHidden(final String num) {
            // "1" hides the action bar; any other non-empty value, e.g. "0", shows it; empty input
            // does nothing.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!StrUtil.isEmpty(num)) {
                        if ("1".equals(num)) {
                            activity.action_bar.setVisibility(View.GONE);
                        } else {
                            activity.action_bar.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });

        }

        /**
         * 显示右边
         *
         * @param name   按钮显示的文字
         * @param target 跳转action
         */
        public void showRight(final String name, final String target) {
            // Each call sets the label and replaces the click listener, so the latest target wins;
            // an empty target leaves a button that does nothing when clicked.
            if (!StrUtil.isEmpty(name)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.getBtn_right().setText(name);
                        activity.getBtn_right().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                if (!StrUtil.isEmpty(target)) {
                                    IntentUtil.starIntent(activity.mContext,
                                            target);

                                }
                            }
                        });
                    }
                });
            }
        }

        /**
         * 返回上个界面
         */
        public void onBack() {
            activity.finish();
        }

        /**
         * 设置顶部颜色
         */
        public void setNavBarBg(final String color) {
            // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB, e.g. "#FF0000" paints the
            // bar red.
            if (!StrUtil.isEmpty(color)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        activity.action_bar.setBackgroundColor(Color.parseColor(color));
                    }
                });

            }
        }
    }

    /**
     * JS 交互接口（带 @JavascriptInterface 注解）
     */
   static  class AnnotatedJsObject {
        final WebViewActivity activity;

        AnnotatedJsObject(WebViewActivity activity) {
            this.activity = activity;
        }

        /**
         * Annotated so that scripts read the same name the object is registered under.
         */
        @Override
        @JavascriptInterface
        public String toString() {
            return "native";
        }

        /**
         * 获取APPversion
         */
        @JavascriptInterface
        public String getAppVersion() {
            return "3.40";
        }

        /**
         * 打电话
         *
         */
        @JavascriptInterface
        public void callPhone(final String phone) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // e.g. 12345 becomes tel:12345.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!StrUtil.isEmpty(phone)) {
                        if (phone.startsWith("tel:")) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        }

        /**
         * 跳转界面
         */
        @JavascriptInterface
        public void excuteEvent(final String target) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty target is dropped on the UI thread, after the post.
                    if (!StrUtil.isEmpty(target)) {
                        IntentUtil.starIntent(activity.getActivity(),
                                target);
                    }
                }
            });

        }

        /**
         * 打开本地app
         *
         * @param mode 页面
         * @param var  参数
         */
        @JavascriptInterface
        public void goEpetApp(final String mode, final String var, final String brandId, final String uid) {
            // Logs the mode to standard output before posting the work.
            System.out.println("----------> " + mode);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent mainIntent = activity.getPackageManager()
                            .getLaunchIntentForPackage("com.allavio.android.app");
                    // A launch intent exists only when the other package is installed and has a
                    // launcher entry; the four values travel as a JSON-shaped push extra.
                    if (mainIntent != null) {
                        //打开app
                        String json = "{\"mode\": \"" + mode + "\",\"param\": \"" + var + "\",\"brand_id\": \"" + brandId + "\",\"uid\": \"" + uid + "\"}";
                        mainIntent.putExtra("push", json);
                        activity.startActivity(mainIntent);
                    } else {
                        // Fallback: after the toast, the download page opens in whatever app
                        // handles ACTION_VIEW, not in this activity.
                        ToastUtil.getInstance().showToast(activity.getBaseContext(), "请先下载易宠商城");
                        //下载
                        Uri uri = Uri.parse("http://wap.allavio.com/app.html");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    }
                }
            });
        }

        /**
         * 隐藏标题
         *
         * @param num 0 显示 1 隐藏
         */
        @JavascriptInterface
        public void setNavBarHidden(final String num) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // "1" hides the action bar, and any other non-empty value shows it.
                    if (!StrUtil.isEmpty(num)) {
                        if ("1".equals(num)) {
                            activity.action_bar.setVisibility(View.GONE);
                        } else {
                            activity.action_bar.setVisibility(View.VISIBLE);
                        }

                    }
                }
            });

        }

        /**
         * 显示右边
         *
         * @param name   按钮显示的文字
         * @param target 跳转action
         */
        @JavascriptInterface
        public void showRight(final String name, final String target) {
            // An empty name skips everything and leaves any earlier label and listener in place.
            if (!StrUtil.isEmpty(name)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.getBtn_right().setText(name);
                        activity.getBtn_right().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                if (!StrUtil.isEmpty(target)) {
                                    IntentUtil.starIntent(activity.mContext,
                                            target);

                                }
                            }
                        });
                    }
                });
            }
        }

        /**
         * 返回上个界面
         */
        @JavascriptInterface
        public void onBack() {
            activity.finish();
        }

        /**
         * 设置顶部颜色
         */
        @JavascriptInterface
        public void setNavBarBg(final String color) {
            // Empty input is ignored before any work is posted.
            if (!StrUtil.isEmpty(color)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int parsed;
                        // A string that Color.parseColor rejects, e.g. "#12", throws
                        // IllegalArgumentException; catching it leaves the bar unchanged and keeps
                        // the exception off the UI thread.
                        try {
                            parsed = Color.parseColor(color);
                        } catch (IllegalArgumentException e) {
                            return;
                        }
                        activity.action_bar.setBackgroundColor(parsed);
                    }
                });

            }
        }
    }
}
