/*
 * Wraps device services: it reads the telephony device id, drives the soft keyboard through
 * InputMethodManager, and reads the contacts provider into MD_OSPhone entries. getOSPhones does
 * the provider work and getOSPhoneNums flattens its result into one comma-separated string. The
 * keyboard helpers each fetch the service from the caller's context and keep no state.
 */
package com.lantenix.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lantenix.bean.MD_OSPhone;
import com.lantenix.ioc.IocContainer;

import java.util.ArrayList;

public class OSInfoUtil {
	public static String getDeviceId()
	{
		// Uses the context held by IocContainer rather than a context passed by the caller.
		TelephonyManager telephonyManager =(TelephonyManager) IocContainer.getShare().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = telephonyManager.getDeviceId();
		return deviceId;
	}
	
	public static boolean getForcedShow(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// isActive() is called without a view, so the result reflects the input method state in
		// general, not a particular field.
		return imm.isActive();
	}

	public static String getOSPhoneNums(Context context) {
		ArrayList<MD_OSPhone> phones = getOSPhones(context);
		
		String osPhoneNums = "";
		
		// Each number is prefixed with a comma, e.g. "138" and "139" give ",138,139"; the leading
		// comma is dropped below, and an empty list leaves "".
		for (MD_OSPhone md_OSPhone : phones) {
			osPhoneNums += "," + md_OSPhone.getPhoneNum();
		}
		if (!osPhoneNums.isEmpty()) {
			osPhoneNums = osPhoneNums.substring(1);
		}
		return osPhoneNums;
	}

	public static ArrayList<MD_OSPhone> getOSPhones(Context context) {
		ArrayList<MD_OSPhone> phoneList = new ArrayList<MD_OSPhone>();

		ContentResolver cr = context.getContentResolver();
		// 取得电话本中开始一项的光标
		Cursor cursor = cr.query(Contacts.CONTENT_URI, null, null, null, null);
		// Indices start at 0 and are only looked up when the cursor has rows; with no rows the
		// loops never read them.
		int PHONES_PHONE_NUMBER_INDEX = 0;
		int PHONES_DISPLAY_NAME_INDEX = 0;
		int PHONES_CONTACT_ID_INDEX = 0;
		if (cursor.getCount() > 0) {
			PHONES_CONTACT_ID_INDEX = cursor.getColumnIndex(Contacts._ID);
			PHONES_DISPLAY_NAME_INDEX = cursor.getColumnIndex(Contacts.DISPLAY_NAME);
		}

		while (cursor.moveToNext()) {
			String contactId = cursor.getString(PHONES_CONTACT_ID_INDEX);
			String name = cursor.getString(PHONES_DISPLAY_NAME_INDEX);

			// A second query per contact selects the phone rows whose contact id equals this
			// contact's _ID, so a contact with no number adds nothing.
			Cursor phone = cr.query(Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
			if (phone.getCount() > 0) {
				PHONES_PHONE_NUMBER_INDEX = phone.getColumnIndex(Phone.NUMBER);
			}
			while (phone.moveToNext()) {
				// 每个号码单独一项，避免同一联系人的多个号码互相覆盖
				MD_OSPhone osPhone = new MD_OSPhone();
				osPhone.setName(name);
				String phoneNumber = phone.getString(PHONES_PHONE_NUMBER_INDEX);
				osPhone.setPhoneNum(phoneNumber);
				phoneList.add(osPhone);
			}
			// Each per-contact cursor is closed before moving on to the next contact.
			phone.close();
		}
		return phoneList;
	}

	/**
	 * 强制隐藏输入法键盘
	 * 
	 * @param context
	 * @param view
	 */
	public static void dimssForcedByView(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the keyboard regardless of how it was shown; the view only supplies the
		// window token.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 强制输入法键盘
	 * 
	 * @param context
	 */
	public static void showForced(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the current state, so calling this while the keyboard is up hides
		// it.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 强制显示
	 * 
	 * @param context
	 */
	public static void showForced(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
