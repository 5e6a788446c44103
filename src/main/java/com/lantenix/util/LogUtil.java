package com.lantenix.util;

/**
 * Logger under the name some screens use.
 */
public class LogUtil extends Logger {
}
