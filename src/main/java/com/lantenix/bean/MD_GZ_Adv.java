/*
 * Holds the photo list for a followed-ads carousel together with the FancyCoverFlow view and the
 * adapter class from MainGZAdvView, so this bean carries live view objects rather than only data.
 * Each field starts null, and fancyCoverFlow has no access modifier, so code in com.lantenix.bean
 * can also reach it directly.
 */
package com.lantenix.bean;

import com.fancycoverflow.FancyCoverFlow;
import com.lantenix.view.lantenix.main.cell.MainGZAdvView.FancyCoverFlowSampleAdapter;

import java.util.ArrayList;

/**
 * 关注广告
 */
public class MD_GZ_Adv extends BaseBean {
    private ArrayList<MD_Photo> gzAdvs;
    FancyCoverFlow fancyCoverFlow;
    private FancyCoverFlowSampleAdapter adapter;

    public FancyCoverFlowSampleAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FancyCoverFlowSampleAdapter adapter) {
        this.adapter = adapter;
    }

    public FancyCoverFlow getFancyCoverFlow() {
        return fancyCoverFlow;
    }

    public void setFancyCoverFlow(FancyCoverFlow fancyCoverFlow) {
        this.fancyCoverFlow = fancyCoverFlow;
    }

    public ArrayList<MD_Photo> getGzAdvs() {
        return gzAdvs;
    }

    public void setGzAdvs(ArrayList<MD_Photo> gzAdvs) {
        this.gzAdvs = gzAdvs;
    }
}
