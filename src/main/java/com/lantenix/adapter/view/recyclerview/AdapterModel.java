/*
 * Lets a row's data name its own type for the adapter.
 */
package com.lantenix.adapter.view.recyclerview;

/**
 * A list row's data: the type picks the AdapterItem that draws it.
 */
public interface AdapterModel {

	Object getDataType();

	int getDataTypeCount();
}
