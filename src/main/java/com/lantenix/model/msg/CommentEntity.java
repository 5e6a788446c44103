/*
 * Holds one comment record as plain text fields, each with a matching getter and setter; no method
 * validates, converts or combines values. Every field except sub_type is public, so callers may
 * read or assign a field directly or through its accessor, and both routes see the same value.
 * String fields start as null and sub_type starts at 0 until something sets them.
 */
package com.lantenix.model.msg;

public class CommentEntity {
	/**
	 * Public fields, so direct assignment and setter calls are interchangeable. Values such as
	 * dateline or audio_time are kept as the text given, and any parsing into numbers or dates is
	 * left to the caller.
	 */
	public String at_word;
	public String audio;
	public String audio_id;
	public String audio_time;
	public String avatar;
	public String dateline;
	public String include_audio;
	public String include_audio_id;
	public String include_audio_time;
	public String include_words;
	public String name;
	public String pcid;
	public String photo;
	public String pub_pid;
	public String pub_uid;
	public String relateed_id;
	public String relateed_type;
	public String uid;
	public String user_level;
	
	/**
	 * The only private field and the only non-String one, so it can be reached only through
	 * getSub_type and setSub_type; it reads as 0 until it is set.
	 */
	private int sub_type;

	/**
	 * Getters hand back the stored reference unchanged, so any field never assigned comes back as
	 * null rather than an empty string.
	 */
	public String getAt_word() {
		return at_word;
	}

	public String getAudio() {
		return audio;
	}

	public String getAudio_id() {
		return audio_id;
	}

	public String getAudio_time() {
		return audio_time;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getDateline() {
		return dateline;
	}

	public String getInclude_audio() {
		return include_audio;
	}

	public String getInclude_audio_id() {
		return include_audio_id;
	}

	public String getInclude_audio_time() {
		return include_audio_time;
	}

	public String getInclude_words() {
		return include_words;
	}

	public String getName() {
		return name;
	}

	public String getPcid() {
		return pcid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPub_pid() {
		return pub_pid;
	}

	public String getPub_uid() {
		return pub_uid;
	}

	public String getRelateed_id() {
		return relateed_id;
	}

	public String getRelateed_type() {
		return relateed_type;
	}

	/**
	 * Returns the primitive as stored, which is 0 on a fresh instance; a caller cannot tell an
	 * explicit 0 from a value that was never set.
	 */
	public int getSub_type() {
		return sub_type;
	}

	public String getUid() {
		return uid;
	}

	public String getUser_level() {
		return user_level;
	}

	/**
	 * Setters store the argument as given, null included, with no trimming or checks, and
	 * overwrite whatever a direct field write put there.
	 */
	public void setAt_word(String at_word) {
		this.at_word = at_word;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public void setAudio_id(String audio_id) {
		this.audio_id = audio_id;
	}

	public void setAudio_time(String audio_time) {
		this.audio_time = audio_time;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public void setInclude_audio(String include_audio) {
		this.include_audio = include_audio;
	}

	public void setInclude_audio_id(String include_audio_id) {
		this.include_audio_id = include_audio_id;
	}

	public void setInclude_audio_time(String include_audio_time) {
		this.include_audio_time = include_audio_time;
	}

	public void setInclude_words(String include_words) {
		this.include_words = include_words;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPcid(String pcid) {
		this.pcid = pcid;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPub_pid(String pub_pid) {
		this.pub_pid = pub_pid;
	}

	public void setPub_uid(String pub_uid) {
		this.pub_uid = pub_uid;
	}

	public void setRelateed_id(String relateed_id) {
		this.relateed_id = relateed_id;
	}

	public void setRelateed_type(String relateed_type) {
		this.relateed_type = relateed_type;
	}

	public void setSub_type(int sub_type) {
		this.sub_type = sub_type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}


}
