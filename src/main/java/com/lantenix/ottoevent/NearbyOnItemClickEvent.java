package com.lantenix.ottoevent;

import com.lantenix.bean.BaseBean;

/**
 * Posted when a control in a nearby row is tapped. dataType tells which control (a view id or a
 * small code), position the row; type tells the lists apart: 1 my plans, 2 member management,
 * 0 the pet-friends list.
 */
public class NearbyOnItemClickEvent {
    private int type;
    private int dataType;
    private int position;
    private int status;
    private BaseBean baseBean;

    public NearbyOnItemClickEvent(int dataType, int position) {
        this.dataType = dataType;
        this.position = position;
    }

    public NearbyOnItemClickEvent(int dataType, int status, BaseBean baseBean) {
        this.dataType = dataType;
        this.status = status;
        this.baseBean = baseBean;
    }

    public NearbyOnItemClickEvent setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    public int getDataType() {
        return dataType;
    }

    public int getPosition() {
        return position;
    }

    public BaseBean getBaseBean() {
        return baseBean;
    }
}
