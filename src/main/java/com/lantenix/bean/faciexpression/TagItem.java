/*
 * Describes one tag placed on an image, with two constructors: the empty one leaves every field at
 * its default, and the other sets only the type and the name.
 */
package com.lantenix.bean.faciexpression;

/**
 * A label placed on a facial-expression image: its id, type, text (or audio length), audio file,
 * position relative to the image (0..1) and which way its bubble points.
 */
public class TagItem {
	/**
	 * Starts at 0, so a tag made by either constructor has id 0 until setId is called.
	 */
	private long id;
	private int type;
	private String name;
	private String audioPath;
	/**
	 * The default of -1 lies outside the 0..1 range, so a negative x or y means no position has
	 * been set; within range, x = 0.5 is the image's horizontal middle.
	 */
	private double x = -1;
	private double y = -1;
	/**
	 * Defaults to true, so a new tag points left until setLeft(false) is called.
	 */
	private boolean left = true;

	public TagItem() {
	}

	/**
	 * After this constructor, id stays 0, audioPath stays null, and x and y stay at -1.
	 */
	public TagItem(int type, String name) {
		this.type = type;
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAudioPath() {
		return audioPath;
	}

	public void setAudioPath(String audioPath) {
		this.audioPath = audioPath;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public boolean isLeft() {
		return left;
	}

	public void setLeft(boolean left) {
		this.left = left;
	}
}
