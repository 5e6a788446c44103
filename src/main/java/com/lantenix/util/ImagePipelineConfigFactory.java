/*
 * Builds one Fresco ImagePipelineConfig on the first request and keeps it in a static field for
 * every later call. getImagePipelineConfig creates a builder from the context, passes it through
 * configureCaches for cache limits and decoding options, then through configureLoggingListeners,
 * and builds it. The Context is used only on that first call; later callers get the stored
 * instance whatever context they pass.
 */
package com.lantenix.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;

import java.util.HashSet;
import java.util.Set;

public class ImagePipelineConfigFactory {
  /**
   * Set once by getImagePipelineConfig and returned unchanged afterwards.
   */
  private static ImagePipelineConfig sImagePipelineConfig;
  private static ImagePipelineConfig sOkHttpImagePipelineConfig;
  private static final String IMAGE_PIPELINE_CACHE_DIR = "imagepipeline_cache";

  private static void configureCaches(
      ImagePipelineConfig.Builder configBuilder,
      final Context context) {
	 
	 // Total and evictable bytes are both capped at MAX_MEMORY_CACHE_SIZE, while entry counts and
	 // single-entry size are effectively unbounded, so only byte totals limit the bitmap cache.
	 final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
		        ConfigConstants.MAX_MEMORY_CACHE_SIZE,// 内存缓存中总图片的最大大小,以字节为单位。
		        Integer.MAX_VALUE,                  // 内存缓存中图片的最大数量。
		        ConfigConstants.MAX_MEMORY_CACHE_SIZE,// 内存缓存中准备清除的总图片的最大大小,以字节为单位。
		        Integer.MAX_VALUE,                  // 内存缓存中准备清除的图片的最大数量。
		        Integer.MAX_VALUE);                 // 内存缓存中单个图片的最大大小。

	    // 设置内存缓存的数量,大小,总数量.
	    configBuilder.setBitmapMemoryCacheParamsSupplier(
	        new Supplier<MemoryCacheParams>() {
	            // Returns the same params object every time, so the limits never change at
	            // runtime.
	            public MemoryCacheParams get() {
	                return bitmapCacheParams;
	            }
	        });
    configBuilder
        .setMainDiskCacheConfig(
            DiskCacheConfig.newBuilder()
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                .setMaxCacheSize(40 * ByteConstants.MB)
                .build())
        // 内存管理
        .setMemoryTrimmableRegistry(NoOpMemoryTrimmableRegistry.getInstance())
        .setDownsampleEnabled(true)// 先从大图等比压缩为小图再解析，避免图片的OOM
        .setResizeAndRotateEnabledForNetwork(true)
        .setDecodeMemoryFileEnabled(true)         
        .setBitmapsConfig(Bitmap.Config.ARGB_8888);
  }

  private static void configureLoggingListeners(ImagePipelineConfig.Builder configBuilder) {
    Set<RequestListener> requestListeners = new HashSet<>();
    requestListeners.add(new RequestLoggingListener());
    configBuilder.setRequestListeners(requestListeners);
  }

  /**
   * Gets default config.
   */
  public static ImagePipelineConfig getImagePipelineConfig(Context context) {
    if (sImagePipelineConfig == null) {
      ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context);
      configureCaches(configBuilder, context);
      configureLoggingListeners(configBuilder);
      sImagePipelineConfig = configBuilder.build();
    }
    return sImagePipelineConfig;
  }


}
