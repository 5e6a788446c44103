/*
 * Builds the row list for the personal home screen from MD_MyData, tagging each row with an
 * Enum_MyHome cell type and the caller's type count. Two helpers make separators: a plain
 * CELL_DRIVER row and a one-high color_18 line with unit type 2. recalMyData interleaves these
 * between a profile gap, the pet rows, an add-pet row and the menu groups.
 */
package com.lantenix.util.data;

import com.lantenix.R;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.enums.Enum_MyHome;
import com.lantenix.bean.my.MD_MyData;
import com.lantenix.bean.my.MD_MyMenu;
import com.lantenix.bean.user.MD_PetInfo;

import java.util.ArrayList;

public class MyDataUtil
{

	/**
	 * 创建一条Driver
	 * 
	 * @param typeCount
	 * @return
	 */
	private static MD_Driver createDriver(int typeCount)
	{
		// Sets no height or color, so this driver keeps whatever defaults MD_Driver has.
		MD_Driver driver = new MD_Driver();
		driver.setDataCellType(Enum_MyHome.CELL_DRIVER.ordinal());
		driver.setDataTypeCount(typeCount);
		return driver;
	}

	/**
	 * 创建一个高度为一的直线
	 * 
	 * @param typeCount
	 * @return
	 */
	private static MD_Driver createOneHeightDriver(int typeCount)
	{
		MD_Driver driver = new MD_Driver();
		driver.setDataCellType(Enum_MyHome.CELL_DRIVER.ordinal());
		driver.setDataTypeCount(typeCount);
		driver.setColor(R.color.color_18);
		driver.setHeight(1);
		driver.setUnitType(2);
		return driver;
	}

	/**
	 * 将从数据中获取的数据 重新计算组织成新的数据 同时 会加入隔隔条
	 * 
	 * @param myData
	 * @param typeCount
	 * @return
	 */
	public static ArrayList<BaseBean> recalMyData(MD_MyData myData, int typeCount)
	{
		ArrayList<BaseBean> newData = new ArrayList<BaseBean>();

		// 个人信息
		newData.add(createOneHeightDriver(typeCount));
		newData.add(createDriver(typeCount));

		// 宠物项
		if (myData.getPet_info() != null)
		{
			// A null pet list skips the whole pet block; otherwise the block opens with a line and
			// a line follows each pet, so pets and lines alternate.
			newData.add(createOneHeightDriver(typeCount));
			for (MD_PetInfo item : myData.getPet_info())
			{
				item.setDataCellType(Enum_MyHome.CELL_PET.ordinal());
				item.setDataTypeCount(typeCount);
				newData.add(item);
				newData.add(createOneHeightDriver(typeCount));
			}
		}

		// 添加宠物
		BaseBean baseBean = new BaseBean();
		// The add-pet row is a bare BaseBean and is added even when there are no pets.
		baseBean.setDataCellType(Enum_MyHome.CELL_ADD_PET.ordinal());
		baseBean.setDataTypeCount(typeCount);
		newData.add(baseBean);
		newData.add(createOneHeightDriver(typeCount));

		// 个人菜单
		newData.add(createDriver(typeCount));
		newData.add(createOneHeightDriver(typeCount));// 加一条线

		// Each content entry is one menu group: each menu is followed by a line, and a driver plus
		// a line close the group. Two groups of 3 menus add 2*(3*2+2)=16 rows.
		for (int i = 0; i < myData.getContent().size(); i++)
		{
			// The raw cast only relabels the element's type; the menus themselves are retagged in
			// place and added.
			for (MD_MyMenu menu : (ArrayList<MD_MyMenu>) (ArrayList) myData.getContent().get(i))
			{
				menu.setDataCellType(Enum_MyHome.CELL_MENU.ordinal());
				menu.setDataTypeCount(typeCount);
				newData.add(menu);
				newData.add(createOneHeightDriver(typeCount));
			}
			newData.add(createDriver(typeCount));
			newData.add(createOneHeightDriver(typeCount));
		}

		return newData;
	}

}
