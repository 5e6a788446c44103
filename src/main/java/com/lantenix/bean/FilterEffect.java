/*
 * Pairs a display title with a GPUImageFilterTools.FilterType and an int degree. The constructor
 * sets all three once; only getters follow and no setters exist.
 */
package com.lantenix.bean;

import com.lantenix.util.GPUImageFilterTools;

/**
 * 滤镜效果bean
 */
public class FilterEffect {

    private int degree;
    private String title;

    private GPUImageFilterTools.FilterType type;

    public FilterEffect(String title,GPUImageFilterTools.FilterType type,int degree){
        this.type=type;
        this.degree=degree;
        this.title=title;
    }


    public int getDegree() {
        return degree;
    }

    public String getTitle() {
        return title;
    }

    public GPUImageFilterTools.FilterType getType() {
        return type;
    }
}
