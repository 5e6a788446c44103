/*
 * One call per finished upload, carrying its type string.
 */
package com.lantenix.view;

/**
 * Told that an upload of the given kind ("PHOT" for a record, else a story) has finished.
 */
public interface UploadTypeListener {
	void refreshByType(String type);
}
