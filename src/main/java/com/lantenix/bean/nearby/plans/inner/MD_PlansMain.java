/*
 * Gathers everything for one plan's details into a single object. It holds the MD_PlansInfo
 * record, lists of items, buttons and prizes, the organiser, apply and other sections, the button
 * section, an application record, story info and two target Strings. Every field starts as null,
 * the target Strings included, so readers must null-check each part before use. The accessors read
 * and write the references directly.
 */
package com.lantenix.bean.nearby.plans.inner;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.nearby.MD_StoryInfo;

import java.util.ArrayList;

/***
 * 线下活动的详情
 */
public class MD_PlansMain extends BaseBean {
    private MD_PlansInfo info                 = null;
    private ArrayList<MD_PlansItem> item      = null;
    private MD_PlansOrganiser organiser       = null;
    private MD_PlansApply apply               = null;
    private MD_PlansOther other               = null;

    /**
     * btns and prizes are ArrayLists that start as null. There is no add method, so a whole list
     * is swapped in through setBtns or setPrizes.
     */
    private ArrayList<MD_PlansBtns> btns      = null;
    private ArrayList<MD_PlansPrizes> prizes  = null;

    private MD_PlansButtom button               = null;
    private MD_PlansApplyInfo apply_info      = null;
    /**
     * story_info has no initializer but, being a field, still defaults to null like the others.
     */
    private MD_StoryInfo story_info;

    /**
     * Unlike the String fields of the section beans, these two start as null rather than empty
     * text, so calling equals or length on them without a check throws NullPointerException.
     */
    private String share_target   = null;
    private String apply_target   = null;

    public MD_PlansApply getApply() {
        return apply;
    }

    public MD_PlansApplyInfo getApply_info() {
        return apply_info;
    }

    public String getApply_target() {
        return apply_target;
    }

    public ArrayList<MD_PlansBtns> getBtns() {
        return btns;
    }

    public MD_PlansButtom getButton() {
        return button;
    }

    public MD_PlansInfo getInfo() {
        return info;
    }

    public ArrayList<MD_PlansItem> getItem() {
        return item;
    }

    public MD_PlansOrganiser getOrganiser() {
        return organiser;
    }

    public MD_PlansOther getOther() {
        return other;
    }

    public ArrayList<MD_PlansPrizes> getPrizes() {
        return prizes;
    }

    public String getShare_target() {
        return share_target;
    }

    public MD_StoryInfo getStory_info() {
        return story_info;
    }

    public void setApply(MD_PlansApply apply) {
        this.apply = apply;
    }

    public void setApply_info(MD_PlansApplyInfo apply_info) {
        this.apply_info = apply_info;
    }

    public void setApply_target(String apply_target) {
        this.apply_target = apply_target;
    }

    public void setBtns(ArrayList<MD_PlansBtns> btns) {
        this.btns = btns;
    }

    public void setButton(MD_PlansButtom button) {
        this.button = button;
    }

    public void setInfo(MD_PlansInfo info) {
        this.info = info;
    }

    public void setItem(ArrayList<MD_PlansItem> item) {
        this.item = item;
    }

    public void setOrganiser(MD_PlansOrganiser organiser) {
        this.organiser = organiser;
    }

    public void setOther(MD_PlansOther other) {
        this.other = other;
    }

    public void setPrizes(ArrayList<MD_PlansPrizes> prizes) {
        this.prizes = prizes;
    }

    public void setShare_target(String share_target) {
        this.share_target = share_target;
    }

    public void setStory_info(MD_StoryInfo story_info) {
        this.story_info = story_info;
    }
}
