/*
 * Holds up to three single photo slots and a separate photo list. The slots and the list are
 * independent fields, so setting photos does not fill photo1 to photo3, and setting a slot does
 * not touch the list. All four start null.
 */
package com.lantenix.bean;

import java.util.ArrayList;

public class MD_PhotoList extends BaseBean {
    private MD_Photo photo1;
    private MD_Photo photo2;
    private MD_Photo photo3;

    private ArrayList<MD_Photo> photos;


    public ArrayList<MD_Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<MD_Photo> photos) {
        this.photos = photos;
    }

    public MD_Photo getPhoto1() {
        return photo1;
    }

    public void setPhoto1(MD_Photo photo1) {
        this.photo1 = photo1;
    }

    public MD_Photo getPhoto2() {
        return photo2;
    }

    public void setPhoto2(MD_Photo photo2) {
        this.photo2 = photo2;
    }

    public MD_Photo getPhoto3() {
        return photo3;
    }

    public void setPhoto3(MD_Photo photo3) {
        this.photo3 = photo3;
    }
}
