/*
 * Describes one background template built from a JSON object. The constructor also checks whether
 * the banner file already exists in the download directory. Values read with optString and optInt
 * fall back to "" and 0 when a key is missing, so a partial JSON object still builds an instance.
 * The isSave flag records the file check made at construction time only and is not refreshed
 * later.
 */
package com.lantenix.model.my;

import com.lantenix.util.AuthUtils;
import com.lantenix.util.FileUtils;

import java.io.File;

import org.json.JSONObject;

public class BackgroundEntity {
	
	private String ctype;
	private String ctypename;
	
	private String templet_id;
	private String templet_name;
	private String banner;
	private int isuse;
	private boolean isSave;

	/**
	 * Leaves every field null, or 0 and false for the primitives; no file check is made, so isSave
	 * stays false.
	 */
	public BackgroundEntity() {
	}

	/**
	 * ctype and ctypename come from the caller, not from obj, so one category's label can be
	 * shared across every template parsed from it.
	 */
	public BackgroundEntity(JSONObject obj,String ctype,String ctypename) {
		this.ctype=ctype;
		this.ctypename=ctypename;
		this.templet_id = obj.optString("templet_id");
		this.templet_name = obj.optString("templet_name");
		this.banner = obj.optString("banner");
		this.isuse = obj.optInt("isuse");
		
		// The local path is the download directory joined directly to the file name taken from
		// banner. For example, if the directory is "/sd/dl/" and the name is "a.jpg", the file
		// looked for is "/sd/dl/a.jpg".
		String saveFile=FileUtils.getDownloadDir()+AuthUtils.getFileName(banner);
		File file=new File(saveFile);
		if(file.exists()){
			isSave=true;
		}else{
			isSave=false;
		}
	}

	public String getBanner() {
		return banner;
	}

	public String getCtype() {
		return ctype;
	}

	public String getCtypename() {
		return ctypename;
	}
	
	public int getIsuse() {
		return isuse;
	}

	public String getTemplet_id() {
		return templet_id;
	}

	public String getTemplet_name() {
		return templet_name;
	}
	
	public boolean isSave() {
		return isSave;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setCtype(String ctype) {
		this.ctype = ctype;
	}

	public void setCtypename(String ctypename) {
		this.ctypename = ctypename;
	}

	public void setIsuse(int isuse) {
		this.isuse = isuse;
	}

	/**
	 * Lets a caller update the flag after a download, since it is otherwise set only once in the
	 * constructor.
	 */
	public void setSave(boolean isSave) {
		this.isSave = isSave;
	}

	public void setTemplet_id(String templet_id) {
		this.templet_id = templet_id;
	}

	public void setTemplet_name(String templet_name) {
		this.templet_name = templet_name;
	}

}
