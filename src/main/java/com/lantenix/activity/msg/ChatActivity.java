/*
 * Chat screen for one session whose id has the form type_targetId. It loads stored messages page
 * by page from the local database and shows them in a RecyclerView with time separator rows, then
 * appends messages the user sends or that arrive as events. mDatas is the row list shared with
 * MsgChatAdapter; a spacer row from addLastDriver stays last, so new rows go in at size-1 and
 * older history goes in at index 0. Text and location go straight through IMConnection, pictures
 * are uploaded first and then sent, and each outgoing message is saved to DB_Chat and DB_Message.
 * Otto events deliver incoming messages, group changes and picked locations; a message for another
 * session only raises a short banner, and tapping it switches this screen to that session.
 */
package com.lantenix.activity.msg;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.BigImgBrowserActivity;
import com.lantenix.activity.MapBaiDuActivity;
import com.lantenix.activity.interpret.LoctionActivity;
import com.lantenix.activity.interpret.MultiImageActivity;
import com.lantenix.adapter.msg.MsgChatAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.ActionSheetEntity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.enums.Enum_MsgChat;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.bean.msg.MD_MsgRecive;
import com.lantenix.db.table.DB_Chat;
import com.lantenix.db.table.DB_ChatImpl;
import com.lantenix.db.table.DB_Message;
import com.lantenix.db.table.DB_MessageImpl;
import com.lantenix.im.IMConnection;
import com.lantenix.im.IMRoom;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.ChatApi;
import com.lantenix.net.request.FriendApi;
import com.lantenix.ottoevent.LocationSelectEvent;
import com.lantenix.ottoevent.msg.MsgChatReciveEvent;
import com.lantenix.ottoevent.msg.MsgGroupAddUserEvent;
import com.lantenix.ottoevent.msg.MsgGroupChangeEvent;
import com.lantenix.ottoevent.msg.MsgGroupDelUserEvent;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.ActionSheet;
import com.lantenix.view.ActionSheet.OnActionSheetSelected;
import com.lantenix.view.lantenix.msg.MsgChatSendView;
import com.lantenix.view.lantenix.widget.BtnSideView;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.refreshheaders.MsgChatHistoryHeader;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatActivity extends BaseActivity
{
	@Bind(R.id.listView)
	ExRecyclerView	listView;
	@Bind(R.id.layout_sendview)
	MsgChatSendView	layout_sendview;
	@Bind(R.id.ptr_frame)
	PtrCustomFrameLayout	ptr_frame;
	@Bind(R.id.layout_side)
	View	layout_side;
	@Bind(R.id.btn_side)
	BtnSideView btn_side;

	@Bind(R.id.txt_alert)
	TextView txt_alert;
	
	/**
	 * Session id as type_targetId: split("_")[0] selects the branch ("1" treats [1] as the other
	 * user's uid, any other value takes the group branch) and [1] is the target id for database
	 * queries. A null value or one without an underscore makes those splits throw.
	 */
	String session_id = "";
	/**
	 * Rows shown by the adapter, oldest at the top; the driver row from addLastDriver is kept
	 * last, so bottom inserts use mDatas.size()-1.
	 */
	ArrayList<BaseBean>	mDatas		= new ArrayList<BaseBean>();
	MsgChatAdapter		adapter;
	/**
	 * Main-thread handler used only to schedule runnable, which hides the new-message banner.
	 */
	private Handler	handler = new Handler();
	/**
	 * Dateline of the latest separator added for rows at the bottom; it is seeded from the first
	 * message processed while it is still "0", and recalIsAddTimeLine compares new datelines
	 * against it.
	 */
	private String	maxTime	= "0";
	/**
	 * Dateline of the last separator inserted while loading history; "0" means none yet, which
	 * forces a separator for the first message loaded.
	 */
	private String	lasttime	= "0";
	/**
	 * Paging state for queryNativeData: page is the next page to load and rises by one after each
	 * non-null result, limit is the page size, and maxId stays -1 until the first loaded page
	 * fixes it to that page's highest message id.
	 */
	int page = 1;
	int limit = 20;
	long maxId = -1;
	
	/**
	 * Hides the banner; onOttoReciveMsg posts it 7000 ms after the latest message for another
	 * session.
	 */
	private Runnable runnable = new Runnable()
	{
		public void run()
		{
			txt_alert.setVisibility(View.GONE);
		}
	};

	/**
	 * Appends the bottom spacer row (height 15, bgColor); every later bottom insert goes before
	 * it. Every row built in this class carries the same type count, END-1.
	 */
	private void addLastDriver()
	{
		MD_Driver driver = new MD_Driver();
		driver.setHeight(15);
		driver.setColor(R.color.bgColor);
		driver.setDataCellType(Enum_MsgChat.MSG_CHAT_CELL_DRIVER.ordinal());
		driver.setDataTypeCount(Enum_MsgChat.END.ordinal() - 1);
		mDatas.add(driver);
	}

	/**
	 * Asks the server for the relation between the current user and other_uid. The side bar with
	 * the friend button is shown only when rlstatus is neither 1 nor 2; on failure nothing happens
	 * and the bar stays hidden.
	 */
	private void checkSideRlstatus(final String other_uid)
	{
		FriendApi.getRelationStatus(getActivity(),
				XUserMannager.getInstance().getUserInfo().getUid(),
				other_uid,
				new JsonResponseListener()
		{
			@Override
			public void didSuccess(String url, JSONObject json)
			{
				JSONObject data = json.getJSONObject("data");
				int rlstatus = data.getIntValue("rlstatus");

				if (rlstatus != 2 && rlstatus != 1)
				{
					btn_side.initData(rlstatus, other_uid);
					showSideLayout();
				}
			}

			@Override
			public void didFail(String url, String errorCode)
			{
			}
		}).execute();
	}

	/**
	 * Slides layout_side up by 70dp over 500 ms after startDelay ms, then sets it GONE when the
	 * animation ends. Each call creates and starts a new animator.
	 */
	final void hideSideLayout(int startDelay)
	{
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layout_side, "translationY", new float[] { 0f, -ViewUtil.dip2px(getActivity(), 70) });
		objectAnimator.setStartDelay(startDelay);
		objectAnimator.setDuration(500);
		objectAnimator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				layout_side.setVisibility(View.GONE);
			}
		});

		objectAnimator.start();
	}

	/**
	 * Resets paging and the banner, reads the name and session_id extras, and sets up the header
	 * for the session type. It then clears the chat's unread count, opens the IM room and loads
	 * the first page. It is also run to switch sessions from the banner; callers clear mDatas
	 * first, since init appends a new spacer row.
	 */
	final void init()
	{
		page = 1;
		limit = 20;
		maxId = -1;
		txt_alert.setVisibility(View.GONE);

		setTabTitleTxt(getIntent().getStringExtra("name"));

		session_id = getIntent().getStringExtra("session_id");

		String type = session_id.split("_")[0];

		// Type "1" hides the header button and lets the relation check decide on the side bar.
		// Other types get a details button that opens GroupInfoActivity with request code 2; an OK
		// result from it finishes this screen.
		if ("1".equals(type))
		{
			btn_right_image.setVisibility(View.GONE);
			getBtn_right().setText("");
			checkSideRlstatus(session_id.split("_")[1]);
		}
		else
		{
			setTabRightBtnTxt("详情");
			setRightOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
					intent.putExtra("session_id", session_id);
					startActivityForResult(intent, 2);
				}
			});
		}

		// An existing chat row is marked read and given the current display name; when no row
		// exists, nothing is written until a message is sent.
		DB_Chat chat = DB_ChatImpl.queryByTarId(session_id.split("_")[1], IMConnection.getInstance().getUserId());
		if (chat != null)
		{
			chat.setUnread(0);
			chat.setShow_name(getIntent().getStringExtra("name"));
			DB_ChatImpl.saveOrUpdate(chat);
		}

		// Opens the room for this session; onDestroy exits it.
		IMRoom.getInstance().openRoom(session_id, session_id.split("_")[0]);

		// The spacer must exist before the first page loads, so that history rows inserted at
		// index 0 land above it.
		addLastDriver();
		
		queryNativeData();
	}

	/**
	 * Loads the next page of stored messages for this session and current user and prepends them,
	 * so each pull-to-refresh reveals older history. A null list only ends the refresh and leaves
	 * page unchanged.
	 */
	final void queryNativeData()
	{
		List<DB_Message> list = DB_MessageImpl.queryByTarId(session_id.split("_")[1],
				IMConnection.getInstance().getUserId(), 
				maxId,page,limit);

		if (list == null)
		{
			ptr_frame.refreshComplete();
			return;
		}

		// Highest id in this page. It becomes maxId only on the first successful load, so every
		// later page is queried with that same maxId.
		long tempMaxId = -1;
		
		for (DB_Message message : list)
		{
			if(message.getId()>tempMaxId)
				tempMaxId = message.getId();
			
			if ("0".equals(maxTime))
				maxTime = message.getDateline();

			MD_MsgRecive msgRecive = new MD_MsgRecive();
			msgRecive.setSession_id(session_id);
			msgRecive.setFrom_uid(message.getOther_uid());
			msgRecive.setMessage_content(message.getMessage_content());
			msgRecive.setMessage_type(message.getMessage_type());
			msgRecive.setDateline(message.getDateline());

			// The cell type is picked from message_type using the left-side variants; tips rows
			// get the tips cell.
			if (message.getMessage_type().equals("text"))
				msgRecive.setDataCellType(Enum_MsgChat.MSG_CHAT_LEFT_TEXT.ordinal());

			if (message.getMessage_type().equals("pic"))
				msgRecive.setDataCellType(Enum_MsgChat.MSG_CHAT_LEFT_IMG.ordinal());

			if (message.getMessage_type().equals("location"))
				msgRecive.setDataCellType(Enum_MsgChat.MSG_CHAT_LEFT_LOCATION.ordinal());

			// The else binds to the inner if. Tips rows stop here; message_obj 2 takes the other
			// party's avatar and name. Any other value is this user's own message, which gets the
			// current user's profile, the cell type shifted one ordinal up and the stored send
			// state.
			if (message.getMessage_type().equals("tips"))
				msgRecive.setDataCellType(Enum_MsgChat.MSG_CHAT_TIPS.ordinal());
			else
				// 对方
				if (message.getMessage_obj() == 2)
				{
					msgRecive.setAvatar(message.getOther_avatar());
					msgRecive.setNickname(message.getOther_name());
				}
			else
			// 我方
			{
				msgRecive.setAvatar(XUserMannager.getInstance().getUserInfo().getAvatar());
				msgRecive.setNickname(XUserMannager.getInstance().getUserInfo().getNickname());
				msgRecive.setDataCellType(msgRecive.getDataCellType() + 1);
				msgRecive.setSendState(message.getSend_state());
			}

			msgRecive.setDataTypeCount(Enum_MsgChat.END.ordinal() - 1);
			// Inserting at 0 places each message above the rows already shown, while the driver
			// stays last.
			mDatas.add(0, msgRecive);

			if (!StrUtil.isEmpty(message.getDateline()))
			{
				// A separator goes above the message when the message is more than 60 s older than
				// the last separator, or when there is no separator yet. Example: lasttime 1000
				// and dateline 930 give 70 > 60, so a separator is inserted and lasttime becomes
				// 930; dateline 960 gives 40 and adds none.
				if ((Long.parseLong(lasttime) - Long.parseLong(message.getDateline())) > 60 || "0".equals(lasttime))
				{
					BaseBean timeData = new BaseBean();
					timeData.setDataTag(message.getDateline());
					timeData.setDataCellType(Enum_MsgChat.MSG_CHAT_TIME.ordinal());
					timeData.setDataTypeCount(Enum_MsgChat.END.ordinal() - 1);
					// Inserted at 0 after the message, so the separator sits directly above it.
					mDatas.add(0, timeData);
					lasttime = message.getDateline();
				}
			}
		}
		
		if(maxId==-1)
			maxId = tempMaxId;

		ptr_frame.refreshComplete();
		adapter.notifyDataSetChanged();
		
		// The first page scrolls to the bottom row. Later pages scroll to position list.size(),
		// which counts messages only, so separators added by this page shift the row that ends up
		// in view.
		if(page==1)
			listView.scrollToPosition(mDatas.size()-1);
		else
			listView.scrollToPosition(list.size());
		
		page++;
	}

	/**
	 * Separator check for a row about to be appended at the bottom; the insert position
	 * mDatas.size()-1 keeps the separator above the driver.
	 */
	private void recalIsAddTimeLine(String dateline)
	{
		recalIsAddTimeLine(dateline, mDatas.size()-1);
	}

	/**
	 * Inserts a separator at position when dateline is more than 60 s after maxTime, then moves
	 * maxTime to dateline. Empty values or a gap of 60 s or less add nothing. Example: maxTime
	 * 1000 and dateline 1075 give 75 > 60, so a separator is added and maxTime becomes 1075; a
	 * later 1100 gives 25 and adds none. Both strings must parse as long.
	 */
	private void recalIsAddTimeLine(String dateline, int position)
	{
		if (!StrUtil.isEmpty(dateline))// 当前不为空
		{
			if (!StrUtil.isEmpty(maxTime))// 队列最高值不为空
			{
				// 时间间隔大于60秒显示时间
				if ((Long.parseLong(dateline) - Long.parseLong(maxTime)) > 60)
				{
					BaseBean timeData = new BaseBean();
					timeData.setDataTag(dateline);
					timeData.setDataCellType(Enum_MsgChat.MSG_CHAT_TIME.ordinal());
					timeData.setDataTypeCount(Enum_MsgChat.END.ordinal() - 1);
					mDatas.add(position, timeData);
					maxTime = dateline;
				}
			}
		}
	}

	/**
	 * Appends a tips row for a group event, preceded by a separator when the gap calls for one,
	 * then scrolls to the bottom.
	 */
	private void recalTipsData(String content, String dateline)
	{
		MD_MsgRecive msgRecive = new MD_MsgRecive();
		msgRecive.setSession_id(session_id);
		msgRecive.setMessage_type("tips");
		msgRecive.setMessage_content(content);
		msgRecive.setDataCellType(Enum_MsgChat.MSG_CHAT_TIPS.ordinal());
		msgRecive.setDataTypeCount(Enum_MsgChat.END.ordinal() - 1);
		recalIsAddTimeLine(dateline);
		// Added after recalIsAddTimeLine, whose separator also went in at size-1, so the separator
		// ends up directly above the tips row.
		mDatas.add(mDatas.size()-1, msgRecive);
		adapter.notifyDataSetChanged();
		listView.scrollToPosition(mDatas.size()-1);
	}

	/**
	 * Sends a text or location message (retries reuse it too) over IMConnection and shows it at
	 * the bottom with send state 1 or 0 from the send result, then saves it. The row is added even
	 * when the send fails, which is what lets the user retry it from the item sheet.
	 */
	final void sendMessage(String type, String content)
	{
		// Unix time in seconds, the same unit as the stored datelines and the 60 s separator rule.
		String dateline = (int) (System.currentTimeMillis() / 1000) + "";

		HashMap<String, String> messageTmp = new HashMap<String, String>();
		messageTmp.put("message_type", type);
		messageTmp.put("message_content", content);
		messageTmp.put("session_id", session_id);

		boolean isSuccessSend = IMConnection.getInstance().send("chat_message", messageTmp);

		MD_MsgRecive msgRecive = new MD_MsgRecive();
		msgRecive.setSendState(isSuccessSend ? 1 : 0);
		msgRecive.setSession_id(session_id);
		msgRecive.setAvatar(XUserMannager.getInstance().getUserInfo().getAvatar());
		msgRecive.setMessage_type(type);
		msgRecive.setMessage_content(content);

		// Own messages use right-side cells; a type other than these three leaves the cell type
		// unset here.
		if (type.equals("text"))
			msgRecive.setDataCellType(Enum_MsgChat.MSG_CHAT_RIGHT_TEXT.ordinal());

		if (type.equals("location"))
			msgRecive.setDataCellType(Enum_MsgChat.MSG_CHAT_RIGHT_LOCATION.ordinal());

		if (type.equals("pic"))
			msgRecive.setDataCellType(Enum_MsgChat.MSG_CHAT_RIGHT_IMG.ordinal());

		msgRecive.setDataTypeCount(Enum_MsgChat.END.ordinal() - 1);
		msgRecive.setDateline(dateline);

		// Separator first, then the message at size-1, so both sit above the driver in that order.
		recalIsAddTimeLine(dateline);

		mDatas.add(mDatas.size()-1, msgRecive);
		adapter.notifyDataSetChanged();
		listView.scrollToPosition(mDatas.size()-1);
		
		
		// Saved after the UI update; the chat summary and the message row are written on every
		// send.
		updateDBChatAndDBMessage(msgRecive);
	}

	/**
	 * Shows the friend side bar: it slides down from -70dp over 500 ms and a hide is queued for
	 * 8000 ms later. A completed add or delete in btn_side queues another hide after 100 ms.
	 */
	final void showSideLayout()
	{
		layout_side.setVisibility(View.VISIBLE);
		// Black overlay at alpha 190 of 255.
		layout_side.setBackgroundColor(Color.argb(190, 0, 0, 0));
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layout_side, "translationY", new float[] { -ViewUtil.dip2px(getActivity(), 70), 0f });
		objectAnimator.setDuration(500);
		objectAnimator.start();

		hideSideLayout(8000);

		btn_side.setOnAddOrDelFriendListener(new BtnSideView.onAddOrDelfriendListener()
		{
			@Override
			public void onDelFriendComplete(int rlstatus)
			{
				layout_side.clearAnimation();
				hideSideLayout(100);
			}

			@Override
			public void onAddFriendComplete(int rlstatus)
			{
				layout_side.clearAnimation();
				hideSideLayout(100);
			}
		});
	}

	/**
	 * Writes one outgoing message to DB_Message and refreshes the session's DB_Chat summary
	 * (avatar list, name, last word, unread 0, dateline). Names and avatars are read from the
	 * intent extras, so those extras must belong to the current session. message_obj 1 marks the
	 * row as this user's, which queryNativeData reads back as the own side because it is not 2.
	 */
	final void updateDBChatAndDBMessage(MD_MsgRecive msgRecive)
	{
		DB_Message message = new DB_Message();
		DB_Chat chat = DB_ChatImpl.queryByTarId(msgRecive.getSession_id().split("_")[1],
				IMConnection.getInstance().getUserId());

		// A new chat row takes its type from the session prefix; the message type is also set only
		// in this case.
		if (chat == null)
		{
			chat = new DB_Chat();
			chat.setType(msgRecive.getSession_id().split("_")[0]);
			message.setType(msgRecive.getSession_id().split("_")[0]);
		}

		//字段赋值
		if (chat.getType().equals("1"))
		{
			List<String> avatarList = new ArrayList<String>();
			avatarList.add(getIntent().getStringExtra("avatar"));

			chat.setAvatar_list(JSON.toJSONString(avatarList));
			chat.setShow_name(getIntent().getStringExtra("name"));

			message.setOther_avatar(getIntent().getStringExtra("avatar"));
			message.setOther_uid(msgRecive.getSession_id().split("_")[1]);
			message.setOther_name(getIntent().getStringExtra("name"));
		}
		else
		{
			chat.setAvatar_list(getIntent().getStringExtra("avatar_list"));
			chat.setShow_name(getIntent().getStringExtra("name"));

			message.setAvatar_list(getIntent().getStringExtra("avatar_list"));
			message.setGroup_name(getIntent().getStringExtra("name"));
		}

		chat.setTar_id(msgRecive.getSession_id().split("_")[1]);
		message.setTar_id(msgRecive.getSession_id().split("_")[1]);
		message.setMessage_type(msgRecive.getMessage_type());
		message.setMessage_content(msgRecive.getMessage_content());
		message.setMessage_obj(1);
		message.setSend_state(msgRecive.getSendState());

		// The last word is the text itself, or a fixed notice for pic and location; other types
		// leave it unchanged.
		if (msgRecive.getMessage_type().equals("text"))
			chat.setLast_word(msgRecive.getMessage_content());

		if (msgRecive.getMessage_type().equals("pic"))
			chat.setLast_word("您发送了一张图片");

		if (msgRecive.getMessage_type().equals("location"))
			chat.setLast_word("您发送了一条地理位置");

		chat.setUnread(0);
		chat.setDateline(msgRecive.getDateline());
		chat.setMy_uid(IMConnection.getInstance().getUserId());

		message.setDateline(msgRecive.getDateline());
		message.setMy_uid(IMConnection.getInstance().getUserId());

		DB_ChatImpl.saveOrUpdate(chat);
		DB_MessageImpl.saveOrUpdate(message);
	}
	
	/**
	 * Updates the title and the name extra, so later database writes use the new group name; empty
	 * names are ignored.
	 */
	private void updateGroupName(String name)
	{
		if (!StrUtil.isEmpty(name))
		{
			getIntent().putExtra("name", name);
			setTabTitleTxt(name);
		}
	}
	
	/**
	 * Uploads the local image and, on success, sends the pic message with the returned url over
	 * IMConnection. position is the row index taken when the upload started, and the callbacks
	 * update that row as is. Failure or an empty url sets send state 0, and both outcomes save the
	 * message.
	 */
	private void uploadPic(final String localPath,final int position,final MD_MsgRecive msgRecive)
	{
		ChatApi.sendPhoto(getActivity(),localPath, new UploadCallback()
		{
			@Override
			public void uploadFail(CookieRequest request, JSONObject json)
			{
				msgRecive.setSendState(0);
				adapter.notifyItemChanged(position);
				
				updateDBChatAndDBMessage(msgRecive);
			}
			
			@Override
			public void uploadProgress(String fuid, CookieRequest request, final long progress, final long total)
			{
				 // Progress arrives off the UI thread, so the view work is posted to it.
				 runOnUiThread(new Runnable() 
				 {
					 public void run()
					 {
						 // Percent done, truncated: 512 of 2048 bytes gives 25.
						 final int tempProgress = (int)(((float)progress/(float)total)*100);
						 AppLogUtil.logI("上传百分比"+tempProgress+"position======"+position);
						 msgRecive.setUploadProgress(tempProgress);
						 // Only the label of a row currently on screen is changed, without
						 // rebinding; for an off-screen row (null holder) the progress stays in
						 // msgRecive alone.
						 RecyclerView.ViewHolder viewHolder = listView.findViewHolderForLayoutPosition(position);
						 
						 if(viewHolder!=null){
							 TextView textUploadText = (TextView)viewHolder.itemView.findViewById(R.id.txt_imgstate);
							 if(textUploadText!=null){
								 textUploadText.setText("上传中"+tempProgress+"%");
							 }
							 
						 }
					 }
				 });
			}
			
			@Override
			public void uploadSucess(CookieRequest request, JSONObject json)
			{
				JSONObject data = json.getJSONObject("data");
				String url = data.getString("pic");
				// The content JSON built in sendPic already holds size; only pic is filled in
				// before sending.
				JSONObject content = JSON.parseObject(msgRecive.getMessage_content());
				
				if(!StrUtil.isEmpty(url)){
					content.put("pic",url);
					
					HashMap<String, String> messageTmp = new HashMap<String, String>();
					messageTmp.put("message_type", "pic");
					messageTmp.put("message_content", content.toString());
					messageTmp.put("session_id", session_id);
					
					boolean isSend = IMConnection.getInstance().send("chat_message", messageTmp);
					msgRecive.setSendState(isSend?1:0);
					msgRecive.setMessage_content(content.toString());
					adapter.notifyItemChanged(position);
				}else{
					msgRecive.setSendState(0);
					adapter.notifyItemChanged(position);
				}
				
				updateDBChatAndDBMessage(msgRecive);
			}
			public void allUploadComplate(int allPicNum){};
			
		}).execute();
	}
	
	/**
	 * Adds an image row at the bottom for the local file and uploads it.
	 */
	private void sendPic(String path)
	{
		final MD_MsgRecive msgRecive = new MD_MsgRecive();
		msgRecive.setSession_id(session_id);
		msgRecive.setAvatar(XUserMannager.getInstance().getUserInfo().getAvatar());
		msgRecive.setMessage_type("pic");
		msgRecive.setDataCellType(Enum_MsgChat.MSG_CHAT_RIGHT_IMG.ordinal());
		msgRecive.setDataTypeCount(Enum_MsgChat.END.ordinal() - 1);
		
		String	dateline = (int) (System.currentTimeMillis() / 1000)+"";
		msgRecive.setDateline(dateline);
		
		// inJustDecodeBounds reads only the image dimensions, without loading pixels, to fill size
		// as widthXheight, for example 1080X1920. pic stays empty until the upload returns a url.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		JSONObject obj = new JSONObject();
		obj.put("size", options.outWidth+"X"+options.outHeight);
		obj.put("pic", "");
		msgRecive.setMessage_content(obj.toString());
		// Kept so a retry from the failure sheet can upload the same file again.
		msgRecive.setLocalPath(path);
		
		recalIsAddTimeLine(dateline);//时间效验
		mDatas.add(mDatas.size()-1, msgRecive);
		adapter.notifyDataSetChanged();
		
		listView.scrollToPosition(mDatas.size()-1);
		
		// indexOf finds the row just added, at size-2 here, which is the position the upload
		// callbacks will update.
		uploadPic(path, mDatas.indexOf(msgRecive), msgRecive);
	}

	/**
	 * Request 1 is the image picker started from the send view, and only the first path in urls is
	 * sent. Request 2 is GroupInfoActivity, where an OK result closes this chat. Any other result
	 * is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode == RESULT_OK)
		{
			if(requestCode == 1 && data!=null)
			{
				ArrayList<String> pathList = data.getStringArrayListExtra("urls");
				
				if(pathList!=null && !pathList.isEmpty())
				{
					sendPic(pathList.get(0));
				}
				
				return;
			}
			
			if (requestCode == 2)
			{
				finish();
				return;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setLyContentByLayoutId(this, R.layout.activity_chat);
		// Registering before the login check keeps the unregister in onDestroy balanced on the
		// early-finish path too.
		BusProvider.getInstance().register(this);
		
		// Without a login the activity finishes before any view setup or init.
		if(!XUserMannager.getInstance().isLogin(getActivity(), true))
			finish();
		else
		{
			adapter = new MsgChatAdapter(getActivity(), mDatas);
			listView.setAdapter(adapter);
			listView.setLayoutManager(
				new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
			
			MsgChatHistoryHeader postRushHeader = new MsgChatHistoryHeader(this);
			ptr_frame.setHeaderView(postRushHeader);
			ptr_frame.addPtrUIHandler(postRushHeader);
			// A pull is allowed only when listView is scrolled to its top, and each pull loads the
			// next older page.
			ptr_frame.setPtrHandler(new PtrHandler()
			{
				@Override
				public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
				{
					return  PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
				}
				
				@Override
				public void onRefreshBegin(PtrFrameLayout frame)
				{
					queryNativeData();
				}
			});
			
			// Text is sent at once. pic opens the image picker with request code 1; location opens
			// LoctionActivity without a result, and onOttoLocation sends whatever
			// LocationSelectEvent arrives.
			layout_sendview.setiSendDelegate(new MsgChatSendView.ISendDelegate()
			{
				@Override
				public void send(String type, String content, Object obj)
				{
					if(type.equals("text"))
						sendMessage(type, content);
					
					if(type.equals("pic"))
					{
						Intent i = new Intent(getActivity(),MultiImageActivity.class);
						i.putExtra("pageType", Enum_PageType.OTHER.ordinal());
						i.putExtra("select_count_mode",0);
						startActivityForResult(i,1);
					}
					
					if(type.equals("location"))
					{
						Intent i = new Intent(getActivity(), LoctionActivity.class);
						startActivity(i);
					}
				}
			});
			
			init();
			
			// Tapping the banner switches the screen to the session of the message stored in its
			// tag: rows are cleared, the intent extras rewritten and init run again. Without a
			// tag, the current session reloads from scratch.
			txt_alert.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					mDatas.clear();
					
					MD_MsgRecive msgRecive = (MD_MsgRecive) txt_alert.getTag();
					if(msgRecive!=null)
					{
						getIntent().putExtra("session_id", msgRecive.getSession_id());
						
						if(msgRecive.getSession_id().split("_")[0].equals("1"))
						{
							getIntent().putExtra("name", msgRecive.getNickname());
							getIntent().putExtra("avatar", msgRecive.getAvatar());
						}
						else
						{
							getIntent().putExtra("name", msgRecive.getGroup_name());
							getIntent().putExtra("avatar_list", JSON.toJSONString(msgRecive.getAvatar_list()));
						}
					}
					init();
				}
			});
			
			adapter.setOnItemClickListener(new OnItemClickListener()
			{
				@Override
				public void onItemClick(final AdapterView<?> parent, View view, final int position, long id)
				{
					// position indexes mDatas directly, so adapter positions must match list
					// indexes.
					final BaseBean baseBean = mDatas.get(position);
					
					//重试或删除提示
					if(baseBean.getDataCellType()==Enum_MsgChat.MSG_CHAT_RIGHT_IMG.ordinal()
							|| baseBean.getDataCellType()==Enum_MsgChat.MSG_CHAT_RIGHT_LOCATION.ordinal()
							||baseBean.getDataCellType()==Enum_MsgChat.MSG_CHAT_RIGHT_TEXT.ordinal())
					{
						final MD_MsgRecive recive = (MD_MsgRecive) baseBean;
						
						if(recive.getSendState() == 0)
						{
							ArrayList<ActionSheetEntity> datas = new ArrayList<ActionSheetEntity>();
							final ActionSheetEntity item1  = new ActionSheetEntity(0, "重新发送");
							final ActionSheetEntity item2 =  new ActionSheetEntity(1, "删除这条");
							
							datas.add(item1);
							datas.add(item2);
							
							ActionSheet.showSheet(getActivity(),
									new OnActionSheetSelected() 
							{
								@Override
								public void onClick(int whichButton) 
								{
									// -1 means no option was picked, and nothing changes.
									if(whichButton==-1)
										return;
									
									// Both options first delete the stored message, matched by
									// target id, user, content and dateline.
									DB_MessageImpl.delOne(recive.getSession_id().split("_")[1], 
											IMConnection.getInstance().getUserId(), 
											recive.getMessage_content(), 
											recive.getDateline());
									
									// A time separator directly above the failed row is removed
									// together with it.
									if(position-1>=0)
									{
										BaseBean lastBaseBean = mDatas.get(position-1);
										if(lastBaseBean.getDataCellType() == Enum_MsgChat.MSG_CHAT_TIME.ordinal())
											mDatas.remove(lastBaseBean);
									}
									
									mDatas.remove(baseBean);
									// Retry re-uploads a pic that has a local file but never got a
									// url; anything else is resent through sendMessage with its
									// stored content. Either way a new row is appended at the
									// bottom.
									if(whichButton == 0){
										if("pic".equals(recive.getMessage_type()) && !StrUtil.isEmpty(recive.getLocalPath())
												&& StrUtil.isEmpty(JSON.parseObject(recive.getMessage_content()).getString("pic")))
											sendPic(recive.getLocalPath());
										else
											sendMessage(recive.getMessage_type(), recive.getMessage_content());
									}
									// Delete only needs a refresh; on the retry path, sendMessage
									// or sendPic refreshes the list.
									if(whichButton == 1){
										adapter.notifyDataSetChanged();
									}
									
								}
							},
							new OnCancelListener() 
							{
								@Override
								public void onCancel(DialogInterface dialog) 
								{
									
								}
							},
							datas)
							.show();
							return;
						}
					}
					
					//位置
					if(baseBean.getDataCellType()==Enum_MsgChat.MSG_CHAT_LEFT_LOCATION.ordinal()
							|| baseBean.getDataCellType()==Enum_MsgChat.MSG_CHAT_RIGHT_LOCATION.ordinal())
					{
						// Location rows open the map screen with lat and lng taken from the
						// content JSON.
						MD_MsgRecive msgRecive = (MD_MsgRecive) baseBean;
						JSONObject content = JSON.parseObject(msgRecive.getMessage_content());
						
						Intent i = new Intent(getActivity(), MapBaiDuActivity.class);
						i.putExtra("lat", content.getString("lat"));
						i.putExtra("lng", content.getString("lng"));
						startActivity(i);
					}
					
					//图片
					if(baseBean.getDataCellType()==Enum_MsgChat.MSG_CHAT_LEFT_IMG.ordinal()
							||baseBean.getDataCellType()==Enum_MsgChat.MSG_CHAT_RIGHT_IMG.ordinal())
					{
						// Image rows open the image browser with a one-photo list built from the
						// content's pic url and size.
						MD_MsgRecive msgRecive = (MD_MsgRecive) baseBean;
						JSONObject content = JSON.parseObject(msgRecive.getMessage_content());
						String	url = content.getString("pic");
						
						ArrayList<MD_Photo> photos = new ArrayList<MD_Photo>();
						MD_Photo photo = new MD_Photo();
						photo.setSize(content.getString("size"));
						photo.setUrl(url);
						photos.add(photo);
						Intent i = new Intent(getActivity(), BigImgBrowserActivity.class);
						i.putExtra("chooseUrl", photo.getUrl());
						i.putExtra("json", JSON.toJSONString(photos));
						startActivity(i);
					}
				}
			});
		}
	}
	
	/**
	 * Leaves the room opened in init and stops Otto delivery to this activity.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		IMRoom.getInstance().exitRoom();
		BusProvider.getInstance().unregister(this);
	}
	
	/**
	 * Each group event applies only to the open session: it updates the title and name extra, then
	 * adds a tips row with the event's content and dateline.
	 */
	@Subscribe 
	public void onOttoAddGroupUser(MsgGroupAddUserEvent msgChangeGroupInfo) 
	{
		if(session_id.equals(msgChangeGroupInfo.getMd_msgGroupAddUser().getSession_id()))
		{
			updateGroupName(msgChangeGroupInfo.getMd_msgGroupAddUser().getGroup_name());
			recalTipsData(msgChangeGroupInfo.getMd_msgGroupAddUser().getMessage_content(), 
					msgChangeGroupInfo.getMd_msgGroupAddUser().getDateline());
		}
	}
	
	@Subscribe 
	public void onOttoDelGroupUser(MsgGroupDelUserEvent msgChangeGroupInfo) 
	{
		if(session_id.equals(msgChangeGroupInfo.getMd_msgGroupAddUser().getSession_id()))
		{
			updateGroupName(msgChangeGroupInfo.getMd_msgGroupAddUser().getGroup_name());
			recalTipsData(msgChangeGroupInfo.getMd_msgGroupAddUser().getMessage_content(), 
					msgChangeGroupInfo.getMd_msgGroupAddUser().getDateline());
		}
	}
	
	@Subscribe 
	public void onOttoGroupInfoChange(MsgGroupChangeEvent msgChangeGroupInfo) 
	{
		if(session_id.equals(msgChangeGroupInfo.getGroupChange().getSession_id()))
		{
			updateGroupName(msgChangeGroupInfo.getGroupChange().getGroup_name());
			recalTipsData(msgChangeGroupInfo.getGroupChange().getMessage_content(), 
					msgChangeGroupInfo.getGroupChange().getDateline());
		}
	}

	/**
	 * Sends the picked location as a JSON string holding lat, lng and name.
	 */
	@Subscribe 
	public void onOttoLocation(LocationSelectEvent locationSelectEvent) 
	{
		JSONObject obj = new JSONObject();
		obj.put("lat", locationSelectEvent.getLat());
		obj.put("lng",locationSelectEvent.getLng());
		obj.put("name", locationSelectEvent.getName());
		
		sendMessage("location", obj.toString());
	}

	/**
	 * Messages for this session from another user are appended with left-side cells, and this
	 * user's own echoes are dropped. Messages for other sessions only show the banner.
	 */
	@Subscribe 
	public void onOttoReciveMsg(MsgChatReciveEvent message) 
	{
		if(message.getMsgRecive()!=null)
		{
			if(message.getMsgRecive().getSession_id().equals(session_id))
			{
				if(!message.getMsgRecive().getFrom_uid().equals(IMConnection.getInstance().getUserId()))
				{
					if(message.getMsgRecive().getMessage_type().equals("text"))
						message.getMsgRecive().setDataCellType(Enum_MsgChat.MSG_CHAT_LEFT_TEXT.ordinal());
					
					if(message.getMsgRecive().getMessage_type().equals("pic"))
						message.getMsgRecive().setDataCellType(Enum_MsgChat.MSG_CHAT_LEFT_IMG.ordinal());
					
					if(message.getMsgRecive().getMessage_type().equals("location"))
						message.getMsgRecive().setDataCellType(Enum_MsgChat.MSG_CHAT_LEFT_LOCATION.ordinal());
					
					message.getMsgRecive().setDataTypeCount(Enum_MsgChat.END.ordinal() - 1);
					// Separator check before the append, as in sendMessage.
					recalIsAddTimeLine(message.getMsgRecive().getDateline());
					
					mDatas.add(mDatas.size()-1,message.getMsgRecive());//添加最新
					listView.scrollToPosition(mDatas.size()-1);
					adapter.notifyDataSetChanged();
				}
			}
			else
			{
				// The banner text is nickname:content for text and other types, or a fixed notice
				// for pic and location. The message is kept as the tag for the banner's click
				// handler.
				txt_alert.setVisibility(View.VISIBLE);
				String tips = message.getMsgRecive().getMessage_content();
				
				if(message.getMsgRecive().getMessage_type().equals("text"))
					tips = message.getMsgRecive().getMessage_content();
				
				if(message.getMsgRecive().getMessage_type().equals("pic"))
					tips = "发送给您一张图片";
				
				if(message.getMsgRecive().getMessage_type().equals("location"))
					tips = "发送给您一条地理位置";
				
				txt_alert.setText(message.getMsgRecive().getNickname()+":"+tips);
				txt_alert.setTag(message.getMsgRecive());
				
				// Removing the pending hide first restarts the 7000 ms countdown for each new
				// banner message.
				handler.removeCallbacks(runnable);
				handler.postDelayed(runnable, 7000);
			}
		}
	}
	
}
