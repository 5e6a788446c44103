/*
 * Turns the three outcomes that ThreeAuthoriseManager posts into UI feedback and, on success, into
 * an account-binding request. Cancel and error only show a toast over the manager's Activity.
 * Complete reads the named platform's stored credentials and sends them to LoginApi.bindAccount,
 * with an AuthoriseResponseListener that finishes the flow. The manager's loadDialog, mContext and
 * type are shared state that is read on this handler's thread.
 */
package com.lantenix.manager;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.lantenix.R;
import com.lantenix.net.request.LoginApi;

/**
 * Runs bind results on the handler's thread; the cases are ThreeAuthoriseManager's MSG_AUTH_*
 * messages.
 */
class AuthoriseMessageHandler extends Handler {
	
	final ThreeAuthoriseManager manager;

	AuthoriseMessageHandler(ThreeAuthoriseManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every message hides the loading dialog first; the complete case shows it again so it
		// stays up while the bind request runs.
		if(manager.loadDialog!=null){
			manager.loadDialog.dismiss();
		}
		
		switch(msg.what) {
	        case ThreeAuthoriseManager.MSG_AUTH_CANCEL: { // 取消
	            Toast.makeText(manager.mContext, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
	        } break;
	        case ThreeAuthoriseManager.MSG_AUTH_ERROR: { // 失败
	        	Toast.makeText(manager.mContext, R.string.auth_error, Toast.LENGTH_SHORT).show();
	        } break;
	        case ThreeAuthoriseManager.MSG_AUTH_COMPLETE: { // 成功
	        	Toast.makeText(manager.mContext, R.string.auth_complete, Toast.LENGTH_SHORT).show();
	        	if(manager.loadDialog!=null){
	        		manager.loadDialog.show();
	        	}
	        	
	        	Object[] objs = (Object[]) msg.obj;  
	            String platName = (String) objs[0];
	            Platform platform = ShareSDK.getPlatform(platName);
	            PlatformDb platDB = platform.getDb();//获取数平台数据DB  
	            String accessToken = platDB.getToken();
	            String uid = platDB.getUserId();
	            long expiresIn = platDB.getExpiresIn();
	            // refresh_token holds the DB's expiry time as a decimal string, and expiresIn is
	            // also sent as a string through concatenation.
	            String refresh_token = String.valueOf(platDB.getExpiresTime());
				LoginApi.bindAccount(manager.mContext,manager.type,uid,accessToken,""+expiresIn,refresh_token,new AuthoriseResponseListener(this, platDB)).execute();

	        }break;
	        default:
	            break;
	    }
	}
}
