/*
 * Extends BaseBean with one ArrayList of MD_Banner, which stays null until setBanners stores it.
 */
package com.lantenix.bean;

import java.util.ArrayList;

public class MD_BannerList extends BaseBean {
	private ArrayList<MD_Banner> banners;

	public ArrayList<MD_Banner> getBanners() {
		return banners;
	}

	public void setBanners(ArrayList<MD_Banner> banners) {
		this.banners = banners;
	}
	
	

}
