/*
 * Handles checks on ArwordFragment's five reward boxes: it maps each box to an amount and keeps
 * only one box selected.
 */
package com.lantenix.fragment.main.releasecomment;

import android.widget.CompoundButton;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.main.ReleaseCommentActivity;

class RadioCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final ArwordFragment fragment;

	RadioCheckListener(ArwordFragment arwordFragment)
	{
		fragment = arwordFragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton rb, boolean isChecked)
	{
		ReleaseCommentActivity activity = (ReleaseCommentActivity) fragment.getActivity();
		if( isChecked ){
			// Unchecking the previous box re-enters this listener with isChecked false, which
			// restores the full balance text before the new amount is applied.
			CompoundButton compoundButton = fragment.selectMap.get(true);
			if (null != compoundButton) {
				compoundButton.setChecked(false);
			}
			fragment.selectMap.put(true, rb);
		
		  switch( rb.getId() )
		  {
		   // Box ids map to the amounts 1 to 5; an unknown id is still recorded as selected but
		   // sets no amount.
		   case R.id.reword_one:
			    fragment.siteReword(1,activity);
			    
		    break;
		   case R.id.reword_two:
			    fragment.siteReword(2,activity);
			    
		    break;
		   case R.id.reword_three:
			   fragment.siteReword(3,activity);
		    break;
		   
		   case R.id.reword_four:
			   fragment.siteReword(4,activity);
					    
			break;
		   
		   case R.id.reword_five:
			   fragment.siteReword(5,activity);
					    
			break;
		   
		   default:

		    break;
		  }
		}else {
			CompoundButton compoundButton = fragment.selectMap.get(true);
			if (null != compoundButton) {
				compoundButton.setChecked(false);
			}
			// Any uncheck shows the whole balance again, without the "个" suffix that the initial
			// load adds.
			fragment.num.setText(fragment.allRewordNum+"");
		}
	}

}
