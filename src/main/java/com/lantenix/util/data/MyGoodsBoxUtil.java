/*
 * Builds the favorites list rows from MD_MyGoodsBox beans. Each bean is retagged GOODS and added
 * itself, optionally followed by a TIMESTATE copy, then a DRIVER row; a null list gives an empty
 * result.
 */
package com.lantenix.util.data;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.enums.Enum_MyGoodsBoxDataType;
import com.lantenix.bean.my.MD_MyGoodsBox;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsBoxUtil
{
	/**
	 * 生成我的收藏界面配数据
	 * 
	 * @param datas
	 * @param isExpired
	 * @return
	 */
	public static ArrayList<BaseBean> getData(List<MD_MyGoodsBox> datas, int isExpired)
	{
		ArrayList<BaseBean> beans = new ArrayList<BaseBean>();
		if (datas != null)
		{
			for (MD_MyGoodsBox info : datas)
			{
				info.setDataCellType(Enum_MyGoodsBoxDataType.GOODS.ordinal());
				beans.add(info);
				// 根据的显示是否要显示过期的时间
				if (isExpired == 1
						&& "0".equals(info.getOid()))
				{
					// The second row appears only when isExpired is 1 and the oid is the string
					// "0". It copies the goods, expiry time, channel and timestamp fields so its
					// cell can show the expiry state.
					MD_MyGoodsBox goods = new MD_MyGoodsBox();
					goods.setGid(info.getGid());
					goods.setGq_time(info.getGq_time());
					goods.setOid(info.getOid());
					goods.setSgid(info.getSgid());
					goods.setChannel_id(info.getChannel_id());
					goods.setChannel_info(info.getChannel_info());
					goods.setGqtimestamp(info.getGqtimestamp());
					goods.setDataCellType(Enum_MyGoodsBoxDataType.TIMESTATE
							.ordinal());
					beans.add(goods);
				}
				// Every goods item, with or without a time row, ends with a driver.
				MD_Driver driver = new MD_Driver();
				driver.setDataCellType(Enum_MyGoodsBoxDataType.DRIVER.ordinal());
				beans.add(driver);
			}
		}

		return beans;
	}
}
