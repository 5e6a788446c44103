package com.lantenix.util;

/**
 * The date checks of TimeUtil under the name some screens use.
 */
public class XDateUtil extends TimeUtil {
}
