/*
 * Holds a breed entry as three private text fields with plain getters and setters on top of
 * BaseEntity.
 */
package com.lantenix.model.my;

import com.lantenix.model.BaseEntity;

public class BreedEntity extends BaseEntity{
	
	/**
	 * All start as null; no setter validates or trims its argument.
	 */
	private String ptid;
	private String ptkey;
	private String ptname;
	

	public String getPtid() {
		return ptid;
	}

	public String getPtkey() {
		return ptkey;
	}

	public String getPtname() {
		return ptname;
	}

	public void setPtid(String ptid) {
		this.ptid = ptid;
	}

	public void setPtkey(String ptkey) {
		this.ptkey = ptkey;
	}

	public void setPtname(String ptname) {
		this.ptname = ptname;
	}
}
