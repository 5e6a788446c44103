/*
 * Stores one expression entry as two ints and three strings with plain accessors. Unlike the other
 * beans it implements Serializable directly instead of extending BaseBean, and because no field is
 * transient, all five are written when an instance is serialized.
 */
package com.lantenix.bean;

import java.io.Serializable;

/**
 * 表情类型
 */
public class MD_FaciExpressionType implements Serializable {
    private int type;
    private String eid;
    private String value;
    private String key;
    /**
     * Defaults to 0, like type, when never set.
     */
    private int magicPosition;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getMagicPosition() {
        return magicPosition;
    }

    public void setMagicPosition(int magicPosition) {
        this.magicPosition = magicPosition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
