/*
 * Reads the address book's phone rows into ContactEntity objects and joins their numbers with a
 * separator. getContacts queries through the application context from IocContainer and sorts by
 * display name. It returns an empty list when reading contacts is not permitted. join skips
 * entries that have no number.
 */
package com.lantenix.util;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import com.lantenix.ioc.IocContainer;
import com.lantenix.model.ContactEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts with a number, and their numbers joined for a query or an SMS.
 */
public class ContactUtils {

	/** One entry per phone number in the address book (none when it cannot be read). */
	public static ArrayList<ContactEntity> getContacts() {
		ArrayList<ContactEntity> contacts = new ArrayList<ContactEntity>();
		Cursor cursor = null;
		try {
			cursor = IocContainer.getShare().getApplicationContext().getContentResolver().query(Phone.CONTENT_URI,
					new String[] { Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, Phone.DISPLAY_NAME);
			// A null cursor leaves the list empty.
			while (cursor != null && cursor.moveToNext()) {
				ContactEntity contact = new ContactEntity();
				contact.id = cursor.getString(0);
				contact.name = cursor.getString(1);
				contact.mobilephone = cursor.getString(2);
				// The contact id column serves both as the string id and, read as a long, as the
				// id appended to the contact uri. A contact with two numbers therefore yields two
				// entries with the same id and uri.
				contact.uri = ContentUris.withAppendedId(Contacts.CONTENT_URI, cursor.getLong(0));
				contacts.add(contact);
			}
		} catch (SecurityException e) {
			Logger.debug("contacts not readable: %s", e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return contacts;
	}

	/** The contacts' numbers (those they have) joined by separator. */
	public static String join(String separator, List<ContactEntity> contacts) {
		StringBuilder numbers = new StringBuilder();
		for (ContactEntity contact : contacts) {
			if (!StringUtils.isEmpty(contact.mobilephone)) {
				// The separator goes only between numbers. For example, numbers "1", "" and "3"
				// joined with "," give "1,3".
				numbers.append(numbers.length() == 0 ? "" : separator).append(contact.mobilephone);
			}
		}
		return numbers.toString();
	}
}
