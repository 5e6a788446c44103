/*
 * Carries a nearby-pets result: a list of MD_Pet, two int counts and a myself string, all starting
 * null, zero or empty and changed only through the plain accessors.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Pet;

import java.util.List;

/**
 * 附近同狗信息
 *
 */
public class MD_NearbyPets extends BaseBean {

	/**
	 * Starts null; pets_count is a separate value that is never derived from this list's size, so
	 * the two can disagree.
	 */
	private List<MD_Pet> pets_list = null;
	private int xinYuanCount = 0;
	private String myself = "";
	private int pets_count = 0;

	public String getMyself() {
		return myself;
	}

	public int getPets_count() {
		return pets_count;
	}

	public List<MD_Pet> getPets_list() {
		return pets_list;
	}

	public int getXinYuanCount() {
		return xinYuanCount;
	}

	public void setMyself(String myself) {
		this.myself = myself;
	}

	public void setPets_count(int pets_count) {
		this.pets_count = pets_count;
	}

	public void setPets_list(List<MD_Pet> pets_list) {
		this.pets_list = pets_list;
	}

	public void setXinYuanCount(int xinYuanCount) {
		this.xinYuanCount = xinYuanCount;
	}
}
