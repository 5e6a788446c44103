/*
 * One selectable option with its channel id, text, colour, id, is_tou and tou_this values, a
 * proportion, a vote count and an animation flag. Only plain storage takes place. proportion and
 * vote_number start at 0, while isExecuteAnime starts true. No method here computes proportion
 * from vote_number, so whoever sets one must set the other to match.
 */
package com.lantenix.bean.channel.subject;

import com.lantenix.bean.BaseBean;

public class MD_Opition extends BaseBean {

	private int channel_id;
	
	private int is_tou;
	
	private String option;
	
	private String option_color;
	
	private int option_id;
	
	private int tou_this;
	
	/**
	 * 比例
	 */
	private int proportion = 0;
	
	private int vote_number = 0;
	
	/**
	 * 是否执行动画
	 * **/
	private boolean isExecuteAnime = true;
	
	public MD_Opition() {
		super();
	}

	public int getChannel_id() {
		return channel_id;
	}

	public int getIs_tou() {
		return is_tou;
	}

	public String getOption() {
		return option;
	}

	public String getOption_color() {
		return option_color;
	}

	public int getOption_id() {
		return option_id;
	}

	public int getProportion() {
		return proportion;
	}

	public int getTou_this() {
		return tou_this;
	}

	public int getVote_number() {
		return vote_number;
	}

	public boolean isExecuteAnime() {
		return isExecuteAnime;
	}

	public void setChannel_id(int channel_id) {
		this.channel_id = channel_id;
	}

	public void setIsExecuteAnime(boolean isExecuteAnime) {
		this.isExecuteAnime = isExecuteAnime;
	}

	public void setIs_tou(int is_tou) {
		this.is_tou = is_tou;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public void setOption_color(String option_color) {
		this.option_color = option_color;
	}

	public void setOption_id(int option_id) {
		this.option_id = option_id;
	}

	/**
	 * Stores any int with no range check, so values below 0 or above 100 are kept as given.
	 */
	public void setProportion(int proportion) {
		this.proportion = proportion;
	}

	public void setTou_this(int tou_this) {
		this.tou_this = tou_this;
	}

	public void setVote_number(int vote_number) {
		this.vote_number = vote_number;
	}
	
	
}
