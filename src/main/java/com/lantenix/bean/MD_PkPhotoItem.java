package com.lantenix.bean;

/**
 * Every field is a String that defaults to empty, never null, until a setter is called. Counts
 * such as votes, win, fail and pknum must be parsed before any arithmetic.
 */
public class MD_PkPhotoItem extends BaseBean {
	private String apply_id = "";// 参赛id
	private String channel_id = "";// 频道id
	private String activity_id = "";// 活动id
	private String ppid = "";// 照片ID
	private String uid = "";// 用户ID
	private String votes = "";// 总获票
	private String win = "";// 胜局
	private String fail = "";// 负局
	/**
	 * Stored as given and not derived here from win and fail, so it may disagree with them.
	 */
	private String win_rate = "";// 胜率
	private String rank = "";// 排名
	private String is_send = "";// 领奖状态
	private String pknum = "";// 总PK次数
	private String photo = "";// 照片地址
	private String code = "";// 照片邀请码

	/**
	 * @return the activity_id
	 */
	public String getActivity_id() {
		return activity_id;
	}

	/**
	 * @return the apply_id
	 */
	public String getApply_id() {
		return apply_id;
	}

	/**
	 * @return the channel_id
	 */
	public String getChannel_id() {
		return channel_id;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the fail
	 */
	public String getFail() {
		return fail;
	}

	/**
	 * @return the is_send
	 */
	public String getIs_send() {
		return is_send;
	}

	/**
	 * @return the photo
	 */
	public String getPhoto() {
		return photo;
	}

	/**
	 * @return the pknum
	 */
	public String getPknum() {
		return pknum;
	}

	/**
	 * @return the ppid
	 */
	public String getPpid() {
		return ppid;
	}

	/**
	 * @return the rank
	 */
	public String getRank() {
		return rank;
	}

	/**
	 * @return the uid
	 */
	public String getUid() {
		return uid;
	}

	/**
	 * @return the votes
	 */
	public String getVotes() {
		return votes;
	}

	/**
	 * @return the win
	 */
	public String getWin() {
		return win;
	}

	/**
	 * @return the win_rate
	 */
	public String getWin_rate() {
		return win_rate;
	}

	/**
	 * @param activity_id
	 *            the activity_id to set
	 */
	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	/**
	 * @param apply_id
	 *            the apply_id to set
	 */
	public void setApply_id(String apply_id) {
		this.apply_id = apply_id;
	}

	/**
	 * @param channel_id
	 *            the channel_id to set
	 */
	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param fail
	 *            the fail to set
	 */
	public void setFail(String fail) {
		this.fail = fail;
	}

	/**
	 * @param is_send
	 *            the is_send to set
	 */
	public void setIs_send(String is_send) {
		this.is_send = is_send;
	}

	/**
	 * @param photo
	 *            the photo to set
	 */
	public void setPhoto(String photo) {
		this.photo = photo;
	}

	/**
	 * @param pknum
	 *            the pknum to set
	 */
	public void setPknum(String pknum) {
		this.pknum = pknum;
	}

	/**
	 * @param ppid
	 *            the ppid to set
	 */
	public void setPpid(String ppid) {
		this.ppid = ppid;
	}

	/**
	 * @param rank
	 *            the rank to set
	 */
	public void setRank(String rank) {
		this.rank = rank;
	}

	/**
	 * @param uid
	 *            the uid to set
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * @param votes
	 *            the votes to set
	 */
	public void setVotes(String votes) {
		this.votes = votes;
	}

	/**
	 * @param win
	 *            the win to set
	 */
	public void setWin(String win) {
		this.win = win;
	}

	/**
	 * @param win_rate
	 *            the win_rate to set
	 */
	public void setWin_rate(String win_rate) {
		this.win_rate = win_rate;
	}
}
