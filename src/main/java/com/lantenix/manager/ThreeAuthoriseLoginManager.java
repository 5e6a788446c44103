/*
 * Starts a third-party sign-in through ShareSDK and relays the platform's answer to a
 * LoginMessageHandler. authorize must run before any callback, because it sets type and creates
 * the loading dialog that onCancel and onError dismiss. The platform then calls back on this
 * object, and only user-info actions are forwarded: as message codes 2, 3 or 4, with the platform
 * name and result attached on success. A single instance is shared through a lazily loaded holder
 * class.
 */
package com.lantenix.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lantenix.activity.login.LoginActivity;
import com.lantenix.interfase.OnAuthorizeLoginListener;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.sharesdk.CustomShareFieldsPage;
import com.lantenix.view.CCLoadDialog;

import java.util.HashMap;

public class ThreeAuthoriseLoginManager implements PlatformActionListener {
	/**
	 * Handler() binds to the Looper of the thread that builds this object, which is the thread of
	 * the first getInstance call.
	 */
	private Handler handler = new LoginMessageHandler(this); 
    
	CCLoadDialog loadDialog ;
	static final int MSG_AUTH_CANCEL = 2;  
    static final int MSG_AUTH_ERROR= 3;  
    static final int MSG_AUTH_COMPLETE = 4;  
    String type;
    
    ThreeAuthoriseLoginManager(){}
    
    public static ThreeAuthoriseLoginManager getInstance(){
    	return ThreeAuthoriseLoginHolder.instance;
    }
    
    
    public void authorize(Platform plat , String type,Context mContext) {
        if (plat == null) {
            return;
        }
        
        // A platform that is still authorized is only logged out here; a later call made with no
        // valid authorization is the one that opens sign-in.
        if(plat.isAuthValid()){
        	plat.removeAccount(true);
        }else{
        	loadDialog =  new CCLoadDialog(LoginActivity.getInstanse(), "正在加载中...");
        	loadDialog.show();
        	
        	this.type = type;
        	
            boolean SSOTurnon = CustomShareFieldsPage.getBoolean("enableSSO", true);
            plat.SSOSetting(!SSOTurnon);
            plat.setPlatformActionListener(this);
            plat.SSOSetting(false);

            plat.showUser(null);
        }
    }
    
    
    @Override
    public void onCancel(Platform plat, int action) {
        loadDialog.dismiss();
    	if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);  
        }
    }

    
    @Override
    public void onComplete(Platform plat, int action,  
            HashMap<String, Object> res) { 
    	// Results for any other action are dropped; showUser reports its result as
    	// ACTION_USER_INFOR.
    	if (action == Platform.ACTION_USER_INFOR) {  
            Message msg = new Message();  
            msg.what = MSG_AUTH_COMPLETE;  
            msg.obj = new Object[] {plat.getName(), res};  
            handler.sendMessage(msg);  
        }
    }
    
    
    @Override
    public void onError(Platform plat, int action, Throwable t) {  
    	AppLogUtil.log_i(ThreeAuthoriseLoginManager.class.getSimpleName(), "action:"+action);
    	loadDialog.dismiss();
    	if (action == Platform.ACTION_USER_INFOR) {  
            handler.sendEmptyMessage(MSG_AUTH_ERROR);  
        }
        t.printStackTrace();
    }  
    
    
    private OnAuthorizeLoginListener signupListener; 
    public void setSignupListener(OnAuthorizeLoginListener listener) {  
        this.signupListener = listener;  
    }

	private static class ThreeAuthoriseLoginHolder{
		static ThreeAuthoriseLoginManager instance = new ThreeAuthoriseLoginManager(); 
		
		private ThreeAuthoriseLoginHolder(){}
	}
}
