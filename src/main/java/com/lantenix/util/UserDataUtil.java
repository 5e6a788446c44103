/*
 * Builds the flat list of cells for the user main screen from the user data. Pet cells are
 * separated by thin divider cells, and every cell carries the same dataTypeCount. A default
 * divider and a thin divider always close the list.
 */
package com.lantenix.util;

import com.lantenix.R;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.enums.Enum_UserMain;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.bean.user.MD_UserMainData;

import java.util.ArrayList;

public class UserDataUtil {
	
	/**
	 * Thin separator: 1 unit high in color_18, with unit type 2 and the default style turned off.
	 */
	private static MD_Driver createOneHeightDriver(int dataTypeCount){
		MD_Driver driver = new MD_Driver();
		// color resource id
		driver.setColor(R.color.color_18);
		driver.setHeight(1);
		driver.setIsUseDefault(false);
		driver.setUnitType(2);
		driver.setDataCellType(Enum_UserMain.CELL_DRIVER.ordinal());
		driver.setDataTypeCount(dataTypeCount);
		return driver;
	}

	public static ArrayList<BaseBean> getAssemble(MD_UserMainData mMD_UserMainData,int dataTypeCount) {
		ArrayList<BaseBean> aBeans = new ArrayList<BaseBean>();


		// When pets are present the pet section is: thin divider, default divider, thin divider,
		// then each pet followed by a thin divider. With 2 pets that is 3 + 4 = 7 cells, and 9
		// with the closing pair.
		if(mMD_UserMainData.getPet_info()!=null&&!mMD_UserMainData.getPet_info().isEmpty()){
			aBeans.add(createOneHeightDriver(dataTypeCount));

			MD_Driver driver = new MD_Driver();
			driver.setDataCellType(Enum_UserMain.CELL_DRIVER.ordinal());
			driver.setDataTypeCount(dataTypeCount);
			aBeans.add(driver);

			aBeans.add(createOneHeightDriver(dataTypeCount));
			for (MD_PetInfo petInfo : mMD_UserMainData.getPet_info()) {
				petInfo.setDataCellType(Enum_UserMain.PET.ordinal());
				petInfo.setDataTypeCount(dataTypeCount);
				aBeans.add(petInfo);
				aBeans.add(createOneHeightDriver(dataTypeCount));
			}
		}
		// Appended even when there are no pets, so the result always holds at least 2 cells.
		MD_Driver driver = new MD_Driver();
		driver.setDataCellType(Enum_UserMain.CELL_DRIVER.ordinal());
		driver.setDataTypeCount(dataTypeCount);
		aBeans.add(driver);
		aBeans.add(createOneHeightDriver(dataTypeCount));
		
		return aBeans;
	}
}
