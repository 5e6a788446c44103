/*
 * Small UI helpers for dp-to-pixel conversion and for showing or hiding the soft keyboard.
 */
package com.lantenix.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class MxxUiUtil {

	public static int dip2px(Context context, float dp) {
		 
	        float scale = context.getResources().getDisplayMetrics().density;
	        // Adding 0.5 rounds to nearest: 5 dp at density 1.5 is 7.5, giving 8 px.
	        return (int) (dp * scale + 0.5f);
	    }
	
	
	public static void closeInput(Activity context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
     // The window token comes from the focused view, so with nothing focused the keyboard is left
     // as it is.
     if (imm != null && context.getCurrentFocus() != null) {
		imm.hideSoftInputFromWindow (context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
     }
	}
	

	public static void showInput(EditText editText) {
        Context context = editText.getContext();
        InputMethodManager imm = (InputMethodManager)context.getSystemService(context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request that the system may ignore, notably when editText lacks
        // focus.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

	

}
