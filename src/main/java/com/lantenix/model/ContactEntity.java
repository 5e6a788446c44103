/*
 * Public field holder for a phone contact with a selection flag.
 */
package com.lantenix.model;

import android.net.Uri;

public class ContactEntity {
	
	public boolean isChoose;
	public String id;
	public String mobilephone;
	public String name;
	public Uri uri;
}
