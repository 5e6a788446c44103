package com.lantenix.util;

/**
 * The string checks of StrUtil under the name some screens use.
 */
public class StringUtils extends StrUtil {
}
