/*
 * Adds nothing to BaseBean; it declares no fields or methods.
 */
package com.lantenix.bean.my.exchangecenter;

import com.lantenix.bean.BaseBean;

public class MD_ExchangecenterIdo extends BaseBean {
}
