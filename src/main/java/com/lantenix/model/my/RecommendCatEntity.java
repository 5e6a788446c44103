/*
 * Bean grouping recommended pets under one title and type, read and written through accessors.
 */
package com.lantenix.model.my;

import java.util.List;

/**
 * A category of recommended pets (by breed "pttype" or nearby "dc"): its title and its pets.
 */
public class RecommendCatEntity {

	private String title;
	private String type;
	/**
	 * Null until setEntitys is called; callers should check before iterating.
	 */
	private List<RecommendEntity> entitys;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<RecommendEntity> getEntitys() {
		return entitys;
	}

	public void setEntitys(List<RecommendEntity> entitys) {
		this.entitys = entitys;
	}
}
