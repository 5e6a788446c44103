/*
 * Keeps one chat-group row per conversation, holding the latest message summary and separate
 * unread counters for text and audio. insertChatGroupToDB is the write path: it derives a
 * conversation key from a message, creates or updates the group, then saves the message through
 * DBMessageHelper with the group id attached. The read methods sum or list these counters and fall
 * back to null or 0 on DbException.
 */
package com.lantenix.db;

import com.lantenix.db.model.DBChatGroup;
import com.lantenix.db.model.DBMessage;
import com.lantenix.manager.ChatSessionManager;
import com.lantenix.util.Logger;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 即时通讯数据库帮助类
 *
 */
public class DBChatGroupHelper extends BaseDBHelper{
	
	/**删除聊天组列表*/
	public static void delAll() {
		try {
			// The condition id >= 0 matches every row with a non-negative id, which empties the
			// table.
			dbUtils.delete(DBChatGroup.class, WhereBuilder.b("id", ">=", 0));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取未读总数
	 */
	public static int getAllNoReadNum() {
	    // Adds both counters of every group; an empty table or a database error gives 0.
	    int num = 0;
	    try {
	        List<DBChatGroup> chatGroups = dbUtils.findAll(DBChatGroup.class);
	        if (chatGroups != null && !chatGroups.isEmpty()) {
	            for (DBChatGroup entity : chatGroups) {
	                num += entity.getNoReadNumAudio();
	                num += entity.getNoReadNumText();
	            }
	        }
	    } catch (DbException e) {
	        e.printStackTrace();
	    }
	    return num;
	}
	
	/**
	 * 获取ChatGroup列表
	 */
	public static List<DBChatGroup> getChatGroupList() {
	    List<DBChatGroup> chatGroups = null;
	    try {
	        // Ordered on timeminitus with the library's descending flag set; returns null if the
	        // query fails.
	        chatGroups = dbUtils.findAll(Selector.from(DBChatGroup.class).orderBy("timeminitus", true));
	    } catch (DbException e) {
	        e.printStackTrace();
	    }
	    
	    return chatGroups;
	}
	
	
	public static DBChatGroup insertChatGroupToDB(DBMessage entity) {
		DBChatGroup chatGroup = null;
        try {
            // 获取填充参数
            String fromName = entity.getFromId().substring(0, entity.getFromId().indexOf('@'));
            String toName = entity.getToId().substring(0, entity.getToId().indexOf('@'));
            String fromAndTo = "";

            // Both directions of one conversation get the same key. An outgoing message (isCome 0)
            // from u1@h to u2@h gives "u1u2", and a reply (isCome not 0) from u2@h to u1@h gives
            // toName+fromName, which is also "u1u2".
            if (entity.getIsCome() == 0)
                fromAndTo = fromName + toName;
            else
                fromAndTo = toName + fromName;

            // 尝试更新
            DBChatGroup existsChatGroup = dbUtils.findFirst(Selector.from(DBChatGroup.class).where(
                    WhereBuilder.b("fromAndTo", "=", fromAndTo)));
            if (existsChatGroup == null) {
                // 创建ChatGroup
                DBChatGroup addGroup = new DBChatGroup();
                addGroup.setBody(entity.getBody());
                addGroup.setTimeminitus(entity.getTimeminitus());
                addGroup.setFromId(entity.getFromId());
                addGroup.setToId(entity.getToId());
                addGroup.setFilePath(entity.getFilePath());
                addGroup.setFromAndTo(fromAndTo);
                addGroup.setIsCome(entity.getIsCome());
                addGroup.setType(entity.getType());
                // A new group starts with one unread message, counted as text for type 1 and as
                // audio for any other type.
                if (entity.getType() == 1)
                    addGroup.setNoReadNumText(1);
                else
                    addGroup.setNoReadNumAudio(1);

                // 保存到数据库
                dbUtils.save(addGroup);

                // 保存消息到数据库
                chatGroup = dbUtils.findFirst(Selector.from(DBChatGroup.class).where(
                        WhereBuilder.b("fromAndTo", "=", fromAndTo)));
                // The group is read back by its key after saving, so the stored row's id can be
                // copied into the message's groupId before the message is saved.
                if (chatGroup != null) {
                    entity.setGroupId(chatGroup.getId());
                    DBMessageHelper.insertMessageToDB(entity);
                }
            } else {
                // While this group is the open session, text adds no unread count and only type 2
                // raises the audio counter. Otherwise, type 1 raises the text counter and every
                // other type raises the audio counter.
                if (ChatSessionManager.getInstance().currentGroupId == existsChatGroup.getId()) {
                    if (entity.getType() == 2)
                        existsChatGroup.setNoReadNumAudio(existsChatGroup.getNoReadNumAudio() + 1);
                } else {
                    if (entity.getType() == 1)
                        existsChatGroup.setNoReadNumText(existsChatGroup.getNoReadNumText() + 1);
                    else
                        existsChatGroup.setNoReadNumAudio(existsChatGroup.getNoReadNumAudio() + 1);
                }
                existsChatGroup.setBody(entity.getBody());
                existsChatGroup.setType(entity.getType());
                existsChatGroup.setIsCome(entity.getIsCome());
                existsChatGroup.setTimeminitus(entity.getTimeminitus());
                dbUtils.update(existsChatGroup);
                
                // 保存消息到数据库
                chatGroup = dbUtils.findFirst(Selector.from(DBChatGroup.class).where(
                        WhereBuilder.b("fromAndTo", "=", fromAndTo)));
                if (chatGroup != null) {
                    entity.setGroupId(chatGroup.getId());
                    DBMessageHelper.insertMessageToDB(entity);
                }
            }            
        } catch (DbException e) {
            // On DbException only a log line is written, and the method returns whatever chatGroup
            // held: null if the failure came before the read-back.
            Logger.log("保存到数据库DBMessage 失败  ： %s", entity);
        }
        
        return chatGroup;
		
	}
	
	/**
	 * 更新ITemItem阅读状态
	 */
	public static void updateTextMessageToReadNum(int groupId, int readNum, int type) {
	    try {
            DBChatGroup group = dbUtils.findById(DBChatGroup.class, groupId);
            if (group != null) {
                // Sets the counter to readNum rather than adding to it. Type 1 targets text and
                // type 2 targets audio; any other type rewrites the row unchanged, and a missing
                // group is ignored.
                if (type==1) {
                    group.setNoReadNumText(readNum);
                } 
                if (type==2) {
                    group.setNoReadNumAudio(readNum);
                }
                
                dbUtils.update(group);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * 获取指定groupId的未读消息数(text/audio)
	 */
	public static int getNoReadNumByGroupId(int groupId) {
	    // Returns the group's text plus audio unread counts, or 0 when the group is missing or the
	    // lookup fails.
	    int num = 0;
	    try {
            DBChatGroup group = dbUtils.findById(DBChatGroup.class, groupId);
            if (group != null) {
                num += group.getNoReadNumText();
                num += group.getNoReadNumAudio();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
	    return num;
	}
	
}
