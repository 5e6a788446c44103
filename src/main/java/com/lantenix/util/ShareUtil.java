/*
 * Shares a web page through ShareSDK. share shows a ShareSheet of platform names, and when one is
 * picked, shareDan builds the parameters for that platform and sends them. A loading dialog stays
 * up until the platform listener reports error, completion or cancel; each of these dismisses it
 * and shows a toast. Only completion goes on to start the intent named by event.
 */
package com.lantenix.util;

import android.app.Dialog;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.CCLoadDialog;
import com.lantenix.view.ShareSheet;

import java.util.HashMap;

public class ShareUtil {
	public static void share(final Context context, final String content, final String title, final String img, final String url, String shareTypes, final String event)
	{
		String shareItems = shareTypes;
		// A blank list falls back to the four default platforms, separated by commas.
		if (StrUtil.isEmpty(shareTypes)) {
			shareItems = "QQ,Wechat,SinaWeibo,WechatMoments";
		}
        Dialog shareDialog = ShareSheet.showShare(context, shareItems, new ShareSheet.OnShareSheetSelected() {
            
            @Override
            public void onClick(String name) {
            	shareDan(context, content, title, img, url, name, event);
            }
        });
        shareDialog.show();
	}
	
	public static void shareDan(final Context context, final String content, final String title, final String img, String url ,final String platformName, final String event)
	{
		final CCLoadDialog loadDialog = new CCLoadDialog(context, "正在加载...");
		loadDialog.show();
		
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setTitleUrl(url);
		
		// platformName must be non-null. The two WeChat targets take the link through setUrl;
		// every other platform gets a site name and site URL instead.
		boolean isShareWei = platformName.equals(WechatMoments.NAME) || platformName.equals(Wechat.NAME);
		
		if (isShareWei) {
			sp.setUrl(url);
		}
		else {
			sp.setSite("骨头宠物社交");
			sp.setSiteUrl(url);
		}
		
		
		sp.setText(content);
		sp.setShareType(Platform.SHARE_WEBPAGE);
		// A blank image URL is left unset rather than passed as empty.
		if (!StrUtil.isEmpty(img)) {
			sp.setImageUrl(img);
		}
		
		Platform platform = ShareSDK.getPlatform(context, platformName);
		platform.SSOSetting(false);
		platform.setPlatformActionListener(new PlatformActionListener() {
			
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				loadDialog.dismiss();
				ToastUtil.getInstance().showToast(context, "分享失败");
			}
			
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
				loadDialog.dismiss();
				ToastUtil.getInstance().showToast(context, "分享成功");
				// The event string is handed to IntentUtil only after a successful share.
				IntentUtil.starIntent(context, event);
			}
			
			@Override
			public void onCancel(Platform platform, int action) {
				loadDialog.dismiss();
				ToastUtil.getInstance().showToast(context, "分享取消");
			}
		});
		platform.share(sp);
	}
}
