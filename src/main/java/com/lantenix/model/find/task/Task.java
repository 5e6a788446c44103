/*
 * Holds one task record as plain values. Every field is public and also has a bean getter and
 * setter, so writing the field directly or through its setter changes the same state. No method
 * checks, converts or derives anything, and each String field stays null until it is assigned.
 */
package com.lantenix.model.find.task;

public class Task {
	/**
	 * The four times counts (count_times, limit_times, now_times and receive_times) are kept as
	 * text. Any arithmetic or comparison on them needs the caller to parse them first and to
	 * handle null or non-numeric text.
	 */
	public String count_times;
	public String done_time;
	public String goods_name;
	public String gutoumoney;
	/**
	 * is_check, need_check, score and status are Strings as well. No method restricts what text
	 * they hold, and null is their starting value.
	 */
	public String is_check;
	public String limit_times;
	public String need_check;
	public String now_times;
	public String promid;
	public String promname;
	public String score;
	public String status;
	public String target;
	public String task_id;
	public String task_remark;
	public String task_title;
	public String receive_times;
	public String image;
	/**
	 * Starts at -1 instead of the int default 0, so a freshly built Task reads -1 from getExc_id
	 * until setExc_id or a direct write replaces it. Code that tests for -1 depends on this
	 * initializer.
	 */
	public int exc_id = -1;
	/**
	 * Unlike exc_id it has no initializer, so it reads 0 until assigned.
	 */
	public int goods_status;

	public String getCount_times() {
		return count_times;
	}

	public String getDone_time() {
		return done_time;
	}

	public int getExc_id() {
		return exc_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public int getGoods_status() {
		return goods_status;
	}

	public String getGutoumoney() {
		return gutoumoney;
	}

	public String getImage() {
		return image;
	}

	public String getIs_check() {
		return is_check;
	}

	public String getLimit_times() {
		return limit_times;
	}

	public String getNeed_check() {
		return need_check;
	}

	public String getNow_times() {
		return now_times;
	}

	public String getPromid() {
		return promid;
	}

	public String getPromname() {
		return promname;
	}

	public String getReceive_times() {
		return receive_times;
	}

	public String getScore() {
		return score;
	}

	public String getStatus() {
		return status;
	}

	public String getTarget() {
		return target;
	}

	public String getTask_id() {
		return task_id;
	}

	public String getTask_remark() {
		return task_remark;
	}

	public String getTask_title() {
		return task_title;
	}

	public void setCount_times(String count_times) {
		this.count_times = count_times;
	}

	public void setDone_time(String done_time) {
		this.done_time = done_time;
	}

	/**
	 * Accepts any int, -1 included, so -1 after this call no longer shows that the field was never
	 * set.
	 */
	public void setExc_id(int exc_id) {
		this.exc_id = exc_id;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public void setGoods_status(int goods_status) {
		this.goods_status = goods_status;
	}

	public void setGutoumoney(String gutoumoney) {
		this.gutoumoney = gutoumoney;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIs_check(String is_check) {
		this.is_check = is_check;
	}

	public void setLimit_times(String limit_times) {
		this.limit_times = limit_times;
	}

	public void setNeed_check(String need_check) {
		this.need_check = need_check;
	}

	public void setNow_times(String now_times) {
		this.now_times = now_times;
	}

	public void setPromid(String promid) {
		this.promid = promid;
	}

	public void setPromname(String promname) {
		this.promname = promname;
	}

	public void setReceive_times(String receive_times) {
		this.receive_times = receive_times;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

	public void setTask_remark(String task_remark) {
		this.task_remark = task_remark;
	}

	public void setTask_title(String task_title) {
		this.task_title = task_title;
	}

}
