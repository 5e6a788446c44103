/*
 * Builds the rows of a user profile edit screen from an MD_PersonalInfo. The rows are, in display
 * order: an avatar header row, basic label/value rows, and a final interests row parsed from JSON.
 * The basic rows all share the BAISC cell type, so the type key set on each ("username",
 * "nickname", "gender", "age" or "birth", and so on) is what tells them apart.
 */
package com.lantenix.util.data;

import com.alibaba.fastjson.JSON;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.enums.Enum_PersonalDataType;
import com.lantenix.bean.my.MD_InterestList;
import com.lantenix.bean.my.MD_PersonalBaisc;
import com.lantenix.bean.my.MD_PersonalHeader;
import com.lantenix.bean.user.MD_Attribute;
import com.lantenix.bean.user.MD_Personal;
import com.lantenix.bean.user.MD_PersonalInfo;

import java.util.ArrayList;

public class PersonalDataUtil {

    /**
     * user_info is dereferenced at once, so md_personal_info and its user info must be non-null.
     */
    public static ArrayList<BaseBean> getData(MD_PersonalInfo md_personal_info) {
        ArrayList<BaseBean> beans = new ArrayList<BaseBean>();
        MD_Personal user_info = md_personal_info.getUser_info();
        MD_PersonalHeader header = new MD_PersonalHeader();
        header.setLable("头像");
        header.setPath(user_info.getAvatar());
        header.setDataCellType(Enum_PersonalDataType.HEADER.ordinal());
        beans.add(header);
        MD_PersonalBaisc baisc = new MD_PersonalBaisc();
        baisc.setDataCellType(Enum_PersonalDataType.BAISC.ordinal());
        baisc.setLable("用户名");
        baisc.setDes(user_info.getUsername());
        baisc.setType("username");
        beans.add(baisc);
        MD_PersonalBaisc baisc2 = new MD_PersonalBaisc();
        baisc2.setDataCellType(Enum_PersonalDataType.BAISC.ordinal());
        baisc2.setLable("昵称");
        baisc2.setType("nickname");
        baisc2.setDes(user_info.getNickname());
        beans.add(baisc2);
        MD_PersonalBaisc baisc3 = new MD_PersonalBaisc();
        baisc3.setDataCellType(Enum_PersonalDataType.BAISC.ordinal());
        baisc3.setLable("性别");
        baisc3.setType("gender");
        baisc3.setDes(user_info.getGender());
        beans.add(baisc3);
        // An age of 0 gives a "birth" row with no description. Any other age gives an "age" row
        // with the number as text, for example age 3 shows "3". Exactly one of the two rows is
        // added, so the row count is the same either way.
        if (user_info.getAge() == 0) {
            MD_PersonalBaisc birth = new MD_PersonalBaisc();
            birth.setDataCellType(Enum_PersonalDataType.BAISC.ordinal());
            birth.setType("birth");
            birth.setLable("生日");
            beans.add(birth);
        } else {
            MD_PersonalBaisc age = new MD_PersonalBaisc();
            age.setDataCellType(Enum_PersonalDataType.BAISC.ordinal());
            age.setLable("年龄");
            age.setDes("" + user_info.getAge());
            age.setType("age");
            beans.add(age);
        }
        // From here on, values go through "" + concatenation, which turns a null reference into
        // the text "null". The username, nickname and gender rows above pass the getter result
        // through unchanged.
        MD_PersonalBaisc xingzuo = new MD_PersonalBaisc();
        xingzuo.setDataCellType(Enum_PersonalDataType.BAISC.ordinal());
        xingzuo.setLable("星座");
        xingzuo.setDes("" + user_info.getXingzuo());
        xingzuo.setType("constellation");
        beans.add(xingzuo);
        MD_PersonalBaisc emotion = new MD_PersonalBaisc();
        emotion.setDataCellType(Enum_PersonalDataType.BAISC.ordinal());
        emotion.setLable("情感状态");
        emotion.setDes("" + user_info.getEmotion());
        emotion.setType("emotion");
        beans.add(emotion);
        MD_PersonalBaisc province = new MD_PersonalBaisc();
        province.setDataCellType(Enum_PersonalDataType.BAISC.ordinal());
        province.setLable("地区");
        province.setDes("" + user_info.getProvince());
        province.setType("province");
        beans.add(province);
        MD_PersonalBaisc sextro = new MD_PersonalBaisc();
        sextro.setDataCellType(Enum_PersonalDataType.BAISC.ordinal());
        sextro.setLable("性取向");
        sextro.setDes("" + user_info.getSextro());
        sextro.setType("sextro");
        beans.add(sextro);
        // The type key here is "first_feed", spelled differently from the getFrist_feed getter it
        // reads.
        MD_PersonalBaisc frist_feed = new MD_PersonalBaisc();
        frist_feed.setDataCellType(Enum_PersonalDataType.BAISC.ordinal());
        frist_feed.setLable("首次养宠时间");
        frist_feed.setDes("" + user_info.getFrist_feed());
        frist_feed.setType("first_feed");
        beans.add(frist_feed);
        MD_PersonalBaisc daypet = new MD_PersonalBaisc();
        daypet.setDataCellType(Enum_PersonalDataType.BAISC.ordinal());
        daypet.setLable("每天陪它时间");
        daypet.setDes("" + user_info.getDaypet());
        daypet.setType("daypet");
        beans.add(daypet);
        // The interests row is always added last, even when the interest text holds no entries.
        MD_InterestList interest = new MD_InterestList();
        interest.setDataCellType(Enum_PersonalDataType.INTEREST.ordinal());
        // fastjson parses the user's interest string as a JSON array of MD_Attribute. The cast
        // requires the returned list to be an ArrayList.
        interest.setInterests((ArrayList<MD_Attribute>) (JSON
                .parseArray(md_personal_info.getUser_info().getInterest(), MD_Attribute.class)));
        beans.add(interest);
        return beans;
    }
    
}
