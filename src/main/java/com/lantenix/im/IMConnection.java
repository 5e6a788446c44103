/*
 * Keeps one WebSocket client to the chat server and sends both incoming and outgoing traffic
 * through the command registry built in initSoket. Each incoming text frame is read as JSON, and
 * its lower-cased "cmd" chooses the handler whose parseJson receives the raw "data" string. An
 * "error" command instead shows a toast and posts MsgErrorEvent. send looks up the same registry,
 * adds uid and req_key, and serialises through that handler's toJson. The constructor runs
 * initSoket, which fills the registry before connecting because the message callback reads it.
 */
package com.lantenix.im;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.LanteNixApplication;
import com.lantenix.im.api.BaseIMApi;
import com.lantenix.im.command.IMCommandRegist;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.ottoevent.msg.MsgErrorEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ToastUtil;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketConnectionHandler;
import de.tavendo.autobahn.WebSocketException;

import java.util.HashMap;
import java.util.Random;

public class IMConnection {
	private static IMConnection instance = null;
	
	WebSocketConnection webSocket;
	IMCommandRegist imCommandRegist;//指令注册器
	
	public IMConnection(){
		initSoket();
	}
	
	
	/**
	 * 获取单一实例对象
	 */
	public static synchronized IMConnection getInstance() {
		if (instance == null) {
			instance = new IMConnection();
			
		}
		return instance;
	}
	
	/**
	 * 连接服务器（系统属性 lantenix.im 可指向另一个聊天服务器）
	 */
	public void connetServer(){
		try {
			AppLogUtil.log_i("im", "im正在链接中...");
			
			// The endpoint comes from the system property lantenix.im when it is set, with the
			// user's uid appended as a query parameter. The uid is read once per connect call.
			webSocket.connect(System.getProperty("lantenix.im", "ws://im.messenger.example:9503")+"?uid="+getUserId(), new WebSocketConnectionHandler() {
				@Override
				public void onOpen() {
					AppLogUtil.log_i("im","连接成功");
				}
				@Override
				public void onTextMessage(String payload) {
					AppLogUtil.log_i("im", "收到消息："+payload);
					// Every exception is caught here, so a malformed frame or a failing handler is
					// only printed and never leaves the callback.
					try {
						JSONObject json = JSON.parseObject(payload);
						String cmd = json.getString("cmd");
						
						if(!StrUtil.isEmpty(cmd)){
							// Commands are compared in lower case, so "ERROR" and "error" both
							// take the error branch, and the registry is queried with the
							// lower-cased form.
							cmd = cmd.toLowerCase();
							
							if("error".equals(cmd)){
								String error = json.getString("msg");
								if(!StrUtil.isEmpty(error)){
									ToastUtil.getInstance().showToast(LanteNixApplication.getInstance(), json.getString("msg"));
								}
								// The event is posted even when msg is missing, in which case it
								// carries null.
								BusProvider.getInstance().post(new MsgErrorEvent(error));
								
							}else{
								// "data" is passed on as a raw string because some handlers decode
								// an object and others decode an array.
								String data = json.getString("data");
								
								BaseIMApi api = imCommandRegist.getCommandSet().getCommandClassByCode(cmd);
								// A command with no registered handler is dropped without any log.
								if(api!=null){
									api.parseJson(data);
								}
							}
							
							
						}
						

					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}

				@Override
				public void onRawTextMessage(byte[] payload) {
					System.out.println("onRawTextMessage size="+payload.length);
					
				}

				@Override
				public void onBinaryMessage(byte[] payload) {
					AppLogUtil.log_i("im","onBinaryMessage size="+payload.length);
					
				}
	
				@Override
				public void onClose(int code, String reason) {
					AppLogUtil.log_e("im","close--->code="+code+"   "+reason);
					
				}
			});
			
		} catch (WebSocketException e) {
			e.printStackTrace();
			Log.d("IMError", e.toString());
		}
	}
	
	/**
	 * 断开链接
	 */
	public void dissConnect(){
		if(webSocket!=null&&webSocket.isConnected()){
			webSocket.disconnect();
		}
	}
	
	public String getUserId(){
		return XUserMannager.getInstance().getUserInfo().getUid();
	}
	
	/**
	 * Both objects are created only once, so repeated calls only start a new connect while the
	 * socket is down.
	 */
	public void initSoket(){
		if(imCommandRegist==null){
			imCommandRegist = new IMCommandRegist();//指令注册对象
			imCommandRegist.regist();
		}
				
		if(webSocket==null){
			webSocket =   new WebSocketConnection();
		}
		if(!webSocket.isConnected()){
			connetServer();
		}
		
	}
	
	/**
	 * 发送消息
	 */
	public boolean send(String cmd){
		return send(cmd, null);
	}
	
	/**
	 * 发送消息
	 */
	public boolean send(String cmd,HashMap<String, String> map){
		// Returns true only when the socket was connected and a handler exists for cmd. A missing
		// handler or a down socket returns false, and the down case also starts a reconnect.
		if(webSocket!=null&&webSocket.isConnected()){
			BaseIMApi api = imCommandRegist.getCommandSet().getCommandClassByCode(cmd);
			if(api!=null){
					if(webSocket!=null){
						if(webSocket.isConnected()){
							if(map==null){
								// When the caller passes a map, that map is modified in place,
								// gaining uid and req_key.
								map = new HashMap<String, String>();
							}
							map.put("uid", getUserId());
							// String concatenation appends one digit from 0 to 9 after the
							// millisecond timestamp, so 123456 with digit 3 gives "1234563".
							map.put("req_key", ""+System.currentTimeMillis()+ new Random(10).nextInt(10));
							AppLogUtil.logI("发送消息cmd=%s params=%s",cmd,api.toJson(map));
							
							// toJson writes cmd and user_auth first, so a map key with either name
							// replaces that value.
							webSocket.sendTextMessage(api.toJson(map));
						}else{
							webSocket.reconnect();
						}					
					}else{
						initSoket();
					}
					return true;
			}else{
				AppLogUtil.log_e("im","无法发送消息，找不到该指令"+cmd);
			}
		}else{
			if(webSocket!=null){
				webSocket.reconnect();
			}else{
				initSoket();
			}
			
		}		
		return false;
	}

}
