/*
 * Event passing the chosen MD_FaciExpressionType reference from the constructor to subscribers;
 * nothing else is stored.
 */
package com.lantenix.ottoevent;

import com.lantenix.bean.MD_FaciExpressionType;

/**
 * The face expression type chosen.
 */
public class FaciExpressionSelectEvent {
	private MD_FaciExpressionType md_faciExpressionType;

	public FaciExpressionSelectEvent(MD_FaciExpressionType md_faciExpressionType) {
		this.md_faciExpressionType = md_faciExpressionType;
	}

	public MD_FaciExpressionType getMd_faciExpressionType() {
		return md_faciExpressionType;
	}
}
