/*
 * Holds two lists, a menu of MD_TaskItem and a list of MD_CustomTask, both null until their
 * setters run.
 */
package com.lantenix.bean.my.mytask;

import java.util.ArrayList;

public class MD_MyTask {
    /**
     * No access modifier, so same-package code can reach both lists directly.
     */
    ArrayList<MD_TaskItem> task_menu;
    ArrayList<MD_CustomTask> task_list;

    public ArrayList<MD_CustomTask> getTask_list() {
        return task_list;
    }

    public ArrayList<MD_TaskItem> getTask_menu() {
        return task_menu;
    }

    public void setTask_list(ArrayList<MD_CustomTask> task_list) {
        this.task_list = task_list;
    }

    public void setTask_menu(ArrayList<MD_TaskItem> task_menu) {
        this.task_menu = task_menu;
    }
}
