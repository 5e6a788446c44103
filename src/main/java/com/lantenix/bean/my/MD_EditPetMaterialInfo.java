/*
 * Bundles one MD_EditPetMaterial_PetInfo with two lists of MD_Attribute, character and petstate,
 * each behind a getter and a setter.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.user.MD_Attribute;

import java.util.ArrayList;

public class MD_EditPetMaterialInfo {
	
	private ArrayList<MD_Attribute> character;
	
	private MD_EditPetMaterial_PetInfo pet_info;
	
	private ArrayList<MD_Attribute> petstate;
	
	
	
	public ArrayList<MD_Attribute> getCharacter() {
		return character;
	}
	public MD_EditPetMaterial_PetInfo getPet_info() {
		return pet_info;
	}
	public ArrayList<MD_Attribute> getPetstate() {
		return petstate;
	}
	/**
	 * Keeps the caller's list by reference, not a copy, so later edits to that list show through
	 * this object; setPetstate behaves the same way.
	 */
	public void setCharacter(ArrayList<MD_Attribute> character) {
		this.character = character;
	}
	public void setPet_info(MD_EditPetMaterial_PetInfo pet_info) {
		this.pet_info = pet_info;
	}
	public void setPetstate(ArrayList<MD_Attribute> petstate) {
		this.petstate = petstate;
	}
	
	
}
