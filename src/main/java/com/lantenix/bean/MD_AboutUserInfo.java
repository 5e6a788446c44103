/*
 * Extends BaseBean with seven string fields: avatar, petname, nickname, content, channel_id,
 * channel_info and target. Each starts as an empty string, so an unset field reads as "" rather
 * than null, and each has a plain getter and setter.
 */
package com.lantenix.bean;

public class MD_AboutUserInfo extends BaseBean {
    private String avatar ="";
    private String petname ="";
    private String nickname ="";
    private String content ="";
    private String channel_id ="";
    private String channel_info ="";
    /**
     * This target is its own field, separate from the base_target inherited from BaseBean. Setting
     * one leaves the other unchanged.
     */
    private String target ="";

    public String getAvatar() {
        return avatar;
    }
    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_info() {
        return channel_info;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPetname() {
        return petname;
    }

    public String getTarget() {
        return target;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setChannel_info(String channel_info) {
        this.channel_info = channel_info;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPetname(String petname) {
        this.petname = petname;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
