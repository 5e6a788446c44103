/*
 * Holds one two-sided photo contest: a title, the remaining time, the left and right
 * MD_PkPhotoItem entries and a finish marker, all with plain accessors.
 */
package com.lantenix.bean;

public class MD_PkPhoto extends BaseBean {
    /**
     * Here left means remaining time, not the left side; the left side is left_photo.
     */
    private String left_time;   //剩余时间
    private String title;
    private MD_PkPhotoItem left_photo = null;
    private MD_PkPhotoItem right_photo = null;//右边
    /**
     * A string, so callers compare text; it is null until set, and nothing here ties it to
     * left_time.
     */
    private String finish;//是否结束？

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getLeft_time() {
        return left_time;
    }

    public void setLeft_time(String left_time) {
        this.left_time = left_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MD_PkPhotoItem getLeft_photo() {
        return left_photo;
    }

    public void setLeft_photo(MD_PkPhotoItem left_photo) {
        this.left_photo = left_photo;
    }

    public MD_PkPhotoItem getRight_photo() {
        return right_photo;
    }

    public void setRight_photo(MD_PkPhotoItem right_photo) {
        this.right_photo = right_photo;
    }
}
