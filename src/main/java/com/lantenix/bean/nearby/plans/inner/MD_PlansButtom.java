/*
 * Holds two int states through plain accessors; both start at 0, so a new object has both buttons
 * in the hidden state.
 */
package com.lantenix.bean.nearby.plans.inner;

/**
 * The states of a plan's two bottom buttons (0 when hidden).
 */
public class MD_PlansButtom {
	private int left;
	private int right;

	public int getLeft() {
		return left;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public int getRight() {
		return right;
	}

	public void setRight(int right) {
		this.right = right;
	}
}
