/*
 * Holds four Strings, an info text, a summary and two limits, all starting as empty text and read
 * and written through plain accessors.
 */
package com.lantenix.bean.nearby.plans.inner;

import com.lantenix.bean.BaseBean;

/***
 * other
 * 	info          string       其他说明
 * 	summary       string       其他简介
 * 	max_user_num  string       限制主人数量
 * 	max_pet_num   string       限制每个主人的宠物数量
 */
public class MD_PlansOther extends BaseBean {

    private String info = "";
    private String summary = "";
    /**
     * The two limits are text, so parse them before comparing: as Strings "10" sorts before "9",
     * and Integer.parseInt throws on the "" default.
     */
    private String max_user_num = "";
    private String max_pet_num = "";

    public String getInfo() {
        return info;
    }

    public String getMax_pet_num() {
        return max_pet_num;
    }

    public String getMax_user_num() {
        return max_user_num;
    }

    public String getSummary() {
        return summary;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMax_pet_num(String max_pet_num) {
        this.max_pet_num = max_pet_num;
    }

    public void setMax_user_num(String max_user_num) {
        this.max_user_num = max_user_num;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
