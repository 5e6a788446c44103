/*
 * Callback reporting the clicked item's position together with its view.
 */
package com.lantenix.view.listener;

import android.view.View;

public interface CCOnItemClickListener {
    public void onClick(int position, View view);
}
