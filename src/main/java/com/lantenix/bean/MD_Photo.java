/*
 * Holds one image: pixel width and height as ints, url, a count string, an id, an extra string, a
 * target and a delete flag, with plain accessors and a toString for debugging.
 */
package com.lantenix.bean;

/**
 * 图片
 */
public class MD_Photo extends BaseBean {
    /**
     * Both sizes default to 0 until set, so a ratio such as width / height must guard against a
     * zero height.
     */
    private int width;
    private int height;
    private String url;
    private String size;//数量
    private String ppid;//号码
    private String extra;//额外的（宽高）
    private String target;
    /**
     * Protected rather than private, so subclasses and same-package code can read it without the
     * getter.
     */
    protected int is_admin;//是否显示删除图片

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The output leaves out target. Example: a fresh MD_Photo prints MD_Photo{width=0, height=0,
     * url='null', size='null', ppid='null', extra='null', is_admin=0}, because concatenating a
     * null String yields the text null.
     */
    @Override
    public String toString() {
        return "MD_Photo{" +
                "width=" + width +
                ", height=" + height +
                ", url='" + url + '\'' +
                ", size='" + size + '\'' +
                ", ppid='" + ppid + '\'' +
                ", extra='" + extra + '\'' +
                ", is_admin=" + is_admin +
                '}';
    }
}
