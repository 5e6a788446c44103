package com.lantenix.bean;

/**
 * 频道粉丝列表类型Bean
 *
 * GET:
 *      ?r=Channel/fansTypes
 *POST:
 *      channel_id  频道id
 *      uid         当前用户ID
 *返回：
 *      Array
 *(
 *  [0] => Array
 *      (
 *          [fanstype_name] => 爪友
 *          [fanstype] =>-1   分页中，带 minfans_id 参数的最后
 *      )
 *  [1] => Array
 *      (
 *          [fanstype_name] => 守护猪
 *          [fanstype] => 12
 *      )
 *  [2] => Array
 *      (
 *  [3] => Array
 *      (
 *          [fanstype_name] => 号外号外
 *          [fanstype] => 2
 *      )
 *)
 */
public class MD_ChannelFansType extends BaseBean {
    /**
     * Holds the type's display label, although the response key is fanstype_name.
     */
    private String nickname = "";               //tips
    /**
     * Kept as a string; -1 marks the type whose paging uses the minfans_id parameter, so callers
     * must compare the text "-1" rather than parse blindly.
     */
    private String fanstype = "";                //等级 取值范围 -1,0~1 2 3

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFanstype() {
        return fanstype;
    }

    public void setFanstype(String fanstype) {
        this.fanstype = fanstype;
    }
}
