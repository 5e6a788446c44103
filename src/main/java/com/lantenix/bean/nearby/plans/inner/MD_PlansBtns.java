/*
 * Holds one button's label and target as two Strings that start empty.
 */
package com.lantenix.bean.nearby.plans.inner;

import com.lantenix.bean.BaseBean;

/***
 * btns
 * 	btn           string       按钮显示字符
 * 	target        string       跳转链接
 */
public class MD_PlansBtns extends BaseBean {
    private String btn      = "";
    private String target   = "";


    public String getBtn() {
        return btn;
    }

    public String getTarget() {
        return target;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * For btn "Join" and target "x" this builds MD_PlansBtns{btn='Join', target='x'}. A null field
     * prints as null through string concatenation.
     */
    @Override
    public String toString() {
        return "MD_PlansBtns{" +
                "btn='" + btn + '\'' +
                ", target='" + target + '\'' +
                '}';
    }
}
