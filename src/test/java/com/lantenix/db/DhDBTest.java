/*
 * Saves three Item rows through DhDB and checks four things. The generated key is written back
 * into the saved object. Conditions that use ':' plus a field or column name select rows. A second
 * save of the same object updates it instead of adding a row. A conditional delete leaves only the
 * row that does not match.
 */
package com.lantenix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lantenix.db.ann.Column;
import com.lantenix.db.ann.Entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Draft rows: saved rows get their id, ":field" conditions select by column, deletes remove. */
@RunWith(RobolectricTestRunner.class)
public class DhDBTest {

	@Entity(table = "image")
	public static class Item {
		@Column(pk = true)
		long id;
		long oid;
		@Column(name = "upload_state")
		int uploadState;
	}

	private static Item item(long oid, int state) {
		Item item = new Item();
		item.oid = oid;
		item.uploadState = state;
		return item;
	}

	@Test
	public void savesQueriesAndDeletesByFieldConditions() {
		DhDB db = new DhDB();
		Item a = item(7, 4);
		db.save(a);
		db.save(item(7, 1));
		db.save(item(8, 4));
		assertTrue(a.id > 0);

		List<Item> done = db.queryList(Item.class, ":oid=? and :upload_state==?", 7, 4);
		assertEquals(1, done.size());
		assertEquals(a.id, done.get(0).id);
		// The condition uses the field name uploadState instead of the column name, and still
		// matches both oid 7 rows.
		assertEquals(2, db.queryList(Item.class, ":oid=? and :uploadState != 9", 7).size());

		a.uploadState = 1;
		db.save(a);
		assertEquals(1, db.load(Item.class, a.id).uploadState);

		db.delete(Item.class, ":oid=?", 7);
		assertNull(db.load(Item.class, a.id));
		assertEquals(1, db.queryList(Item.class, null).size());
	}
}
