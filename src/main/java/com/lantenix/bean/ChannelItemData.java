/*
 * Carries one channel's data on top of BaseBean, so it inherits the cell type, tag, id and audio
 * state used through AdapterModel. Most text fields start as empty strings, so they read as ""
 * rather than null unless a setter stored null. photo, redtips, target and activity_type start as
 * null. Counts such as pic_num and user_num are kept as strings, while favorite_count is an int.
 * Apart from field defaults there is no logic: every accessor reads or writes one field.
 */
package com.lantenix.bean;

import java.util.ArrayList;

public class ChannelItemData  extends BaseBean{
    /**
     * Null until setPhoto runs. getPhoto hands back the stored list object itself, so changes made
     * through it show up in this bean.
     */
    private ArrayList<MD_Photo> photo;
    /**
     * Identifiers and times are kept as strings, not numbers; an unset one reads as an empty
     * string rather than null.
     */
    private String channel_id ="";
    private String title = "";
    private String type = "";
    private String description = "";
    private String uid = "";
    private String level = "";
    private String level_icon = "";
    /**
     * Counts are held as text, so comparing or summing them needs parsing first. An unset count is
     * an empty string, which Integer.parseInt rejects with a NumberFormatException.
     */
    private String pic_num = "";
    private String user_num = "";
    private String status = "";
    private String cover = "";
    private String background = "";
    private String addtime = "";
    private String last_pubtime = "";
    private String last_ppid = "";
    private String note = "";
    private String last_photo = "";
    private String s_icon = "";
    /**
     * Unlike the fields above, redtips and target have no initializer and read as null until set;
     * activity_type below behaves the same.
     */
    private String redtips;
    private String target;
    /**
     * Public, so it can be written directly as well as through setFavorite_count; it starts at 0.
     */
    public int favorite_count; /*频道收藏数*/
    private String activity_type;
    /**
     * Starts true; setIsShowDriver turns it off and isShowDriver reads it back.
     */
    private boolean isShowDriver=true;/*是否显示底部的用户线*/

    /**
     * activity_type has no default, so this returns null until the setter runs.
     */
    public String getActivity_type() {
		return activity_type;
	}
	public void setActivity_type(String activity_type) {
		this.activity_type = activity_type;
	}
	public String getAddtime() {
        return addtime;
    }
    public String getBackground() {
        return background;
    }
    public String getChannel_id() {
        return channel_id;
    }
    public String getCover() {
        return cover;
    }
    public String getDescription() {
        return description;
    }
    
    public int getFavorite_count() {
		return favorite_count;
	}
    
    public void setFavorite_count(int favorite_count) {
		this.favorite_count = favorite_count;
	}

    public String getLast_photo() {
        return last_photo;
    }
    public String getLast_ppid() {
        return last_ppid;
    }
    public String getLast_pubtime() {
        return last_pubtime;
    }
    public String getLevel() {
        return level;
    }
    public String getLevel_icon() {
        return level_icon;
    }

    public String getNote() {
        return note;
    }
    
    /**
     * Returns null, not an empty list, when no photo list was set.
     */
    public ArrayList<MD_Photo> getPhoto() {
		return photo;
	}

    public String getPic_num() {
        return pic_num;
    }
    public String getRedtips() {
        return redtips;
    }
    
    

    public String getS_icon() {
        return s_icon;
    }

    public String getStatus() {
        return status;
    }
    public String getTarget() {
        return target;
    }
    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
    public String getUid() {
        return uid;
    }
    public String getUser_num() {
        return user_num;
    }
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
    public void setBackground(String background) {
        this.background = background;
    }
    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }
    public void setCover(String cover) {
        this.cover = cover;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * This boolean getter uses the is- prefix while its setter is named setIsShowDriver; both
     * touch the same field.
     */
    public boolean isShowDriver() {
		return isShowDriver;
	}
    
    public void setIsShowDriver(boolean isShowDriver) {
		this.isShowDriver = isShowDriver;
	}
    
    public void setLast_photo(String last_photo) {
        this.last_photo = last_photo;
    }
    public void setLast_ppid(String last_ppid) {
        this.last_ppid = last_ppid;
    }
    public void setLast_pubtime(String last_pubtime) {
        this.last_pubtime = last_pubtime;
    }
    public void setLevel(String level) {
        this.level = level;
    }
    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }
    public void setNote(String note) {
        this.note = note;
    }
    public void setPhoto(ArrayList<MD_Photo> photo) {
		this.photo = photo;
	}
    public void setPic_num(String pic_num) {
        this.pic_num = pic_num;
    }
    public void setRedtips(String redtips) {
        this.redtips = redtips;
    }
    public void setS_icon(String s_icon) {
        this.s_icon = s_icon;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setTarget(String target) {
        this.target = target;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }
}
