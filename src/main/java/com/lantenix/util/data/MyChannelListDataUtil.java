/*
 * Expands each saved channel into three rows: the incoming bean itself retagged as TITLETOP, a new
 * CHANNELLIST bean with its channel id, title and photos, and a DRIVER bean from the release
 * package.
 */
package com.lantenix.util.data;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_MyChannelType;
import com.lantenix.bean.my.MD_MyChannelInfo;
import com.lantenix.bean.release.MD_Driver;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:频道收藏转成配置数据
 */
public class MyChannelListDataUtil {

	public static ArrayList<BaseBean> getData(List<MD_MyChannelInfo> datas) {
		ArrayList<BaseBean> beans = new ArrayList<BaseBean>();
		// A null list yields an empty result; the input beans are retagged in place, not copied.
		if (datas != null) {
			for (MD_MyChannelInfo info : datas) {
				info.setDataCellType(Enum_MyChannelType.TITLETOP.ordinal());
				beans.add(info);
				MD_MyChannelInfo listData = new MD_MyChannelInfo();
				listData.setChannel_id(info.getChannel_id());
				listData.setTitle(info.getTitle());
				listData.setPhotos(info.getPhotos());
				listData.setDataCellType(Enum_MyChannelType.CHANNELLIST
						.ordinal());
				beans.add(listData);
				MD_Driver driver = new MD_Driver();
				driver.setDataCellType(Enum_MyChannelType.DRIVER.ordinal());
				beans.add(driver);
			}
		}
		return beans;
	}
}
