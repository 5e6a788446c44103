/*
 * Holds a nearby camp activity with its name, id, title and a list of MD_CampBean, and can turn
 * that list into a JSON array string.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MD_NearByCamp  extends BaseBean{
	private String activity_name;
	private int id;
	private List<MD_CampBean> list;
	private String title;
	
	public String getActivity_name() {
		return activity_name;
	}
	/**
	 * getId and setId override the BaseBean versions and use this class's own id field.
	 */
	@Override
	public int getId() {
		return id;
	}
	public List<MD_CampBean> getList() {
		return list;
	}
	/**
	 * Builds one JSON object per camp holding only address, lat and lng, in list order; a null or
	 * empty list yields an empty string rather than "[]", while two camps yield a two-element
	 * array.
	 */
	public String getListStr() throws JSONException {
		String str = "";
		if (list==null||list.isEmpty()) {
			return str;
		}
		JSONArray array=new JSONArray();
		for (MD_CampBean bean : list) {
			JSONObject json=new JSONObject();
			json.put("address", bean.getAddress());
			json.put("lat", bean.getLat());
			json.put("lng", bean.getLng());
			array.put(json);
		}
		str=array.toString();
		return str;
	}
	public String getTitle() {
		return title;
	}
	public void setActivity_name(String activity_name) {
		this.activity_name = activity_name;
	}
	@Override
	public void setId(int id) {
		this.id = id;
	}
	public void setList(List<MD_CampBean> list) {
		this.list = list;
	}
	public void setTitle(String title) {
		this.title = title;
	}

}
