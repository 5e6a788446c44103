/*
 * Holds one selectable entry: an int id, a title, an optional tag, a text color string and an
 * enabled flag. Both constructors leave the entry enabled and colored COLOR_BLUE.
 */
package com.lantenix.bean;

public class ActionSheetEntity {
    public static final String COLOR_RED="#fd6466";    //红色
    public static final String COLOR_BLUE="#037BFF";    //蓝色
    public static final String COLOR_GRAY="#8F8F8F";    //灰色

    public int id;
    public String title;
    public String tag;
    /**
     * Starts as COLOR_BLUE; setTextColor replaces it with COLOR_RED, COLOR_GRAY or any other
     * string.
     */
    public String textColor=COLOR_BLUE;
    public boolean isEnable;

    public ActionSheetEntity(int id, String title) {
        this.id = id;
        this.title = title;
        this.isEnable=true;
    }

    public ActionSheetEntity(int id, String title, String tag) {
        this(id,title);
        this.tag = tag;
    }

    public void setTextColor(String textColor){
        this.textColor=textColor;
    }
}
