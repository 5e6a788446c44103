/*
 * Cache limits: 40 MiB on disk; memory is a quarter of max heap, e.g. 256 MiB gives 64 MiB.
 */
package com.lantenix.util;

public class ConfigConstants {
	private static final int  MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    public static final int MAX_DISK_CACHE_SIZE = 40 * 1024 * 1024;
    
    //最大程序的 缓存4分之1
    public static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;
	
}
