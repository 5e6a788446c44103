package com.lantenix.bean.my;

/**
 * A parameter of an event.
 */
public class MD_Params {
}
