/*
 * Holds one int and five Strings over BaseEntity, with plain accessors and no validation. Strings
 * default to null and buy_button defaults to 0.
 */
package com.lantenix.model.find.dh;

import com.lantenix.model.BaseEntity;

public class StarsInfo extends BaseEntity {
    /**
     * buy_button is the only int here, so an unset value reads as 0. isstar, by contrast, is a
     * String rather than a boolean and is returned exactly as stored.
     */
    private int buy_button;
    private String gutoumoney, isstar, level, out_time, type;

    public int getBuy_button() {
        return buy_button;
    }

    public String getGutoumoney() {
        return gutoumoney;
    }

    public String getIsstar() {
        return isstar;
    }

    public String getLevel() {
        return level;
    }

    public String getOut_time() {
        return out_time;
    }

    public String getType() {
        return type;
    }

    public void setBuy_button(int buy_button) {
        this.buy_button = buy_button;
    }

    public void setGutoumoney(String gutoumoney) {
        this.gutoumoney = gutoumoney;
    }

    public void setIsstar(String isstar) {
        this.isstar = isstar;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
