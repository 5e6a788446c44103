/*
 * A two-field bean pairing a nickname with a fanstype string, both defaulting to "".
 */
package com.lantenix.bean.channel;

import com.lantenix.bean.BaseBean;

public class MD_ChannelFansType extends BaseBean {
    private String nickname="";
    private String fanstype="";

    public String getFanstype() {
        return fanstype;
    }

    public String getNickname() {
        return nickname;
    }

    public void setFanstype(String fanstype) {
        this.fanstype = fanstype;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
