/*
 * Describes one pet as stored and shown by the app: its ids, owner uid, name, sex, age, species,
 * images, counters and relation labels, plus level and selection fields. DBPetHelper uses pid as
 * the key for lookups, inserts, updates and deletes. Its updateUserPetList changes fnum on the
 * copies the current user holds. Some counters are strings (picnum, storynum, zan) and others are
 * ints (qnum, fnum, new_friend_num), so the string ones must be parsed before any arithmetic.
 */
package com.lantenix.db.model;

import com.lantenix.model.BaseEntity;
import com.lantenix.model.my.MedalEntity;

import java.util.ArrayList;

public class DBPetEntity extends BaseEntity {
	/**
	 * Database id, separate from pid; DBPetHelper.delAllPet selects rows by this id being
	 * non-negative.
	 */
	private int id;	
	private String pid;
	private String uid;
	private String sex;
	private String age;
	private String type_name;//物种
	private String petname;
	private String banner;
	private String birth;
	private String picnum;//相片数量
	private String storynum;//故事数量
	/**
	 * qnum, fnum and new_friend_num are ints that default to 0, while the string counters start as
	 * null until they are set.
	 */
	private int qnum;//问题数量	
	private String photo;
	private String zan; //点击过的赞的数量
	private String rltypename;//关系类别
	private String rlstatus;    //关系别名	
    private String ismain;
    /**
     * Starts false and changes only through setShowHealthMsg.
     */
    private boolean showHealthMsg = false;
    /**
     * 等级
     */
    public String user_level;
    /**
     * DBPetHelper.updateUserPetList sets this in memory on every pet in the current user's list
     * whose pid matches.
     */
    private int fnum;//饭团数量
    private int new_friend_num;
    
    /**
     * Public and also wrapped by isChoose and setChoose, so it can be changed either way; it
     * starts false.
     */
    public boolean isChoose;

	public boolean isChoose() {
		return isChoose;
	}

	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}

	public int getFnum() {
		return fnum;
	}

	public void setFnum(int fnum) {
		this.fnum = fnum;
	}

	public String getIsmain() {
		return ismain;
	}

	public void setIsmain(String ismain) {
		this.ismain = ismain;
	}

	/**
     * 勋章之类
     */
    public ArrayList<MedalEntity> medalEntities;

	/**
	 * Returns the held list itself, so a caller that changes it changes this pet's medals.
	 */
	public ArrayList<MedalEntity> getMedalEntities() {
		return medalEntities;
	}

	public void setMedalEntities(ArrayList<MedalEntity> medalEntities) {
		this.medalEntities = medalEntities;
	}

	public String getZan() {
		return zan;
	}

	public void setZan(String zan) {
		this.zan = zan;
	}

	public String getStorynum() {
		return storynum;
	}

	public void setStorynum(String storynum) {
		this.storynum = storynum;
	}

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getPicnum() {
		return picnum;
	}

	public void setPicnum(String picnum) {
		this.picnum = picnum;
	}

	public String getBirth() {
		return birth;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
	
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}

    public String getPetname() {
        return petname;
    }

    public void setPetname(String petname) {
        this.petname = petname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

	public int getQnum() {
		return qnum;
	}

	public void setQnum(int qnum) {
		this.qnum = qnum;
	}

	public String getRltypename() {
		return rltypename;
	}

	public void setRltypename(String rltypename) {
		this.rltypename = rltypename;
	}

	public String getRlstatus() {
		return rlstatus;
	}

	public void setRlstatus(String rlstatus) {
		this.rlstatus = rlstatus;
	}
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public boolean isShowHealthMsg() {
		return showHealthMsg;
	}

	public void setShowHealthMsg(boolean showHealthMsg) {
		this.showHealthMsg = showHealthMsg;
	}

	public int getNew_friend_num() {
		return new_friend_num;
	}

	public void setNew_friend_num(int new_friend_num) {
		this.new_friend_num = new_friend_num;
	}

	/**
	 * user_level is also a public field, so this getter is only one of two ways to read it.
	 */
	public String getUser_level() {
		return user_level;
	}

	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}

}
