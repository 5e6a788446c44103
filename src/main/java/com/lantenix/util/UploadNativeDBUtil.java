/*
 * Saves a media upload record and its image items to the local database. insertMedia saves the
 * record first, and then indexItem stamps each item with the record's id and time and saves it as
 * waiting to upload.
 */
package com.lantenix.util;

import com.lantenix.bean.release.MD_GridItem;
import com.lantenix.bean.release.MD_UploadBean;
import com.lantenix.db.DhDB;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.XUserMannager;

import java.util.ArrayList;
import java.util.List;

public class UploadNativeDBUtil {
	/**
	 * Created on the first newInstance call and returned by every later call.
	 */
	static UploadNativeDBUtil instance;
	private void indexItem(List<MD_GridItem> items,MD_UploadBean mMdUploadBean){
		final int isize = items.size();
		for(int i=0;i<isize;i++){
			final MD_GridItem tempitem = items.get(i);
			final String path = tempitem.getPath();		
			// Each item is queued as waiting and tied to its parent record through the record's
			// time and id.
			tempitem.setUploadState(MD_GridItem.WAIT_UPLOAD_STATE);
			tempitem.setUploadTime(mMdUploadBean.getTime());
			tempitem.setOid(mMdUploadBean.getId());
			// The size is read from the image file at the item's path when the item is saved.
			tempitem.setSize(ImageUtility.getImageSize(path));			
			IocContainer.getShare().get(DhDB.class).save(tempitem);
		}
	}
	public static UploadNativeDBUtil newInstance(){
		if(instance==null)
			instance = new UploadNativeDBUtil();
		return instance;
	}
	public MD_UploadBean insertMedia(int id,ArrayList<MD_GridItem> items,String content){
		MD_UploadBean upTemp = new MD_UploadBean();
		// Upload state starts at 0, and the time is the current date from TimeUtil.
		upTemp = new MD_UploadBean(id, TimeUtil.getNowDate(""), 0);
		upTemp.setContent(content);
		upTemp.setUid(XUserMannager.getInstance().getUserInfo().getUid());
		IocContainer.getShare().get(DhDB.class).save(upTemp);
		// The record is saved before its items, so its id exists before the items reference it.
		indexItem(items,upTemp);
		return upTemp;
	}
}
