/*
 * Groups a list of MD_Comment with one MD_MainInfo under photos. Both fields start null, and the
 * setters keep the given references without copying them.
 */
package com.lantenix.bean.comments;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_MainInfo;

import java.util.ArrayList;

public class MD_CommentInfo extends BaseBean{

	private ArrayList<MD_Comment> comments;//评论列表
	private MD_MainInfo photos;//相片列表（热门也有相片）	
	public ArrayList<MD_Comment> getComments() {
		return comments;
	}
	public MD_MainInfo getPhotos() {
		return photos;
	}
	public void setComments(ArrayList<MD_Comment> comments) {
		this.comments = comments;
	}
	public void setPhotos(MD_MainInfo photos) {
		this.photos = photos;
	}
}
