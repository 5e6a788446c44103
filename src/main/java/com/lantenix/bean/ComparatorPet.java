package com.lantenix.bean;

import com.lantenix.bean.user.MD_PetInfo;

import java.util.Comparator;

/**
 * Casts both arguments to MD_PetInfo and always returns 0.
 */
public class ComparatorPet implements Comparator{

	@Override
	public int compare(Object arg0, Object arg1) {
		MD_PetInfo user1 = (MD_PetInfo) arg0;
		MD_PetInfo user2 = (MD_PetInfo) arg1;

		return 0;
	}

}
