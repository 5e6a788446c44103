/*
 * Describes one entry as thirteen String fields and a selected flag, all set and read through
 * plain accessors with no checks. Counts such as num, max_num and bench_num stay text, so any
 * comparison between them needs parsing by the caller, and the empty default must be handled
 * before that.
 */
package com.lantenix.bean.nearby.plans;

import com.lantenix.bean.BaseBean;

/**
 * 保证类历史累计时间数据
 * 
 * 
 */
public class MD_BZBaoMinItem extends BaseBean {

	private String batch_id = "";
	private String match_id = "";
	private String name = "";
	private String star_time = "";
	private String end_time = "";
	/**
	 * num and max_num are independent fields; nothing here stops num from being larger than
	 * max_num.
	 */
	private String num = "";
	private String sign_time = "";
	private String max_num = "";
	private String bench_num = "";
	private String starBianhao = "";
	private String tips = "";
	private String status = "";
	private String title = "";
	/**
	 * The only non-String field; it starts false and changes only through setSelected, kept beside
	 * the entry data rather than derived from it.
	 */
	private boolean selected = false;
	
	public String getBatch_id() {
		return batch_id;
	}

	public String getBench_num() {
		return bench_num;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getMatch_id() {
		return match_id;
	}

	public String getMax_num() {
		return max_num;
	}

	public String getName() {
		return name;
	}

	public String getNum() {
		return num;
	}

	public String getSign_time() {
		return sign_time;
	}

	public String getStarBianhao() {
		return starBianhao;
	}

	public String getStar_time() {
		return star_time;
	}

	public String getStatus() {
		return status;
	}

	public String getTips() {
		return tips;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setBatch_id(String batch_id) {
		this.batch_id = batch_id;
	}

	public void setBench_num(String bench_num) {
		this.bench_num = bench_num;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setMatch_id(String match_id) {
		this.match_id = match_id;
	}

	public void setMax_num(String max_num) {
		this.max_num = max_num;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setSign_time(String sign_time) {
		this.sign_time = sign_time;
	}

	public void setStarBianhao(String starBianhao) {
		this.starBianhao = starBianhao;
	}

	public void setStar_time(String star_time) {
		this.star_time = star_time;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
