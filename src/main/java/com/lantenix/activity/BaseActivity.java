/*
 * Base screen for the app: onCreate builds a white root RelativeLayout with the navigation bar on
 * top and a content area below it. Subclasses fill that area through setContentLayout or
 * setAbContentView. Every content change re-runs ViewUtils.inject so that @ViewInject fields bind
 * to the new views. Each instance registers with the shared ActivityManager on create, marks
 * itself current on resume and removes itself on destroy; image, dialog and callback code finds
 * live screens through that registry. Pause and resume are forwarded to MobclickAgent and to all
 * entries of the static lifecycleListeners list. The dialog, nav-bar, keyboard and banner helpers
 * rely on fields set in onCreate, so they work only after it has run.
 */
package com.lantenix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.find.pk.IWantSignupActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.activity.my.PetInfoActivity;
import com.lantenix.activity.regist.RegistInfoActivity;
import com.lantenix.listener.ActionListener;
import com.lantenix.event.EventBus;
import com.lantenix.util.BackgroundTask;
import com.lantenix.util.BitmapFileSaver;
import com.lantenix.util.ConfigManager;
import com.lantenix.util.DateParser;
import com.lantenix.util.FileUtils;
import com.lantenix.util.ImageLoadListener;
import com.lantenix.util.NetworkUtils;
import com.lantenix.util.StringUtils;
import com.lantenix.util.ToastUtils;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.ImageLoader;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.ThemeManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.GGEntity;
import com.lantenix.net.ApiClient.ConfigRequest;
import com.lantenix.view.CCNavBar;
import com.lantenix.view.CCSlidingPlayView;
import com.lantenix.dialog.loading.LoadingDialog;
import com.lantenix.view.pullview.CCListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements ImageLoadListener so that the activity can act as the listener of the BackgroundTask
 * started in runAsyncTask.
 */
public class BaseActivity extends FragmentActivity implements
		ImageLoadListener  {
	/**
	 * Static, so one list is shared by every BaseActivity instance; onPause and onResume of any
	 * screen notify all registered listeners.
	 */
	public static ArrayList<LifecycleListener>  lifecycleListeners=new ArrayList<LifecycleListener>();
	protected ActivityManager activityStack = ActivityManager.getInstance();
	protected ThemeManager skinManager = ThemeManager.getInstance();

	public LoadingDialog loadingDialog;
	public LayoutInflater layoutInflater;
	public LinearLayout.LayoutParams fullLayoutParams = null;
	public LinearLayout.LayoutParams matchWrapParams = null;
	public LinearLayout.LayoutParams wrapMatchParams = null;
	public LinearLayout.LayoutParams wrapParams = null;

	public RelativeLayout rootLayout = null;
	public CCNavBar navBar = null;
	public RelativeLayout contentLayout = null;
	/**
	 * Placeholder values only until onCreate overwrites them with the default display's width and
	 * height.
	 */
	public int screenWidth = 320; // 屏幕高宽度
	public int screenHeight = 480;

	private WindowManager windowManager = null;
	public Application application = null;
	/**
	 * Updated by showInputView and hideInputView, which use the editText field for the keyboard,
	 * so a subclass must assign editText before calling them.
	 */
	public boolean keyboardShown = false;
	private InputMethodManager inputMethodManager;
	public EditText editText;
	/**
	 * Holds the dialog most recently built by showAlertDialog or showAlertImgDialog; each call
	 * replaces the reference.
	 */
	public AlertDialog alertDialog;

	/**
	 * Builds one full-size page for the sliding view. With a null entity and flag false, the whole
	 * sliding view is hidden; with flag true, the page shows resourceId. With an entity, the
	 * page's tag is the entity target and its image URL is the entity image followed by a size
	 * suffix derived from the entity size and the view.
	 */
	@SuppressLint("InlinedApi")
	ImageView createSlidingImage(GGEntity entity,
			CCSlidingPlayView slidingPlayView, boolean flag, int resourceId) {
		ImageView imageView = new ImageView(BaseActivity.this);
		if (entity == null) {
			
			if (!flag) {
				slidingPlayView.setVisibility(View.GONE);
			} else {
				imageView.setImageDrawable(getResources()
						.getDrawable(resourceId));
			}
		} else {
			imageView.setTag(entity.getTarget());
			StringBuffer sb = new StringBuffer();
			// Uses the activity that ActivityManager marks as current, which may differ from this
			// one, for sizing and loading; onResume keeps that value updated.
			BaseActivity context = ActivityManager.getInstance().getCurrentActivity();
			String size = BitmapFileSaver.getSizeSuffix(entity.getSize(),
					slidingPlayView, context);
			sb.append(entity.getImage()).append(size);

			ImageLoader.getInstance().displayImage(imageView, sb.toString(), context);

		}
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return imageView;
	}

	// dialog
	AlertDialog inviteDialog;

	/**
	 * 显示加载框
	 */
	public void showLoadingDialog() {

		// loadingDialog is created at the end of onCreate, so this must not run before onCreate
		// has finished.
		loadingDialog.show();
	}

	public void setContentLayout(int layout) {
		// Inflated without a parent; setAbContentView then replaces whatever the content area held
		// before.
		setAbContentView(layoutInflater.inflate(layout, null));// 将layout布局文件转换成view对象
	}

	/**
	 * The keyboard is hidden using editText's window token, not inputView's; inputView is only
	 * hidden.
	 */
	public void hideInputView(View inputView) {
		inputMethodManager.hideSoftInputFromWindow(editText
				.getWindowToken(), 0); // 隐藏键盘
		inputView.setVisibility(View.GONE);
		keyboardShown = false;
	}

	public void setResultCallback(ActionListener resultCallback) {
		this.resultCallback = resultCallback;
	}

	/**
	 * showAddPetDialog installs a PetCheckCallback here just before it shows its alert.
	 */
	protected ActionListener resultCallback;

	/**
	 * Ends both the refresh state and the load-more state, so one call works whichever of the two
	 * was active.
	 */
	public void refreshListView(CCListView listView) {
	
		listView.stopRefresh();
		listView.stopLoadMore();
		
	}


	/**
	 * apk安装
	 * 
	 * @param file
	 */
	public void installApk(File file) {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		this.startActivity(intent);
	}

	/**
	 * Empty hook for subclasses to override.
	 */
	public void handleResult(Object o) {

	}

	/**
	 * 带文字的弹出框
	 * 
	 * @param msg
	 */
	public void showDialogWithMessage(String msg) {

		if (msg != null) {
			loadingDialog.setMessage(msg);
			loadingDialog.setMessageVisibility(View.VISIBLE);
		}
		loadingDialog.show();
	}

	/**
	 * 加载轮播图片
	 */
	public void loadSlidingImages(String keyName,
			CCSlidingPlayView slidingPlayView, boolean flag,
			int resourceId) {
		slidingPlayView.setOnItemClickListener(new SlidingItemClickListener(
				BaseActivity.this));
		// Both checks must pass; if either fails, only the offline fallback page is added.
		if (!(NetworkUtils.isNetworkAvailable()&& NetworkUtils.isNetworkConnected())) {
			slidingPlayView.addView(createSlidingImage(null, slidingPlayView, flag,
					resourceId));
			return;
		}
		ConfigRequest.getInstance().request("", keyName,
				new ImageLoadCallback(this, slidingPlayView, flag, resourceId),
				this).send();
	}

	/**
	 * Pushes the image path to whichever of the three screens is still registered in
	 * ActivityManager and skips absent ones. On failure, a toast is shown, but the path is still
	 * forwarded. Any exception in this process, such as a failed cast, is printed and swallowed.
	 */
	@Override
	public void onImageLoadResult(boolean successed, String imgPath) {
		try{
		if (!successed) {
			ToastUtils.show("图片加载失败！");
		}
		IWantSignupActivity signupActivity = (IWantSignupActivity) ActivityManager.getInstance().getActivity(
				IWantSignupActivity.class);
		PetInfoActivity petInfoActivity = (PetInfoActivity) ActivityManager.getInstance().getActivity(
				PetInfoActivity.class);
		RegistInfoActivity registInfoActivity = (RegistInfoActivity) ActivityManager.getInstance().getActivity(
				RegistInfoActivity.class);
		if (signupActivity != null) {
			signupActivity.setImage(imgPath);
		}
		
		if (petInfoActivity != null) {
			petInfoActivity.showHeadImage(imgPath);
		}
		if(registInfoActivity!=null){
			registInfoActivity.setHeadImage(imgPath);
		}
	}catch(Exception e){
		e.printStackTrace();
	}
	}

	/**
	 * 显示dialog
	 */
	public void showAlertDialog(boolean isInput, String title,
			String msg, boolean isCancle, String btn0rText,
			final boolean isClose) {
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.show();
		alertDialog.getWindow().setContentView(
				R.layout.layout_custem_alertdialog);
		final EditText contentEdt = (EditText) alertDialog.getWindow()
				.findViewById(R.id.content);// 获取dialog中的输入框
		TextView titleTv = (TextView) alertDialog.getWindow().findViewById(
				R.id.title);// 获取标题
		titleTv.setText(title);// 设置标题内容

		Button OkBtn = (Button) alertDialog.getWindow().findViewById(
				R.id.enter);
		// A null or empty text keeps the layout's own button label.
		if (!StringUtils.isEmpty(btn0rText)) {
			OkBtn.setText(btn0rText);
		}
		OkBtn.setOnClickListener(new AlertConfirmListener(this,contentEdt,isClose));

		Button cancleBtn = (Button) alertDialog.getWindow().findViewById(
				R.id.cancle);
		if (isCancle) {
			cancleBtn.setVisibility(View.VISIBLE);
		}
		cancleBtn.setOnClickListener(new AlertCancelListener(this));
		if (isInput) {
			contentEdt.setVisibility(View.VISIBLE);

		} else {
			TextView contentTv = (TextView) alertDialog.getWindow()
					.findViewById(R.id.message);// 获取dialog中的消息文本
			contentTv.setText(msg);
		}
	}
	/**
	 * Same sequence as showAlertDialog, but with the image alert layout, the image-dialog
	 * listeners and no close flag.
	 */
	public void showAlertImgDialog(boolean isInput,boolean isImg, String title,
			String msg, boolean isCancle, String btn0rText) {
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.show();
		alertDialog.getWindow().setContentView(
				R.layout.layout_custem_alert_img);
		final EditText contentEdt = (EditText) alertDialog.getWindow()
				.findViewById(R.id.content);// 获取dialog中的输入框
		TextView titleTv = (TextView) alertDialog.getWindow().findViewById(
				R.id.title);// 获取标题
		titleTv.setText(title);// 设置标题内容
		Button okBtn = (Button) alertDialog.getWindow().findViewById(
				R.id.enter);
		if (!StringUtils.isEmpty(btn0rText)) {
			okBtn.setText(btn0rText);
		}
		okBtn.setOnClickListener(new ImgAlertConfirmListener(this,contentEdt));
		Button cancleBtn = (Button) alertDialog.getWindow().findViewById(
				R.id.cancle);
		if (isCancle) {
			cancleBtn.setVisibility(View.VISIBLE);
		}
		cancleBtn.setOnClickListener(new ImgAlertCancelListener(this));
		if (isInput) {
			contentEdt.setVisibility(View.VISIBLE);

		} else {
			TextView contentTv = (TextView) alertDialog.getWindow()
					.findViewById(R.id.message);// 获取dialog中的消息文本
			contentTv.setText(msg);
		}
	}

	/**
	 * Clears the right area first, so at most one right button exists; the ImageView is returned
	 * so that the caller can attach the click handler.
	 */
	public ImageView addRightImageButton(int resId) {
		navBar.getRightLayout().removeAllViews();
		View rightView = layoutInflater.inflate(R.layout.right_btn, null);
		ImageView rightImg = (ImageView) rightView.findViewById(R.id.btn_right);
		rightImg.setImageDrawable(getResources().getDrawable(resId));
		navBar.addRightView(rightView);
		return rightImg;
	}

	/**
	 * Same clearing rule as addRightImageButton, using the text layout.
	 */
	public TextView addRightTextButton(String text) {
		navBar.getRightLayout().removeAllViews();
		View rightView = layoutInflater.inflate(R.layout.right_txt, null);
		TextView textView = (TextView) rightView.findViewById(R.id.txt);
		textView.setText(text);
		navBar.addRightView(rightView);
		return textView;
	}

	/**
	 * dismiss dialog
	 */
	public void dismissDialog() {
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Opens the keyboard for editText and hides inputView.
	 */
	protected void showInputView(View inputView) {
		inputMethodManager.showSoftInput(editText, 0);
		inputView.setVisibility(View.GONE);
		keyboardShown = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Registered before any subclass code runs, so the activity can be found in the stack from
		// the start.
		activityStack.addActivity(this); // 将当前activity添加到activity栈
		// Window features must be requested before setContentView; Android rejects them once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		layoutInflater = LayoutInflater.from(this);
		windowManager = this.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		screenWidth = display.getWidth();// 获取屏幕高宽度
		screenHeight = display.getHeight();

		fullLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		matchWrapParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		wrapMatchParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		wrapParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		navBar = new CCNavBar(this);

		rootLayout = new RelativeLayout(this);
		rootLayout.setBackgroundColor(Color.WHITE);

		contentLayout = new RelativeLayout(this);
		contentLayout.setPadding(0, 0, 0, 0);
		rootLayout.addView(navBar, matchWrapParams);

		RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Places the content area below the navigation bar by its id.
		layoutParam.addRule(RelativeLayout.BELOW, navBar.getId());
		rootLayout.addView(contentLayout, layoutParam);

		application = this.getApplication();

		// Goes through the overridden setContentView, which also runs ViewUtils.inject.
		setContentView(rootLayout, fullLayoutParams);

		// Created last, so showLoadingDialog, showDialogWithMessage and dismissDialog are only
		// usable after onCreate returns.
		loadingDialog = new LoadingDialog(this, "请求提交中");

	}

	/**
	 * 提示登录并打开登录页
	 * 
	 * @param msg
	 */
	public void showLoginPrompt(String msg) {

		if (StringUtils.isEmpty(msg)) {

			msg = "登录之后才能进行此操作哦";
		}
		if ("login".equals(msg)) {
			msg = "";
		}
		if (!StringUtils.isEmpty(msg)) {

			ToastUtils.show(msg);
		}
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * Applies the theme's "NAV_TITLE" colour and the header background, then returns the same
	 * navBar instance, which subclasses assign back.
	 */
	public CCNavBar setupNavBar() {
		navBar.setTitleTextColor(skinManager.getColor("NAV_TITLE"));
		navBar.setTitleBarBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.skin_header_bar_bg));
		return navBar;
	}

	/**
	 * 生成hash串
	 * 
	 * @param path
	 */
	public String getFileHash(String path) {
		String hashStr = "0";
		try {
			String name = "0";
			try {
				name = String.valueOf(FileUtils.getFileSize(new File(path)));
			} catch (IOException e) {
				e.printStackTrace();
			}
			hashStr = DateParser.convert(name);
		} catch (Exception e) {
			hashStr = "0";

		}
		return hashStr;

	}

	/**
	 * 隐藏软键盘
	 */
	public void hideSoftKeyboard() {

		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(
						getCurrentFocus().getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {

		}
	}



	/**
	 * Unregisters from EventBus, cancels requests tied to this activity and leaves the stack
	 * before the framework teardown.
	 */
	@Override
	protected void onDestroy() {
		
		EventBus.getInstance().unregister(this);
		RequestManager.getInstance().cancelRequests(this);
		activityStack.removeActivity(this);// 从activity栈中移除当前activity
		super.onDestroy();
	}

	/**
	 * processValue and this activity go to BackgroundTask, which reports back through
	 * onImageLoadResult because this is set as its listener; the task runs with this as its only
	 * Context parameter.
	 */
	public void runAsyncTask(String processValue) throws FileNotFoundException {
		BackgroundTask task = new BackgroundTask(processValue, this);
		task.setListener(this);
		task.execute(new Context[]{this});
	}
	/**
	 * 打开无宠物的宠物主页
	 */
	public void openPetInfoWithoutPet() {
		Intent intent=new Intent(this,PetInfoActivity.class);
		intent.putExtra("notpet", "yes");
		startActivity(intent);
	}
	/**
	 * Listeners are notified after super.onPause and MobclickAgent.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
		if(lifecycleListeners.size()>0){
			for(LifecycleListener listener :lifecycleListeners){
				listener.onActivityPause();
			}
		}
	}
	/**
	 * Marks this screen as current before anything else, so getCurrentActivity callers such as
	 * createSlidingImage see the visible screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		activityStack.setCurrentActivity(this);
		MobclickAgent.onResume(this);
		if(lifecycleListeners.size()>0){
			for(LifecycleListener listener :lifecycleListeners){
				listener.onActivityResume();
			}
		}
		// When the "inviteBox" config value is 1 and the screen is neither LoginActivity nor one
		// named "LoginMActivity", the invite dialog appears once and the flag is reset to 0, so
		// later resumes skip it.
		if (ConfigManager.getInstance().getInt("inviteBox") == 1&&(!this.getClass().getSimpleName().equals(LoginActivity.class.getSimpleName())&&(!this.getClass().getSimpleName().equals("LoginMActivity")))) {
			showInviteDialog();
			ConfigManager.getInstance().putInt("inviteBox", 0);
		}}

	/**
	 * 是否已经登录
	 * 
	 * @return boolean
	 */
	public boolean isUserLoggedIn() {

		UserManager um = UserManager.getInstance();
		return um.getUser() != null;
	}

	/**
	 * 是否已经完善用户信息
	 * 
	 * @return boolean
	 */
	public boolean hasUserInfo() {
		UserManager um = UserManager.getInstance();
		return um.getUserInfo() != null;
	}

	/**
	 * 当前用户是否有宠物
	 */
	public boolean hasPet() {
		return UserManager.getInstance().getCurrentPet() != null;
	}

	/**
	 * 隐藏键盘
	 * 
	 * @param v
	 */
	public void hideKeyWord(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	/**
	 * Empty hook for subclasses.
	 */
	public void showKeyWordAfterActivityInit(View v) {
	}

	/**
	 * 提示添加宠物
	 */
	public void showAddPetDialog() {

		setResultCallback(new PetCheckCallback(this) );
		showAlertDialog(false, "提示", "您还没有宠物哦，是否马上去添加宠物", true,null,true);

	}

	/**
	 * 获得手机设备型号
	 * 
	 * @return
	 */
	public String getDeviceModel() {
		return Build.MODEL;
	}

	public void onDataLoaded() {
	}

	public void onDataRefresh() {
	}

	/**
	 * 邀请码弹出框
	 */
	public void showInviteDialog() {
		inviteDialog = new AlertDialog.Builder(BaseActivity.this).create();
		inviteDialog.show();
		inviteDialog.getWindow().setContentView(
				R.layout.layout_write_invate_alert);
	
		inviteDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		final EditText nickEdt = (EditText) inviteDialog.getWindow()
				.findViewById(R.id.nick);
		final EditText inviteEdt = (EditText) inviteDialog.getWindow()
				.findViewById(R.id.invite);
		TextView titleTV = (TextView) inviteDialog.getWindow().findViewById(R.id.title);
		titleTV.setText("提示");
		Button button = (Button) inviteDialog.getWindow().findViewById(
				R.id.enter);

		button.setOnClickListener(new InviteSubmitListener(this,nickEdt,inviteEdt));
		Button cannelBtn = (Button) inviteDialog.getWindow().findViewById(
				R.id.cancle);

		cannelBtn.setOnClickListener(new InviteCancelListener(this));
	}

	private BitmapUtils bitmapUtils;

	/**
	 * Fetched lazily from ImageLoader on first use and cached afterwards.
	 */
	public BitmapUtils getBitmapUtils() {
		if (bitmapUtils == null) {
			bitmapUtils = ImageLoader.getInstance().getBitmapUtils();
		}
		return bitmapUtils;
	}

	/**
	 * Each setContentView variant re-runs injection so that annotated fields bind to the new view
	 * tree.
	 */
	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		ViewUtils.inject(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		ViewUtils.inject(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		ViewUtils.inject(this);
	}

	public void setAbContentView(View view) {
		this.contentLayout.removeAllViews();
		contentLayout.addView(view, fullLayoutParams);
		ViewUtils.inject(this); // 注入view和事件
	}

}
