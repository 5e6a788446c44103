package com.lantenix.bean.msg;

/**
 * A picture of a friend's event.
 */
public class MD_Picture {
}
