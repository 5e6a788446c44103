/*
 * Tag with an id, name, cover and selection flag, plus a static helper that turns a list of tags
 * into a JSON array string. Both constructors leave isSelected false.
 */
package com.lantenix.model;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagEntity extends BaseEntity{

	public TagEntity() {
		isSelected = false;
	}
	
	public TagEntity(String tag_id, String tag_name) {
		super();
		this.tag_id = tag_id;
		this.tag_name = tag_name;
	}

	private String tag_id;
	private String cover;
	private String tag_name;
	private boolean isSelected;

	public String getCover() {
		return cover;
	}

	public boolean getIsSelected() {
		return isSelected;
	}

	public String getTag_id() {
		return tag_id;
	}

	public String getTag_name() {
		return tag_name;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * Writes the same field as setIsSelected, so either name has the same effect.
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setTag_id(String tag_id) {
		this.tag_id = tag_id;
	}

	public void setTag_name(String tag_name) {
		this.tag_name = tag_name;
	}
	
	
	/**
	 * Builds one JSON object per tag, in list order, with the keys tag_id, cover, tag_name and
	 * isSelected. A null string field is left out, because JSONObject.put with a null value
	 * removes the key. Example: a tag with id "5", name "cat" and no cover gives an object holding
	 * tag_id 5, tag_name cat and isSelected false. An empty list gives "[]".
	 */
	public static String getEntitys(List<TagEntity> list) {
		JSONArray array = new JSONArray();
		for (TagEntity tagEntity : list) {
			JSONObject jsonObject = new JSONObject();
			String tagId = tagEntity.getTag_id();
			String cover = tagEntity.getCover();
			String tagName = tagEntity.getTag_name();
			boolean isSelected = tagEntity.getIsSelected();
			try {
				jsonObject.put("tag_id", tagId);
				jsonObject.put("cover", cover);
				jsonObject.put("tag_name", tagName);
				jsonObject.put("isSelected", isSelected);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			array.put(jsonObject);
		}
		return array.toString();
	}

}
