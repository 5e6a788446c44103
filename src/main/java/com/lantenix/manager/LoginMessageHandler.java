/*
 * Handles the sign-in outcomes that ThreeAuthoriseLoginManager posts: cancel and error show a
 * toast over LoginActivity, and complete turns the platform's stored credentials into a
 * third-party login request. On complete, the platform named in the message is looked up in
 * ShareSDK, and its DB supplies the uid, token and expiry values. These are packed into one string
 * for LoginApi.threeLogin. The same values go to a LoginResponseListener, which needs them when
 * the server has no linked user.
 */
package com.lantenix.manager;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.lantenix.LanteNixApplication;
import com.lantenix.R;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.net.request.LoginApi;

/**
 * Runs sign-in results on the handler's thread; the cases are ThreeAuthoriseLoginManager's
 * MSG_AUTH_* messages.
 */
class LoginMessageHandler extends Handler {
	
	final ThreeAuthoriseLoginManager manager;

	LoginMessageHandler(ThreeAuthoriseLoginManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every message hides the dialog first; the complete case shows it again while the login
		// request runs.
		if(manager.loadDialog!=null){
			manager.loadDialog.dismiss();
		}
		
		switch(msg.what) {
	        case ThreeAuthoriseLoginManager.MSG_AUTH_CANCEL: { // 取消
	            Toast.makeText(LoginActivity.getInstanse(), R.string.auth_cancel, Toast.LENGTH_SHORT).show();
	        } break;
	        case ThreeAuthoriseLoginManager.MSG_AUTH_ERROR: { // 失败
	        	Toast.makeText(LoginActivity.getInstanse(), R.string.auth_error, Toast.LENGTH_SHORT).show();
	        } break;
	        case ThreeAuthoriseLoginManager.MSG_AUTH_COMPLETE: { // 成功
	        	Toast.makeText(LoginActivity.getInstanse(), R.string.auth_complete, Toast.LENGTH_SHORT).show();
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
	            String refresh_token = String.valueOf(platDB.getExpiresTime());
	            
	            // Builds a comma-separated key:value string; with uid u1, token t, expiresIn 7200
	            // and expiry time 123 it becomes uid:u1,token:t,expires_in:7200,refresh_token:123.
	            StringBuffer sb = new StringBuffer();
				sb.append("uid:").append(uid).append(",");
				sb.append("token:").append(accessToken).append(",");
				sb.append("expires_in:").append(expiresIn).append(",");
				sb.append("refresh_token:").append(refresh_token);
				
				LoginApi.threeLogin(LanteNixApplication.getAppContext(),
						manager.type, sb.toString(),"1",new LoginResponseListener(this, uid, accessToken, expiresIn, refresh_token, platName)).execute();
	        }break;
	        default:
	            break;
	    }
	}
}
