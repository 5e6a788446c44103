/*
 * Extends BaseBean with three strings, btn, target and icon. Each starts empty, so unset values
 * read as "" rather than null.
 */
package com.lantenix.bean;

public class MD_Btn extends BaseBean {

    private String btn ="";
    private String target ="";
    private String icon ="";

    public String getBtn() {
        return btn;
    }

    public String getIcon() {
        return icon;
    }

    public String getTarget() {
        return target;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
