/*
 * Describes one channel type as an AdapterModel list item. id, title, icon, s_icon and open are
 * strings that start empty, and favorite_count is a public int. datatype holds which of the two
 * style constants the item uses. getDataType returns datatype boxed, while getDataTypeCount
 * answers 1 whatever datatype holds.
 */
package com.lantenix.bean;

import com.lantenix.adapter.view.recyclerview.AdapterModel;

public class ChannelTypesData implements AdapterModel{

    /*
     *
     第一种样式
     */
    public  static final int FIRST=1;

    /*
     *
     第二种样式
     */
    public  static final int Second=2;


	private String id="";
    private String title ="";
    private String icon="";
    private String s_icon="";
    private String open="";
    public  int favorite_count;

    @Override
    public Object getDataType() {
        // Reads datatype, declared further down and defaulting to FIRST; setting it to Second
        // makes this report 2.
        return datatype;
    }

    @Override
    public int getDataTypeCount() {
        return 1;
    }

    public int datatype=FIRST;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getOpen() {
        return open;
    }

    public String getS_icon() {
        return s_icon;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setS_icon(String s_icon) {
        this.s_icon = s_icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints every field, including the public favorite_count and datatype, with string values in
     * single quotes. A fresh object prints ChannelTypesData{favorite_count=0, datatype=1, id='',
     * ...}.
     */
    @Override
    public String toString() {
        return "ChannelTypesData{" +
                "favorite_count=" + favorite_count +
                ", datatype=" + datatype +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", s_icon='" + s_icon + '\'' +
                ", open='" + open + '\'' +
                '}';
    }
}
