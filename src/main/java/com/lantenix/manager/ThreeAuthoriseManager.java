/*
 * Starts authorization with a third-party platform so it can be bound to the current account, and
 * relays the outcome to an AuthoriseMessageHandler. authorize stores the caller's Activity, which
 * the handler uses for toasts and the bind request. When no valid authorization exists, it stores
 * type, shows a loading dialog and asks the platform for user info. ShareSDK then calls
 * onComplete, onCancel or onError, and only user-info actions become messages. The final result
 * reaches the caller through onAuthorizeListener, which must be set before the bind request
 * returns.
 */
package com.lantenix.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lantenix.interfase.OnAuthorizeListener;
import com.lantenix.view.CCLoadDialog;

import java.util.HashMap;

public class ThreeAuthoriseManager implements PlatformActionListener {
	private Handler handler = new AuthoriseMessageHandler(this); 
    
	CCLoadDialog loadDialog ;
	static final int MSG_AUTH_CANCEL = 2;  
    static final int MSG_AUTH_ERROR= 3;  
    static final int MSG_AUTH_COMPLETE = 4;  
    
    String type;
    
    Activity mContext;
    
    
    ThreeAuthoriseManager(){}
    
    public static ThreeAuthoriseManager getInstance(){
    	return ThreeAuthoriseHolder.instance;
    }
    
    public void authorize(Platform plat , String type,Activity mContext) {
    	// mContext is stored even when plat is null, so each call replaces any earlier Activity.
    	this.mContext = mContext;
    	if (plat == null) {
            return;
        }
    	
    	if(plat.isAuthValid()){
    		plat.removeAccount(true);
    	}else{
    		loadDialog =  new CCLoadDialog(mContext, "正在加载中...");
    		loadDialog.show();
    		this.type = type;
    		plat.setPlatformActionListener(this);
    		plat.SSOSetting(false);
    		plat.showUser(null);
    	}
	    
	}
    
    
    @Override
    public void onCancel(Platform plat, int action) {
        // Relies on authorize having built loadDialog in its else branch.
        loadDialog.dismiss();
    	if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);  
        }
    }

    
    @Override
    public void onComplete(Platform plat, int action,  
            HashMap<String, Object> res) { 
    	if (action == Platform.ACTION_USER_INFOR) {  
            Message msg = new Message();  
            msg.what = MSG_AUTH_COMPLETE;  
            msg.obj = new Object[] {plat.getName(), res};  
            handler.sendMessage(msg);
        }
    }
    
    
    @Override
    public void onError(Platform plat, int action, Throwable t) {  
    	loadDialog.dismiss();
    	if (action == Platform.ACTION_USER_INFOR) {  
            handler.sendEmptyMessage(MSG_AUTH_ERROR);  
        }
        t.printStackTrace();
    }  
    
    
    OnAuthorizeListener onAuthorizeListener; 
    public void setOnAuthorizeListener(OnAuthorizeListener listener) {  
        this.onAuthorizeListener = listener;  
    }

	private static class ThreeAuthoriseHolder{
		static ThreeAuthoriseManager instance = new ThreeAuthoriseManager();
		
		private ThreeAuthoriseHolder(){}
	}
}
