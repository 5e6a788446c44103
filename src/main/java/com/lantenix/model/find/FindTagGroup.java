/*
 * Holds four nullable Strings for one tag entry, with plain accessors and no validation. It does
 * not extend BaseEntity.
 */
package com.lantenix.model.find;

public class FindTagGroup {
    private String cover;
    /**
     * parentId uses camelCase while tag_id and tag_name keep underscores, so their accessor and
     * property names differ in style.
     */
    private String parentId, tag_id, tag_name;

    public String getCover() {
        return cover;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
