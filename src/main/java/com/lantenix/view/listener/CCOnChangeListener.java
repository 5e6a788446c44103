/*
 * Callback carrying the new integer value when a view's value changes.
 */
package com.lantenix.view.listener;

public interface CCOnChangeListener {

    /**
     * view 值改变时回调
     */
    public void onChange(int value);


}
