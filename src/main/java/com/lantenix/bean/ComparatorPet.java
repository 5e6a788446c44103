/*
 * Raw Comparator: compare casts both arguments to MD_PetInfo, throwing ClassCastException for any
 * other type.
 */
package com.lantenix.bean;

import com.lantenix.bean.user.MD_PetInfo;

import java.util.Comparator;

public class ComparatorPet implements Comparator{

	@Override
	public int compare(Object o1, Object o2) {
		MD_PetInfo user1 = (MD_PetInfo) o1;
		MD_PetInfo user2 = (MD_PetInfo) o2;

		return 0;
	}

}
