/*
 * Callback interface through which the address picker hands back its three chosen place levels in
 * one call.
 */
package com.lantenix.interfase;

import com.lantenix.bean.MD_Place;

/**
 * Receives the province, city and district chosen in the address picker.
 */
public interface AddressListener {

	void select(MD_Place province, MD_Place city, MD_Place district);
}
