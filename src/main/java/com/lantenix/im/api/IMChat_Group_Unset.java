/*
 * Handles group_unsetgroup. It tells subscribers which group was dissolved and by whom, and when
 * that uid is the current user it removes the group's chat entry and messages from the local
 * tables.
 */
package com.lantenix.im.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.db.table.DB_ChatImpl;
import com.lantenix.db.table.DB_MessageImpl;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.ottoevent.msg.MsgChatGroupUnsetEvent;
import com.lantenix.util.StrUtil;

/** 解散群
 * group_unsetgroup
 *
 */
public class IMChat_Group_Unset extends BaseIMApi {
	public IMChat_Group_Unset() {
		super("group_unsetgroup");
	}
	@Override
	public void parseJson(String json) {
		// A null data string makes jso null and the next line throws, which IMConnection's catch
		// absorbs.
		JSONObject jso = JSON.parseObject(json);
		String group_id = jso.getString("group_id");
		String uid = jso.getString("uid");
		// The event is posted for any uid, before the local deletion.
		if(!StrUtil.isEmpty(group_id)){
				MsgChatGroupUnsetEvent event = new MsgChatGroupUnsetEvent();
				event.setGroup_id(group_id);
				event.setUid(uid);
				BusProvider.getInstance().post(event);
			// Local rows are deleted only when the reported uid is the current user.
			if (XUserMannager.getInstance().checkIsMe(uid)){
				DB_ChatImpl.delOne(group_id,XUserMannager.getInstance().getUserInfo().getUid());
				DB_MessageImpl.delByTarIdAndUserId(group_id,XUserMannager.getInstance().getUserInfo().getUid());

			}
		}
	}

}
