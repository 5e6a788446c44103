/*
 * Bean for one city entry, holding its place id, display name and a selection flag, read and
 * written only through its accessors.
 */
package com.lantenix.model;

/**
 * A city of the photographers' list: its place id, its name and whether it is the chosen one.
 */
public class CityEntity extends BaseEntity {

    private String placeid, name;
    /**
     * Defaults to false; callers set it to mark the selected city.
     */
    private boolean choose;

    public String getPlaceid() {
        return placeid;
    }

    public void setPlaceid(String placeid) {
        this.placeid = placeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
