/*
 * Shows a fixed PK detail layout under a navigation bar titled "PK", with no data loading or
 * listeners.
 */
package com.lantenix.activity.find.pk;

import android.os.Bundle;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;

public class PkDetailActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_find_pk_detail);
        navBar=setupNavBar();
        navBar.setTitleText("PK");
    }
    
    
}
