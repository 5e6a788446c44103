/*
 * Holds two Strings, info and summary, both starting as empty text and read and written directly
 * with no checks.
 */
package com.lantenix.bean.nearby.plans.inner;

import com.lantenix.bean.BaseBean;

/* apply
 * info          string       申请条件
 * 	summary       string       申请介绍
 */
public class MD_PlansApply extends BaseBean {
    private String info = "";
    private String summary = "";

    public String getInfo() {
        return info;
    }

    public String getSummary() {
        return summary;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
