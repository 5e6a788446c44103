/*
 * Shared constants for posts, intent extras, request and result codes, button colors, "my" section
 * keys and image cache sizes, all as static finals with no methods or state.
 */
package com.lantenix.config;

public class ConfigConstants {
    /** 帖子类型：普通 */
    public static final int POST_TYPE_DEFAULT = 0;

    /** 帖子类型：POI */
    public static final int POST_TYPE_POI = 1;

    /** 帖子类型：Tag */
    public static final int POST_TYPE_TAG = 0;

    public static final String PARAM_EDIT_TEXT = "PARAM_EDIT_TEXT";

    public static final String PARAM_MAX_SIZE = "PARAM_MAX_SIZE";

    public static final int ACTION_EDIT_LABEL = 8080;

    public static final int ACTION_EDIT_LABEL_POI = 9090;

    public static final String FEED_INFO = "FEED_INFO";

    /**
     * Color strings in #RRGGBB form.
     */
    public static final String BTNONE = "#fc6565";

    public static final String BTNTWO = "#7cc576";

    public static final float DEFAULT_PIXEL = 1242;

    public static final String MYJOINACTIVITY = "my_joinactivity";
    public static final String MYORGANIZATIONCHANNEL = "my_orgactivity";
    public static final String MYCHANNEL = "my_channel";
    public static final String MYMEDAL = "my_medal";
    public static final String MYFLK = "my_flk";
    public static final String MYACHIEVEMENT = "my_achievement";
    public static final String MYPETSHEALTH = "my_petshealth";
    public static final String MYEXCHANGECENTER = "my_exchangecenter";
    public static final String MYGOODSBOX = "my_prize";
    public static final String MYINTEGRAL = "my_integral";
    public static final String MYTASK = "my_task";

    // 最大的heap可用空间，单位：byte
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();

    /**
     * A quarter of the heap ceiling, so a 256 MB limit yields a 64 MB memory cache.
     */
    public static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;

    /**
     * 40 MB, that is 41,943,040 bytes, independent of heap size.
     */
    public static final int MAX_DISK_CACHE_SIZE = 40 * 1024 * 1024;


    public static final int REQUEST_CROP = 6709;

    public static final int REQUEST_PICK = 9162;

    public static final int RESULT_ERROR = 404;
}
