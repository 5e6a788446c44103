/*
 * Marks a list slot as a group title or an item, with its section and position.
 */
package com.lantenix.model.my;

public class Header {

	public int position;
	public int section;
	public boolean isHeader;//是否为组标题
	
	/**
	 * Takes the flag first, then section, then position.
	 */
	public Header(boolean isHeader,int section,int position){
		this.section=section;
		this.position=position;
		this.isHeader=isHeader;
	}
	
}
