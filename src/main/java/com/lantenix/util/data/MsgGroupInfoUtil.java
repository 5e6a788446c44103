/*
 * Turns a group chat's details into the flat, ordered list of typed rows that the group info
 * screen shows. Each row is tagged with an Enum_MsgGroupInfo ordinal as its cell type and carries
 * the caller's dataTypeCount. The order is fixed: the name header, two drivers, the member total,
 * then one PERSON row per four avatar slots with a 15-high white driver after each, then closing
 * drivers around the exit row. Whether admin_uid equals the IMConnection user id decides two
 * things: whether the header is editable, and whether the member grid gets an extra slot.
 */
package com.lantenix.util.data;

import com.lantenix.R;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Driver;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.enums.Enum_MsgGroupInfo;
import com.lantenix.bean.msg.MD_MsgGroupInfo;
import com.lantenix.bean.msg.MD_MsgGroupInfoExit;
import com.lantenix.bean.msg.MD_MsgGroupInfoNickName;
import com.lantenix.bean.msg.MD_MsgGroupInfoPerson;
import com.lantenix.bean.msg.MD_MsgGroupInfoTotalPerson;
import com.lantenix.bean.msg.MD_MsgGroupInfoUserInfo;
import com.lantenix.im.IMConnection;
import com.lantenix.util.StrUtil;

import java.util.ArrayList;

public class MsgGroupInfoUtil
{
	/**
	 * 计算出新的显示条目，在群成员后面添加图标（管理员时两个）
	 * 
	 * @param groupInfoBean
	 * @param dataTypeCount
	 */
	public static ArrayList<BaseBean> relCalGroupInfoData(
			MD_MsgGroupInfo groupInfoBean, int dataTypeCount)
	{
		ArrayList<BaseBean> newDatas = new ArrayList<BaseBean>();

		// 顶部的信息显示
		MD_MsgGroupInfoNickName nick = new MD_MsgGroupInfoNickName();
		nick.setSession_id(groupInfoBean.getSession_id());
		// An empty admin_uid leaves the header read-only; otherwise it is editable only when the
		// admin is the logged-in IM user.
		if (!StrUtil.isEmpty(groupInfoBean.getAdmin_uid()))
		{
			nick.setIsEdit(groupInfoBean.getAdmin_uid().equals(
					IMConnection.getInstance().getUserId()));
		} else
		{
			nick.setIsEdit(false);
		}
		nick.setGroup_name(groupInfoBean.getGroup_name());
		nick.setDataCellType(Enum_MsgGroupInfo.NICKNAME.ordinal());
		nick.setDataTypeCount(dataTypeCount);
		newDatas.add(nick);

		// Two drivers separate the header from the member total: a one-high color_18 line with
		// unit type 2, then a 5-high white gap.
		MD_Driver driverc1 = new MD_Driver();
		driverc1.setUnitType(2);
		driverc1.setHeight(1);
		driverc1.setColor(R.color.color_18);
		driverc1.setDataTypeCount(dataTypeCount);
		driverc1.setDataCellType(Enum_MsgGroupInfo.DRIVER.ordinal());
		newDatas.add(driverc1);

		MD_Driver driverDir = new MD_Driver();
		driverDir.setColor(R.color.WHITE);
		driverDir.setHeight(5);
		driverDir.setDataTypeCount(dataTypeCount);
		driverDir.setDataCellType(Enum_MsgGroupInfo.DRIVER.ordinal());
		newDatas.add(driverDir);

		// 总人数的显示
		MD_MsgGroupInfoTotalPerson totalpery = new MD_MsgGroupInfoTotalPerson();
		// getUser_list() must not be null here, since size() is called on it; the total counts
		// every member, the admin included.
		totalpery.setTotalperson(groupInfoBean.getUser_list().size());
		totalpery.setDataTypeCount(dataTypeCount);
		totalpery.setDataCellType(Enum_MsgGroupInfo.TOTAL_PERSON.ordinal());
		newDatas.add(totalpery);

		int hangtotal = 0;// 总行数，每行4个
		// The slot count is the number of members, plus one type-2 slot, plus a type-3 slot when
		// editable; rows hold four slots each, rounded up. With 6 members an editor gets 8 slots
		// and 2 rows, and anyone else gets 7 slots, also 2 rows.
		hangtotal = (groupInfoBean.getUser_list().size() + (nick.isEdit() ? 2
				: 1))
				/ 4;
		// A partial last row adds one more row. For example, 3 members without edit rights give
		// exactly 4 slots, so 1 row and no increment; an empty member list still gives 1 row
		// holding only the type-2 slot.
		if (((groupInfoBean.getUser_list().size() + (nick.isEdit() ? 2 : 1)) % 4) != 0)
		{
			hangtotal += 1;
		}
		for (int i = 0; i < hangtotal; i++)
		{
			MD_MsgGroupInfoPerson hangBean = new MD_MsgGroupInfoPerson();
			hangBean.setDataTypeCount(dataTypeCount);
			hangBean.setDataCellType(Enum_MsgGroupInfo.PERSON.ordinal());
			hangBean.setSession_id(groupInfoBean.getSession_id());
			ArrayList<MD_MsgGroupInfoUserInfo> userInfos = new ArrayList<MD_MsgGroupInfoUserInfo>();
			int index = 0;// 计算一下是第几个图片显示，前面i*4个已经显示出来
			for (int j = 0; j < 4; j++)
			{
				index = i * 4 + j;
				// The slot right after the last member is always the type-2 entry; with 6 members
				// it is index 6 (i=1, j=2), the third slot of row two.
				if (index == groupInfoBean.getUser_list().size())
				{
					MD_MsgGroupInfoUserInfo user = new MD_MsgGroupInfoUserInfo();
					user.setSession_id(groupInfoBean.getSession_id());
					user.setType(2);
					userInfos.add(user);
				} else if (index == groupInfoBean.getUser_list().size() + 1
						&& nick.isEdit())
				{
					// The type-3 entry exists only when the header is editable and sits directly
					// after the type-2 slot.
					MD_MsgGroupInfoUserInfo user = new MD_MsgGroupInfoUserInfo();
					user.setSession_id(groupInfoBean.getSession_id());
					user.setType(3);
					userInfos.add(user);
				} else if (index < groupInfoBean.getUser_list().size())
				{
					// Indexes past the last slot add nothing, so the final row can hold fewer than
					// four entries; for example, 6 members without edit rights leave row two with
					// three.
					MD_UserInfo uinfo = groupInfoBean.getUser_list().get(index);
					MD_MsgGroupInfoUserInfo user = new MD_MsgGroupInfoUserInfo();
					// The admin's own avatar never shows the close mark; every other member
					// follows the group's isShowClose flag.
					if (uinfo.getUid().equals(groupInfoBean.getAdmin_uid()))
					{
						user.setIsShowClose(false);
					} else
					{
						user.setIsShowClose(groupInfoBean.isShowClose());
					}
					user.setSession_id(groupInfoBean.getSession_id());
					user.setUserInfo(uinfo);
					user.setType(1);// 表示要显示图片
					userInfos.add(user);
				}

			}
			hangBean.setUserInfos(userInfos);
			newDatas.add(hangBean);
			// Each member row gets its own 15-high white gap below it.
			MD_Driver driverDir2 = new MD_Driver();
			driverDir2.setColor(R.color.WHITE);
			driverDir2.setHeight(15);
			driverDir2.setDataTypeCount(dataTypeCount);
			driverDir2.setDataCellType(Enum_MsgGroupInfo.DRIVER.ordinal());
			newDatas.add(driverDir2);
		}

		// After the grid come a one-high color_18 line, a driver with no height or color set, and
		// a 20-high gap before the exit row.
		MD_Driver driverBottomLine = new MD_Driver();
		driverBottomLine.setUnitType(2);
		driverBottomLine.setHeight(1);
		driverBottomLine.setColor(R.color.color_18);
		driverBottomLine.setDataTypeCount(dataTypeCount);
		driverBottomLine.setDataCellType(Enum_MsgGroupInfo.DRIVER.ordinal());
		newDatas.add(driverBottomLine);

		MD_Driver driverTop = new MD_Driver();
		driverTop.setDataTypeCount(dataTypeCount);
		driverTop.setDataCellType(Enum_MsgGroupInfo.DRIVER.ordinal());
		newDatas.add(driverTop);

		MD_Driver driverMid = new MD_Driver();
		driverMid.setDataTypeCount(dataTypeCount);
		driverMid.setHeight(20);
		driverMid.setDataCellType(Enum_MsgGroupInfo.DRIVER.ordinal());
		newDatas.add(driverMid);

		MD_MsgGroupInfoExit exitinfo = new MD_MsgGroupInfoExit();
		exitinfo.setSession_id(groupInfoBean.getSession_id());
		exitinfo.setDataTypeCount(dataTypeCount);
		exitinfo.setDataCellType(Enum_MsgGroupInfo.EXIT.ordinal());
		if (!StrUtil.isEmpty(groupInfoBean.getAdmin_uid()))
		{
			// The exit row is marked admin by the same admin_uid-versus-current-user test used for
			// the header.
			exitinfo.setIs_admin(groupInfoBean.getAdmin_uid().equals(
					IMConnection.getInstance().getUserId()));
		} else
		{
			nick.setIsEdit(false);
		}
		newDatas.add(exitinfo);

		// A 30-high driver is always the last row.
		MD_Driver driverLow = new MD_Driver();
		driverLow.setDataTypeCount(dataTypeCount);
		driverLow.setHeight(30);
		driverLow.setDataCellType(Enum_MsgGroupInfo.DRIVER.ordinal());
		newDatas.add(driverLow);
		return newDatas;
	}

}
