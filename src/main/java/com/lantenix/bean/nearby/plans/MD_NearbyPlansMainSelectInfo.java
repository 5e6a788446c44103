/*
 * Holds one filter selector as its type, parameter and selected value in Strings, plus a list of
 * selectable items. The plain getters and setters store whatever is passed, with no checks.
 */
package com.lantenix.bean.nearby.plans;

import com.lantenix.bean.BaseBean;

import java.util.List;

/***
 * season
 * 	sel_type      string       筛选条件类型 cate城市  sort排序
 * 	param         string       具体参数值
 * 	selected      string
 * 	list          array
 */
public class MD_NearbyPlansMainSelectInfo extends BaseBean {
    //season
    private String sel_type             = "";
    private String param                = "";
    private String selected               = "";

    /**
     * list starts as null and stays null until setList is called, so callers must null-check it
     * before iterating.
     */
    private List<MD_NearbyPlansMainSelectItem> list = null;

    public List<MD_NearbyPlansMainSelectItem> getList() {
        return list;
    }

    public String getParam() {
        return param;
    }

    public String getSel_type() {
        return sel_type;
    }

    public String getSelected() {
        return selected;
    }

    public void setList(List<MD_NearbyPlansMainSelectItem> list) {
        this.list = list;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setSel_type(String sel_type) {
        this.sel_type = sel_type;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
