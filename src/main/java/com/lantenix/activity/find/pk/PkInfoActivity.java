/*
 * Shows a fixed PK info layout under a navigation bar titled "PK", with no data loading, listeners
 * or other behavior.
 */
package com.lantenix.activity.find.pk;

import android.os.Bundle;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;

public class PkInfoActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_find_pk_info);
        navBar=setupNavBar();
        navBar.setTitleText("PK");
        
        
    }
    
    
}
