package com.lantenix.model.find.homecard;

import java.io.Serializable;

/**
 * A coat colour of a pet type, and whether the user has chosen it.
 */
public class ColorEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean isChoose;
}
