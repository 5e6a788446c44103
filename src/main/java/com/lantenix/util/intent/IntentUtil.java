/*
 * Runs an action chosen by the "msg_type" field of a JSON command string: a toast, closing the
 * activity, push, http, a bus event, sharing, a dialog, or one of two full-screen image overlays.
 * Both public starIntent overloads pass the string to analysisIntent, which parses it with
 * fastjson and tests each type in turn. The "showpic" and "showadv" overlays add a dimmed
 * full-window layout to the current activity's WindowManager, load a picture through Fresco,
 * animate it, and remove the layout when they finish. Tapping a "showadv" picture can send a
 * nested command string back through starIntent.
 */
package com.lantenix.util.intent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lantenix.interfase.DialogManagerListener;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.IntentDialogManager;
import com.lantenix.manager.XActivityManager;
import com.lantenix.ottoevent.GouMaiZanImageEvent;
import com.lantenix.ottoevent.NotifyPageChange;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ShareUtil;
import com.lantenix.util.StrUtil;

public class IntentUtil {

	 /**
	  * Does nothing when StrUtil.isEmpty reports the string empty; shareListener reaches only the
	  * dialog branch and is null when the two-argument starIntent is used.
	  */
	 private static void analysisIntent(Context context,String uri, final DialogManagerListener shareListener)
	 {

		 if(!StrUtil.isEmpty(uri))
		 {
			 // Nothing here catches exceptions from parsing, so a malformed string fails in the
			 // caller.
			 JSONObject json = JSON.parseObject(uri);

			 AppLogUtil.log_i(IntentUtil.class.getSimpleName(), "json:" + uri);

			 if(json != null){

				 String msg_type = json.getString("msg_type");

				 // The type tests are separate ifs, but msg_type can equal only one literal, so at
				 // most one branch runs; a missing msg_type matches none and the call does
				 // nothing.
				 if("toast".equals(msg_type)) {
					 IntentToastUtil.star(context, json);
				 }
				 // The command is ignored when the context is not an Activity.
				 if("close".equals(msg_type) && context instanceof Activity){

					 ((Activity)context).finish();
				 }
				 if("push".equals(msg_type)) {
					 	IntentPushUtil.star(context, json);
					 }
				 if("http".equals(msg_type)) {
					 IntentHttpUtil.star(context, json);
					 }
				// A cmd of "duihuan_notice" posts GouMaiZanImageEvent with the params string; any
				// other cmd, including a missing one, posts NotifyPageChange.
				if ("notice".equals(msg_type)) {
					String url = json.getString("cmd");
					String data = json.getString("params");
					if ("duihuan_notice".equals(url)) {
						BusProvider.getInstance().post(new GouMaiZanImageEvent(data));
					} else {
						BusProvider.getInstance().post(new NotifyPageChange(data));
					}
				}
				 if("share".equals(msg_type)) {
					 ShareUtil.share(context,
							 json.getString("share_content"),
							 json.getString("share_title"),
							 json.getString("share_img"),
							 json.getString("share_url"),
							 json.getString("share_platform"),
							 json.getString("event"));
					 }
				 if("dialog".equals(msg_type)) {
					 // The dialog manager gets the raw command string, not the parsed object.
					 IntentDialogManager.getInstance().showDialog(context,uri,shareListener);
					 }
				if("showpic".equals(msg_type)) {

					// params must carry size and screen as "WIDTHXHEIGHT" strings split on "X",
					// and time as the delay in milliseconds before the picture shrinks away.
					JSONObject params = json.getJSONObject("params");
					String size = params.getString("size");
					final String screen = params.getString("screen");
					long millis = params.getLongValue("time");

					// ratio between the width the size was designed for and the device width
					float scaleMath = Float.parseFloat((screen.split("X")[0])) / Float.parseFloat(ScreenUtil.defaultCenter().getWidth() + "");

					// The size is scaled from the design width to the device width and truncated
					// by the int cast. For example, screen "720X1280" on a device 1440 pixels wide
					// gives scaleMath 0.5, so size "300X400" becomes 600 by 800.
					int with = (int)(Integer.parseInt(size.split("X")[0]) / scaleMath);
					int height = (int)(Integer.parseInt(size.split("X")[1]) / scaleMath);

					String url = params.getString("url");
					// The overlay goes onto the window of XActivityManager's
					// getCurryRunningActivity result, not onto the context passed in.
					final Context runningActivity = XActivityManager.getInstance().getCurryRunningActivity();
					final WindowManager windowManager = (WindowManager)runningActivity.getSystemService(Context.WINDOW_SERVICE);
					final RelativeLayout layout = new RelativeLayout(runningActivity);
					layout.setBackgroundColor(Color.parseColor("#82000000"));
					final SimpleDraweeView simpleDraweeView = new SimpleDraweeView(runningActivity);
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(with, height);
					layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					layout.addView(simpleDraweeView,layoutParams);

					WindowManager.LayoutParams wmLayoutParams = new WindowManager.LayoutParams();
					// This builds a translucent application window that fills the activity; the
					// image inside is centred by the RelativeLayout rule.
					wmLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
					wmLayoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
					wmLayoutParams.format = PixelFormat.TRANSLUCENT;
					wmLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
					wmLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
					wmLayoutParams.gravity = Gravity.CENTER;

					// The dim backdrop stays hidden until Fresco delivers the image, so a slow
					// load shows nothing.
					layout.setVisibility(View.GONE);
					// The layout is attached before loading starts, so every load outcome must
					// remove it; onFailure and the animation end do this.
					windowManager.addView(layout,wmLayoutParams);
					DraweeController controller = Fresco.newDraweeControllerBuilder()
							.setUri(Uri.parse(url))
							.setControllerListener(new BaseControllerListener<ImageInfo>()
							{
								@Override
								public void onFailure(String id, Throwable throwable)
								{
									windowManager.removeView(layout);
								}

								@Override
								public void onFinalImageSet(
										String id,
										@Nullable ImageInfo imageInfo,
										@Nullable Animatable anim)
								{
									// anim is non-null only for animated images, which would
									// otherwise not play.
									if (anim != null)
									{
										anim.start();
									}

									simpleDraweeView.setScaleX(0.1f);
									simpleDraweeView.setScaleY(0.1f);

									// All five animators start together, each with the library's
									// default duration. The grow pair overshoots from 0.1 to full
									// size at once, while the shrink and fade trio waits time
									// milliseconds and then collapses the picture to nothing.
									AnimatorSet animatorSet = new AnimatorSet();

									ObjectAnimator animX1 = ObjectAnimator.ofFloat(simpleDraweeView, "scaleX", 0.1f, 1f);
									animX1.setInterpolator(new OvershootInterpolator(4));

									ObjectAnimator animY1 = ObjectAnimator.ofFloat(simpleDraweeView, "scaleY", 0.1f, 1f);
									animY1.setInterpolator(new OvershootInterpolator(4));

									ObjectAnimator animX2 = ObjectAnimator.ofFloat(simpleDraweeView, "scaleX", 1f, 0f);
									animX2.setStartDelay(millis);

									ObjectAnimator animY2 = ObjectAnimator.ofFloat(simpleDraweeView, "scaleY", 1f, 0f);
									animY2.setStartDelay(millis);

									ObjectAnimator alphaY2 = ObjectAnimator.ofFloat(simpleDraweeView, "alpha", 1f, 0f);
									alphaY2.setStartDelay(millis);

									animatorSet.play(animX1).with(animY1)
											.with(animX2).with(animY2)
											.with(alphaY2);

									// Removing the layout when the set ends dismisses the overlay
									// without any user input; this branch installs no click
									// handlers.
									animatorSet.addListener(new AnimatorListenerAdapter() {
										@Override
										public void onAnimationEnd(Animator animation) {
											windowManager.removeView(layout);
										}
									});

									layout.setVisibility(View.VISIBLE);
									animatorSet.start();

								}
							})
							.build();
					simpleDraweeView.setController(controller);
				}

				// Uses the same sizing and window setup as "showpic", but the picture stays on
				// screen until it is tapped, and tapping the picture can run a follow-up command.
				if("showadv".equals(msg_type)) {

					JSONObject params = json.getJSONObject("params");
					String size = params.getString("size");
					final String screen = params.getString("screen");
					final String event = params.getString("event");

					float scaleMath = Float.parseFloat((screen.split("X")[0])) / Float.parseFloat(ScreenUtil.defaultCenter().getWidth() + "");

					int with = (int)(Integer.parseInt(size.split("X")[0]) / scaleMath);
					int height = (int)(Integer.parseInt(size.split("X")[1]) / scaleMath);

					final String url = params.getString("url");
					final Context runningActivity = XActivityManager.getInstance().getCurryRunningActivity();
					final WindowManager windowManager = (WindowManager)runningActivity.getSystemService(Context.WINDOW_SERVICE);
					final RelativeLayout layout = new RelativeLayout(runningActivity);
					layout.setBackgroundColor(Color.parseColor("#82000000"));
					final SimpleDraweeView simpleDraweeView = new SimpleDraweeView(runningActivity);
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(with, height);
					layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					layout.addView(simpleDraweeView,layoutParams);

					WindowManager.LayoutParams wmLayoutParams = new WindowManager.LayoutParams();
					wmLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
					wmLayoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
					wmLayoutParams.format = PixelFormat.TRANSLUCENT;
					wmLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
					wmLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
					wmLayoutParams.gravity = Gravity.CENTER;

					layout.setVisibility(View.GONE);
					windowManager.addView(layout,wmLayoutParams);
					DraweeController controller = Fresco.newDraweeControllerBuilder()
							.setUri(Uri.parse(url))
							.setControllerListener(new BaseControllerListener<ImageInfo>() {

								@Override
								public void onFailure(String id, Throwable throwable) {
									windowManager.removeView(layout);
								}

								@Override
								public void onFinalImageSet(
										String id,
										@Nullable ImageInfo imageInfo,
										@Nullable Animatable anim) {
									// Only URLs ending in "gif" are animated; setOneShot makes an
									// AnimationDrawable play once rather than loop.
									if (anim != null && url.endsWith("gif")) {

										anim.start();
										Drawable drawable = simpleDraweeView.getDrawable();
										if(drawable instanceof AnimationDrawable)
										{
											((AnimationDrawable)drawable).setOneShot(true);
										}
									}

									simpleDraweeView.setScaleX(0.1f);
									simpleDraweeView.setScaleY(0.1f);

									AnimatorSet animatorSet = new AnimatorSet();

									ObjectAnimator animX1 = ObjectAnimator.ofFloat(simpleDraweeView, "scaleX", 0.1f, 1f);
									// Unlike "showpic", the grow animation runs for an explicit
									// 500 ms and there is no timed exit.
									animX1.setDuration(500);
									animX1.setInterpolator(new OvershootInterpolator(4));

									ObjectAnimator animY1 = ObjectAnimator.ofFloat(simpleDraweeView, "scaleY", 0.1f, 1f);
									animY1.setInterpolator(new OvershootInterpolator(4));
									animY1.setDuration(500);

									animatorSet.play(animX1).with(animY1);

									layout.setVisibility(View.VISIBLE);
									animatorSet.start();

									// Tapping the dimmed area outside the picture only dismisses
									// the overlay.
									layout.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											windowManager.removeView(layout);
										}
									});

									// Tapping the picture dismisses the overlay, then runs event
									// as a fresh command string against whatever activity is
									// current, with no dialog listener.
									simpleDraweeView.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											windowManager.removeView(layout);
											if(!StrUtil.isEmpty(event)){
												IntentUtil.starIntent(XActivityManager.getInstance().getCurryRunningActivity(), event);
											}

										}
									});
								}
							})
							.build();


					simpleDraweeView.setController(controller);
					}
				 }
			 }
		 }

	 /**
	  * Delegates with a null listener, so a "dialog" command reaches IntentDialogManager without a
	  * callback.
	  */
	 public static void starIntent(Context activity, String uri)
	 {
		 analysisIntent(activity,uri,null);
	 }

	 /**
	  * Use this overload when a "dialog" command needs to report back through shareListener.
	  */
	 public static void starIntent(Context activity, String uri, DialogManagerListener shareListener)
	 {
		 analysisIntent(activity,uri,shareListener);
	 }


	}
