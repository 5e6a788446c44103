/*
 * The classic smiley page: the same grid as the default page, filled from the
 * jingdian_smiley_texts array.
 */
package com.lantenix.fragment.expression;

import com.lantenix.R;

/**
 * 经典表情页: the classic smileys in the same grid as the default page.
 */
public class JingDianExpressionFragment extends DefaultExpressionFragment {
	@Override
	int smileyTexts() {
		return R.array.jingdian_smiley_texts;
	}
}
