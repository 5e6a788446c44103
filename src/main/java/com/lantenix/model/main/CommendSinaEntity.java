/*
 * Pairs two lists, noreg of SinaEntity and reged of CommendFrinedEntity. Both stay null until set,
 * and the setters keep the caller's list rather than a copy.
 */
package com.lantenix.model.main;

import java.util.ArrayList;

public class CommendSinaEntity {
	ArrayList<SinaEntity> noreg;
	ArrayList<CommendFrinedEntity> reged;

	public ArrayList<SinaEntity> getNoreg() {
		return noreg;
	}

	public ArrayList<CommendFrinedEntity> getReged() {
		return reged;
	}

	public void setNoreg(ArrayList<SinaEntity> noreg) {
		this.noreg = noreg;
	}

	public void setReged(ArrayList<CommendFrinedEntity> reged) {
		this.reged = reged;
	}

}
