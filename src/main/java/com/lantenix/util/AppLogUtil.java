/*
 * Wraps android.util.Log for error and info logs, optionally printf-formatted, while isDebug
 * holds; an empty message is replaced by a fixed placeholder before logging.
 */
package com.lantenix.util;

import android.util.Log;

public class AppLogUtil {

    private static final String TAG_I = "log";
    private static final String TAG_E = "log";
    /**
     * Never assigned here, so logging stays on; false would make each log_ method return at once.
     */
    private static boolean isDebug = true;

    public static void logE(String msg, Object ... args) {
        if (StrUtil.isEmpty(msg)) {
            log_e("打印啦一个空字符串");
        } else {
            // String.format throws IllegalFormatException to the caller when args don't fit msg.
            log_e(String.format(msg, args));
        }
    }

    public static void logI(String msg, Object ... args) {
        if (StrUtil.isEmpty(msg)) {
            log_i("打印啦一个空字符串");
        } else {
            log_i(String.format(msg, args));
        }
    }

    public static void log_e(String msg) {
        if (!isDebug) {
            return;
        }
        if (StrUtil.isEmpty(msg)) {
            log_e("打印啦一个空字符串");
        } else {
            Log.e(TAG_E, msg);
        }
    }

    public static void log_e(String tag, String msg) {
        if (!isDebug) {
            return;
        }
        // The tag is the prefix plus tag, e.g. "Net" gives "logNet"; an empty message logs the
        // placeholder under the bare prefix.
        if (StrUtil.isEmpty(msg)) {
            log_e("打印啦一个空字符串");
        } else {
            Log.e(TAG_E + tag, msg);
        }
    }

    public static void log_i(String msg) {
        if (!isDebug) {
            return;
        }
        if (StrUtil.isEmpty(msg)) {
            log_i("打印啦一个空字符串");
        } else {
            Log.i(TAG_I, msg);
        }
    }

    public static void log_i(String tag, String msg) {
        if (!isDebug) {
            return;
        }
        if (StrUtil.isEmpty(msg)) {
            log_i("打印啦一个空字符串");
        } else {
            Log.i(TAG_I + tag, msg);
        }
    }

}
