/*
 * Hosts a ProgressWebView that loads one fixed page, and connects it to the app in three ways.
 * init configures the WebView, installs a WebViewClient that hands tel: links to the system, and
 * exposes AnnotatedJsObject to page scripts as "native" so they can dial, finish the activity,
 * start intents or launch another app. MyChromeClient swaps the WebView out of layout_parent for
 * full-screen custom views and forwards loading progress to the ProgressWebView. File-chooser
 * requests are started through the activity with FILECHOOSER_RESULTCODE, and onActivityResult
 * delivers the chosen Uris to whichever pending callback is set.
 */
package com.lantenix.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.ProgressWebView;

public class WebViewFragment extends BaseFragment {

    @Bind(R.id.layout_webVew)
    protected ProgressWebView webView;
    @Bind(R.id.layout_parent)
    protected RelativeLayout layout_parent;
    /**
     * Kept so the same MyChromeClient instance stays referenced after it is installed on the
     * WebView.
     */
    private WebChromeClient chromeClient = null;

    private void initEvent() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The inherited rootView is inflated and bound only once, so init and the page load run
        // once per fragment instance. savedInstanceState is consulted only on that first creation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.yongxue_yuegui, null);
            ButterKnife.bind(this, rootView);
            init("http://m.app.example/v3/page.html?do=getnearadv", savedInstanceState);
        }
        // A reused rootView may still be attached to the container from the previous view
        // creation. A view can have only one parent, so it is detached before being returned for
        // the new container to add.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Must run after ButterKnife.bind, because every step goes through webView. Settings and
     * clients are applied first, then any saved state is restored, and loadUrl comes last.
     */
    public void init(String url, Bundle savedInstanceState) {
        //设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 让ｊｓ生效
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 设置允许JS弹窗
        // This client lets the WebView load ordinary links itself and diverts only tel: URLs.
        webView.setWebViewClient(new MyWebviewCient());
        chromeClient = new MyChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //适应屏幕
        webView.getSettings().setDomStorageEnabled(true); //设置适应Html5 的一些方法
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Appends a fixed tag to the default user agent instead of replacing it, so pages see the
        // normal browser string plus that suffix.
        String ua = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(ua + " Rong/2.0");
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // This call comes after the NARROW_COLUMNS call above, so SINGLE_COLUMN is the layout
        // algorithm in effect.
        webView
                .getSettings()
                .setLayoutAlgorithm(
                        WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        if (savedInstanceState != null)
            webView.restoreState(savedInstanceState);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置允许调用js方法
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // API 17 以下不添加js交互接口
        } else {
            // From API 17 onward, only methods marked @JavascriptInterface are reachable from
            // scripts, which is why this annotated object is registered. Pages call its methods as
            // native.methodName(...).
            webView.addJavascriptInterface(new AnnotatedJsObject(), "native");
        }
        // 　加载的URL
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // Loading is stopped before the WebView is destroyed, and super.onDestroy runs only after
        // the WebView has been torn down.
        webView.stopLoading();
        webView.destroy();
        webView.removeAllViews();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        webView.reload();
        webView.onPause();
        super.onPause();
    }

    public class MyWebviewCient extends WebViewClient {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Returning true tells the WebView not to load the URL itself. For example, "tel:5551234"
         * stops the current load and opens an ACTION_VIEW intent for that number, while any other
         * URL returns false and loads normally inside the WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = true;
            if (url.startsWith("tel:")) {
                view.stopLoading();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                result = false;
            }
            return result;
        }

    }

    class JsObject {

        public String getAppVersion() {
            return "3.40";
        }

        public void callPhone(final String phone) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (!StrUtil.isEmpty(phone)) {
                        if (phone.startsWith("tel:")) {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse(phone));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }

                }
            });

        }

        public void onBack() {
            getActivity().finish();
        }

        /**
         * 执行WebView传递过来的指令
         */
        public void excuteEvent(final String target) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (!StrUtil.isEmpty(target)) {
                        IntentUtil.starIntent(getActivity(), target);
                    }
                }

            });
        }

        /**
         * 打开商城App，未安装时提示下载
         */
        public void goEpetApp(final String mode, final String wapaddr, final String brand_id, final String uid) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    PackageManager pm = getActivity().getPackageManager();
                    Intent i = pm.getLaunchIntentForPackage("com.allavio.android.app");
                    if (null != i) {
                        String json = "{\"mode\": \"" + mode + "\",\"param\": \"" + wapaddr + "\",\"brand_id\": \"" + brand_id + "\",\"uid\": \"" + uid + "\"}";
                        i.putExtra("push", json);
                        startActivity(i);
                    } else {
                        ToastUtil.getInstance().showToast(getActivity(), "请先下载易宠商城");
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "http://wap.allavio.com/app.html");
                        startActivity(intent);
                    }
                }
            });
        }


        @Override
        public String toString() {
            return "native";
        }
    }


    /**
     * The object registered under "native". The WebView calls these methods on a background thread
     * rather than the UI thread, so those that start activities post their work with
     * runOnUiThread.
     */
    class AnnotatedJsObject {

        @JavascriptInterface
        public String getAppVersion() {
            return "3.40";
        }

        @JavascriptInterface
        public void callPhone(final String phone) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (!StrUtil.isEmpty(phone)) {
                        if (phone.startsWith("tel:")) {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse(phone));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void onBack() {
            getActivity().finish();
        }


        /**
         * 执行WebView传递过来的指令
         */
        @JavascriptInterface
        public void excuteEvent(final String target) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (!StrUtil.isEmpty(target)) {
                        IntentUtil.starIntent(getActivity(), target);
                    }
                }

            });
        }


        /**
         * 打开商城App，未安装时提示下载
         */
        @JavascriptInterface
        public void goEpetApp(final String mode, final String wapaddr, final String brand_id, final String uid) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    PackageManager pm = getActivity().getPackageManager();
                    Intent i = pm.getLaunchIntentForPackage("com.allavio.android.app");
                    if (null != i) {
                        String json = "{\"mode\": \"" + mode + "\",\"param\": \"" + wapaddr + "\",\"brand_id\": \"" + brand_id + "\",\"uid\": \"" + uid + "\"}";
                        i.putExtra("push", json);
                        startActivity(i);
                    } else {
                        ToastUtil.getInstance().showToast(getActivity(), "请先下载易宠商城");
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "http://wap.allavio.com/app.html");
                        startActivity(intent);
                    }
                }
            });
        }

        /**
         * Annotated as well, so toString is callable from scripts and returns the bridge name.
         */
        @JavascriptInterface
        @Override
        public String toString() {
            return "native";
        }
    }

    /**
     * Non-null only while a full-screen custom view replaces the WebView; customViewCallback is
     * the callback that came with it.
     */
    View customView = null;
    WebChromeClient.CustomViewCallback customViewCallback = null;

    public class MyChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onShowCustomView(View view,
                                     CustomViewCallback callback) {
            // A second request while a custom view is already showing is refused at once by
            // reporting it hidden, so only one custom view is ever attached.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The WebView is removed and the supplied view put in its place in layout_parent,
            // which depends on layout_parent being bound.
            layout_parent.removeView(webView);
            layout_parent.addView(view);
            customView = view;
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            // Reverses onShowCustomView: the custom view is removed, the WebView is put back, and
            // only then is the stored callback told that the view is hidden. It does nothing if no
            // custom view is showing.
            if (customView != null) {
                layout_parent.removeView(customView);
                customView = null;
                layout_parent.addView(webView);
                customViewCallback.onCustomViewHidden();
            }
        }

        @Override
        // 该回调方法用来获取当前页面的进度, onProgressChanged()回调方法supply the current
        // completion
        // progress of the page, and be called whenever the page changes content
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Forwards the percentage to the ProgressWebView's own onProgressChanged.
            webView.onProgressChanged(newProgress);
        }

        @Override
        // 获取Web 页中的Title
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!StrUtil.isEmpty(title) && title.length() > 8)
                title = title.substring(0, 7) + "...";
        }


        public void openFileChooser(ValueCallback<Uri> valueCallback,
                                    String acceptType, String capture) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            getActivity().startActivityForResult(Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback uploadMsg,
                                    String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            getActivity().startActivityForResult(
                    Intent.createChooser(i, "File Browser"),
                    FILECHOOSER_RESULTCODE);

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            getActivity().startActivityForResult(Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
        }

        /**
         * The path used from Lollipop onward. The multi-Uri callback is stored, fileChooserParams
         * is ignored so every type is accepted, and returning true means this code takes charge of
         * calling filePathCallback later.
         */
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            getActivity().startActivityForResult(
                    Intent.createChooser(intent, "File Browser"),
                    FILECHOOSER_RESULTCODE);
            return true;
        }


    }

    /**
     * One request code is shared by every chooser launch; onActivityResult tells the two paths
     * apart by which callback is pending.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    ValueCallback<Uri> mUploadMessage;
    ValueCallback<Uri[]> mUploadCallbackAboveL;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes and results with nothing pending are ignored. result is null when
        // the picker was cancelled or returned no intent.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL)
                return;
            Uri result = intent == null || resultCode != getActivity().RESULT_OK ? null
                    : intent.getData();
            // The multi-Uri callback wins if set. The single-Uri callback gets result and is then
            // cleared, so the next chooser starts clean.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE
                || mUploadCallbackAboveL == null) {
            return;
        }
        // results stays null on cancel or when no intent returns. ClipData gives one Uri per item,
        // so three picked items give three Uris. A non-null data string then replaces that array
        // with a single parsed Uri. The callback is always answered, even with null, and then
        // cleared so the WebView can ask again.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();

                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};

            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

}
