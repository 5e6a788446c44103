/*
 * Shows the panel for the checked tab in ExpressionFragment's R.id.exp_layout container, keeping
 * both panels in the child fragment manager under the tags "h" and "j".
 */
package com.lantenix.fragment.main.releasecomment;

import android.support.v4.app.FragmentTransaction;
import android.widget.CompoundButton;

import com.allavio.bonesocial.activity.R;
import com.lantenix.fragment.expression.DefaultExpressionFragment;
import com.lantenix.fragment.expression.JingDianExpressionFragment;

class RadioTabChangeListen implements CompoundButton.OnCheckedChangeListener {
	final ExpressionFragment fragment;
	
	RadioTabChangeListen(ExpressionFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton rb, boolean isChecked) {
		// Only the newly checked button acts; uncheck events are ignored.
		if (isChecked) {
			DefaultExpressionFragment defaultExpressionFragment = (DefaultExpressionFragment) fragment.fragmentManager.findFragmentByTag("h");
			JingDianExpressionFragment jingDianFragment = (JingDianExpressionFragment) fragment.fragmentManager.findFragmentByTag("j");
			FragmentTransaction beginTransaction = fragment.fragmentManager.beginTransaction();
			// Both existing panels are detached first, so only the one attached or added below
			// stays visible; a detached fragment stays in the manager, so a later attach reuses it
			// instead of creating a new one.
			if (null != defaultExpressionFragment) {
				beginTransaction.detach(defaultExpressionFragment);
			}
			if (null != jingDianFragment) {
				beginTransaction.detach(jingDianFragment);
			}
			  switch( rb.getId() )
			  {
			   case R.id.defauslt_check:
			    // The first selection of a tab adds a new panel under its tag; later selections
			    // find it by that tag and reattach it.
			    if (null == defaultExpressionFragment) {
			    	beginTransaction.add(R.id.exp_layout, new DefaultExpressionFragment(), "h");
				}else {
					beginTransaction.attach(defaultExpressionFragment);
				}
			    break;
			    
			   case R.id.jingdian_check:
				    if (null == jingDianFragment) {
				    	beginTransaction.add(R.id.exp_layout,new JingDianExpressionFragment(),"j");
					}else {
						beginTransaction.attach(jingDianFragment);
					}
				    break;
			   default:
			    break;
			  }
			  // commitAllowingStateLoss lets the switch commit even after the activity state was
			  // saved, in which case the change may not be restored.
			  beginTransaction.commitAllowingStateLoss();
		}
		
	}

}
