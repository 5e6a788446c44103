/*
 * FragmentActivity base that adds nothing to onCreate but requires each subclass to implement
 * onInitEvent.
 */
package com.lantenix.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class BaseFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract void onInitEvent();

}
