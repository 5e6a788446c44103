/*
 * Declares a type with no members of its own beyond what BaseBean provides.
 */
package com.lantenix.bean.nearby.plans;

import com.lantenix.bean.BaseBean;

public class MD_NearbyDownMsg extends BaseBean {

}
