/*
 * Describes one task with its id, texts, two reward counts, a status and a list of MD_ZdyTaskItem
 * sub-items, and it is the element type of MD_MyTask.task_list. Plain getters and setters move the
 * values, and none of them validates or converts.
 */
package com.lantenix.bean.my.mytask;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

/**
 * 自定义任务
 */
public class MD_CustomTask extends BaseBean{
    private String task_id;//任务ID
    private String task_name;//任务名称
    private String task_des;//任务的描述
    private String task_logo;//任务的logo
    /**
     * The three int fields default to 0, so an unset count cannot be told apart from a real zero.
     */
    private int gutoumoney;//角豆数量
    private int score;//咕豆数量
    private int status;//任务状态
    /**
     * Package-private rather than private, so classes in this package can read or replace the list
     * without going through the accessors.
     */
    ArrayList<MD_ZdyTaskItem> task_items;//任务小项列表
	public int getGutoumoney() {
		return gutoumoney;
	}
	public int getScore() {
		return score;
	}
	public int getStatus() {
		return status;
	}
	public String getTask_des() {
		return task_des;
	}
	public String getTask_id() {
		return task_id;
	}
	public ArrayList<MD_ZdyTaskItem> getTask_items() {
		return task_items;
	}
	public String getTask_logo() {
		return task_logo;
	}
	public String getTask_name() {
		return task_name;
	}
	public void setGutoumoney(int gutoumoney) {
		this.gutoumoney = gutoumoney;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTask_des(String task_des) {
		this.task_des = task_des;
	}
	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}
	public void setTask_items(ArrayList<MD_ZdyTaskItem> task_items) {
		this.task_items = task_items;
	}
	public void setTask_logo(String task_logo) {
		this.task_logo = task_logo;
	}
	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}
}
