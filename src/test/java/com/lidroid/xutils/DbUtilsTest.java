/*
 * Runs xUtils DbUtils against a Robolectric application database named test.db. It saves the app's
 * row classes and reads them back with Selector and WhereBuilder queries. Each test instance
 * creates its own DbUtils in a field, and the first test expects ids to start at 1 in save order.
 */
package com.lidroid.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lantenix.db.model.DBChatGroup;
import com.lantenix.db.model.DBOfflineQueue;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The queries that the app's db helpers run, over the app's row classes. */
@RunWith(RobolectricTestRunner.class)
public class DbUtilsTest {

	private final DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication(), "test.db");

	/**
	 * Saves one offline-queue row with the given user, type and pid, and returns the saved object.
	 */
	private DBOfflineQueue queue(String uid, String type, String pid) throws Exception {
		DBOfflineQueue q = new DBOfflineQueue();
		q.setUid(uid);
		q.setType(type);
		q.setPid(pid);
		db.save(q);
		return q;
	}

	@Test
	public void selectsByTermsNewestFirst() throws Exception {
		queue("u1", DBOfflineQueue.HTTP_TYPE_PHOTO, "p1");
		queue("u2", DBOfflineQueue.HTTP_TYPE_PHOTO, "p1");
		queue("u1", DBOfflineQueue.HTTP_TYPE_STORY, "p1");
		queue("u1", DBOfflineQueue.HTTP_TYPE_PHOTO, "p2");

		List<DBOfflineQueue> rows = db.findAll(Selector.from(DBOfflineQueue.class).where("uid", "=", "u1").orderBy("id", true));
		assertEquals(3, rows.size());
		// Ordering by id descending puts the fourth saved row, u1's p2 photo, first.
		assertEquals(4, rows.get(0).getId());
		assertEquals("p2", rows.get(0).getPid());
		List<DBOfflineQueue> photos = db.findAll(Selector.from(DBOfflineQueue.class)
				.where("type", "=", DBOfflineQueue.HTTP_TYPE_PHOTO).and("pid", "=", "p1"));
		assertEquals(2, photos.size());
		// limit(1) caps the result at one row even though four exist.
		assertEquals(1, db.findAll(Selector.from(DBOfflineQueue.class).orderBy("id", true).limit(1)).size());
	}

	@Test
	public void updatesAndDeletesRowsOfInheritedColumns() throws Exception {
		DBChatGroup group = new DBChatGroup();
		group.setFromAndTo("a_b");
		db.save(group);
		DBChatGroup saved = db.findFirst(Selector.from(DBChatGroup.class).where(WhereBuilder.b("fromAndTo", "=", "a_b")));
		saved.setNoReadNumText(3);
		db.update(saved);
		assertEquals(3, db.findById(DBChatGroup.class, saved.getId()).getNoReadNumText());
		saved.setNoReadNumAudio(2);
		// This update form picks the rows to write by a where clause on fromAndTo.
		db.update(saved, WhereBuilder.b("fromAndTo", "=", "a_b"));
		DBChatGroup read = db.findById(DBChatGroup.class, saved.getId());
		assertEquals(2, read.getNoReadNumAudio());
		// A field left unchanged must read back equal to the in-memory value.
		assertEquals(saved.getTimeminitus(), read.getTimeminitus());

		// id >= 0 matches every row, so the table ends empty.
		db.delete(DBChatGroup.class, WhereBuilder.b("id", ">=", 0));
		assertNull(db.findById(DBChatGroup.class, saved.getId()));
		assertEquals(0, db.findAll(DBChatGroup.class).size());
	}
}
