/*
 * Public fields pairing a tlid and index with a result string and a position.
 */
package com.lantenix.model;

public class PriseEntity {

	public String tlid;
	public String index;
	public String sucOrFail;
	public int position;
}
