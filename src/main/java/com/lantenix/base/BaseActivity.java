package com.lantenix.base;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.manager.XActivityManager;
import com.lantenix.manager.XMediaPlayManager;
import com.lantenix.service.UploadService;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.view.CCLoadDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * activity基类
 * 描述:activity页面中使用 butterknife
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener{

    TextView tabTitle;
    TextView btn_right;
    ImageView btn_back;
    RelativeLayout content;
    public RelativeLayout action_bar;
    public ImageView btn_right_image;
    TextView btn_close;
    protected View main_content;
    View btn_right_rv;
    public Context mContext = this;
    public UploadService mService;
    /**
     * Created in onCreate, so the loading-dialog methods below work only after onCreate has run.
     */
    public CCLoadDialog loadDialog;
    protected ServiceConnection mServieConn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.defaultCenter().init(this);
        // Every findViewById below relies on this layout; setNoTitleContentView later replaces it,
        // and after that the title-bar fields refer to views no longer shown.
        setContentView(R.layout.xwidget_tabbar);
        tabTitle = (TextView) findViewById(R.id.tab_title);
        btn_right = (TextView) findViewById(R.id.btn_right);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        content = (RelativeLayout) findViewById(R.id.view_title_content);
        action_bar = (RelativeLayout) findViewById(R.id.action_bar);
        btn_right_image = (ImageView) findViewById(R.id.btn_right_image);
        // The result is assigned to an android TextView field, so the app's widget TextView must
        // be a subclass of it.
        btn_close = (com.lantenix.view.widget.TextView) findViewById(R.id.btn_close);
        main_content = findViewById(R.id.title_content);
        btn_right_rv = findViewById(R.id.btn_right_rv);
        // Only the back button uses this activity as its click listener, so onClick sees only
        // btn_back.
        btn_back.setOnClickListener(this);
        loadDialog = new CCLoadDialog(this, "数据加载中...");
    }

    //设置tabBAr背景
    public void setTitleBarBackground(int rgb) {
        action_bar.setBackgroundColor(rgb);
    }

    public void setLyContentByLayoutId(Object mContext, int layoutId) {
        // Inflating with a null parent drops the layout params of the XML root, which is why
        // explicit params are set below.
        View tabView = LayoutInflater.from(this).inflate(layoutId, null);
        // Binds the annotated fields of the given object, e.g. a subclass passing this, to views
        // inside tabView rather than the whole window.
        ButterKnife.bind(mContext, tabView);
        // Clearing first keeps a single content layout; a second call replaces the first.
        content.removeAllViews();
        // MATCH_PARENT for both width and height, so the layout fills the content area.
        tabView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(tabView);
    }

    /**
     * 不带titledbar处理
     */
    public void setNoTitleContentView(int layoutId) {
        // Skips the title bar entirely and binds this activity against the whole window.
        super.setContentView(layoutId);
        ButterKnife.bind(this);
    }

    /**
     * Unlike setLyContentByLayoutId, this neither binds fields nor sets layout params.
     */
    public void setLyContentByView(View tabView) {
        content.removeAllViews();
        content.addView(tabView);
    }

    public void setTabLayoutId(int layoutId) {

    }

    public void setTabView(View tabView) {
    }

    public RelativeLayout getAction_bar() {
        return action_bar;
    }

    public TextView getTabTitle() {
        return tabTitle;
    }

    public TextView getBtn_right() {
        return btn_right;
    }

    public ImageView getBtn_back() {
        return btn_back;
    }

    public TextView getBtn_close() {
        return btn_close;
    }

    public View getBtn_right_rv() {
        return btn_right_rv;
    }

    /**
     * Text that StrUtil.isEmpty rejects leaves the old title in place; the two-argument form below
     * sets the title without that check.
     */
    public void setTabTitleTxt(String text) {
        if (StrUtil.isEmpty(text))
            return;
        tabTitle.setText(text);
    }

    public void setTabTitleTxt(int textId) {
        tabTitle.setText(getText(textId));
    }

    /**
     * isclose hides only the text button; the image button keeps its visibility.
     */
    public void setTabTitleTxt(String text, boolean isclose) {
        tabTitle.setText(text);
        if (isclose) btn_right.setVisibility(View.GONE);
    }

    /**
     * Hides the image but does not make btn_right visible again, so after setTabRightBtnImage the
     * text stays hidden.
     */
    public void setTabRightBtnTxt(int textId) {
        btn_right.setText(getText(textId));
        btn_right_image.setVisibility(View.GONE);
    }

    public void setTabRightBtnTxt(String text) {
        btn_right.setText(text);
        btn_right_image.setVisibility(View.GONE);
    }

    public void setTabRightBtnImage(int resId) {
        btn_right.setVisibility(View.GONE);
        btn_right_image.setVisibility(View.VISIBLE);
        btn_right_image.setImageResource(resId);
    }

    /**
     * The listener goes on the container btn_right_rv, so it covers both the text and the image
     * button.
     */
    public void setRightOnClickListener(View.OnClickListener listener) {
        btn_right_rv.setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //将当前对象压入栈
        XActivityManager.getInstance().setCurryRunningActivity(this);
        // The page name is the subclass's simple name, so each screen is reported separately;
        // onPause ends the same name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //从activity stack中 清除 Activity
        XActivityManager.getInstance().removeToActivityList(this);
        //释放当前界面上 所有正在播放的 语音所持有的 硬件资源
        XMediaPlayManager.getInstance().onStop();
    }

    /**
     * 将输入法隐藏掉
     * edittext 的 View
     */
    public void hideKeyWord(View edit) {
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window's focused view, not edit, for the token. If nothing has focus, edit's
        // token is used instead.
        View focus = getActivity().getCurrentFocus();
        imm.hideSoftInputFromWindow((focus != null ? focus : edit)
                        .getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 页面加载完 将输入法弹出来 edittext
     */
    public void showKeyWordAfterActivityInit(final View edit) {
        // Focus is requested at once on the calling thread; the keyboard is requested 1000 ms
        // later on the Timer's background thread.
        final Timer timer = new Timer();
        edit.setFocusable(true);
        edit.requestFocus();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit, 0);
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                /** 异常处理
                 * 发布故事  第一页不可finish  其他页  可以用户手动finish
                 */
                if (getClass().getSimpleName().equals("BasicReleaseActivity") || getClass().getSimpleName().equals("StoryAddItemActivity")) {
                /*截取不让点击*/
                } else {
                    // The two exceptions are compared as plain strings, so renaming either class
                    // drops its exception without any error.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns this, so hideKeyWord and subclasses get the activity without an explicit cast.
     */
    public BaseActivity getActivity() {
        return this;
    }

    // 物理键 返回键 接管 处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /** 异常处理
             * 发布故事  第一页不可finish  其他页  可以用户手动finish
             */
            if (getClass().getSimpleName().equals("BasicReleaseActivity") || getClass().getSimpleName().equals("StoryAddItemActivity")) {
                /*截取不让点击*/
            } else {
                finish();
            }
            // Returns true in both branches, so the back key is always consumed and the default
            // back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 描述:展示对话框
     */
    public void showLoadingDialog() {
        showLoadingDialogText("数据加载中...");
    }

    /**
     * A null str keeps the dialog's current text and its text visibility; any other value sets the
     * text and makes it visible.
     */
    public void showLoadingDialogText(String str) {
        if (str != null) {
            loadDialog.setText(str);
            loadDialog.textShow(View.VISIBLE);
        }
        loadDialog.show();
    }

    /**
     * 描述:隐藏加载提示框
     */
    public void hideLoadingProgress() {
        // Dismisses only while showing, so repeated calls do nothing.
        if (loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

}
