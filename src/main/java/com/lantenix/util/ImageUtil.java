package com.lantenix.util;

public class ImageUtil {
	
	  public ImageUtil() {
	    }

	    public static boolean checkIsHttpUrl(String url) {
	        return url.startsWith("http://");
	    }

	    public static boolean checkIsStaticStar(String url) {
	        // Read from shared preferences on every call; an empty stored value means no URL
	        // counts as static.
	        String staticUrl = SharePrefenceUtil.defaultCenter().getValueForKey("STATIC_URL");
	        return !StrUtil.isEmpty(staticUrl) && url.startsWith(staticUrl);
	    }

	    public static boolean checkNowater(String url) {
	        return url.indexOf("nowater") != -1;
	    }

	    public static String getDefaultImg() {
	        return "";
	    }

	    public static String getImageBubaiImageSquare(int width, String url) {
	        if (StrUtil.isEmpty(url)) {
	            return getDefaultImg();
	        } else {
	            if (checkIsStaticStar(url)) {
	            } else if (checkIsHttpUrl(url)) {
	                if (checkNowater(url)) {
	                } else if (url.indexOf("@!water") == -1) {
	                    url = url + "@!800w-b";
	                }
	            }
	            return url;
	        }
	    }

	    public static String getImageByWidth(int width, String url) {
	        if (StrUtil.isEmpty(url)) {
	            return getDefaultImg();
	        } else {
	            if (checkIsStaticStar(url)) {
	            } else if (checkIsHttpUrl(url)) {
	                if (checkNowater(url)) {
	                } else {
	                    // Buckets by width: 1000 gives "@!800w0h", 650 "@!600w0h", 450 "@!400w0h",
	                    // 0 to 399 "@!200w0h", and a negative width "@!600w0h". Unlike the other
	                    // methods, a URL already holding "@!water" still gets a suffix here.
	                    if (width >= 800) {
	                        url = url + "@!800w0h";
	                    } else if (width >= 600) {
	                        url = url + "@!600w0h";
	                    } else if (width >= 400) {
	                        url = url + "@!400w0h";
	                    } else if (width >= 0) {
	                        url = url + "@!200w0h";
	                    } else {
	                        url = url + "@!600w0h";
	                    }
	                }
	            }
	            return url;
	        }
	    }

	    public static String getImageOriginalUrl(String url) {
	        if (StrUtil.isEmpty(url)) {
	            return getDefaultImg();
	        } else {
	            if (checkIsStaticStar(url)) {
	                return url;
	            } else if (checkNowater(url)) {
	                return url;
	            } else {
	                // Reached only for URLs that are neither static nor "nowater"; the "@!water"
	                // check keeps repeated calls from appending the suffix twice.
	                if (url.startsWith("http://") && url.indexOf("@!water") == -1) {
	                    url = url + "@!water";
	                }

	                return url;
	            }
	        }
	    }

	    public static String getImageUrlBySize(int width, int height, String url) {
	        // For example 300 and 200 give "300X200", which the string overload splits back into
	        // width and height.
	        String dimention = String.format("%dX%d", new Object[]{Integer.valueOf(width), Integer.valueOf(height)});
	        return getImageUrlBySize(dimention, url);
	    }

	    public static String getImageUrlBySize(String size, String url) {
	    	final int smallestCrop = 50;
	        int width;
	        int height;
	        if (StrUtil.isEmpty(url)) {
	            return getDefaultImg();
	        } else {
	            if (checkIsStaticStar(url)) {
	            } else if (checkIsHttpUrl(url)) {
	                if (checkNowater(url)) {
	                } else if (url.indexOf("@!water") == -1) {
	                    if (!StrUtil.isEmpty(size)) {
	                        // Upper-casing lets "300x200" parse too; a size without "X" or with a
	                        // non-numeric part throws instead of returning the URL.
	                        String[] parts = size.toUpperCase().split("X");
	                        width = Integer.parseInt(parts[0]);
	                        height = Integer.parseInt(parts[1]);
	                    } else {
	                        // With no size, 480 by 800 is used, which is not square and so ends up
	                        // as "@!400w0h".
	                        height = 800;
	                        width = 480;
	                    }

	                    if (width == height) {
	                        // square images use the nearest crop size at or above the width
	                        int cropSize;
	                        // Resulting crop sizes: 1 to 50 gives 50, 51 to 100 gives 100, 101 to
	                        // 200 gives 200, 201 to 400 gives 400, 401 to 500 gives 500, and
	                        // anything above 500, zero or negative gives 800; e.g. 120X120 yields
	                        // "url@!200w-c".
	                        if (width > 0 && width <= smallestCrop) {
	                            cropSize = smallestCrop;
	                        } else if (width <= smallestCrop || width > 100) {
	                            if (width <= 100 || width > 200) {
	                                if (width <= 200 || width > 400) {
	                                    if (width <= 400 || width > 500) {
	                                        if (width <= 500 || width > 800) {
	                                            cropSize = 800;
	                                        } else {
	                                            cropSize = 800;
	                                        }
	                                    } else {
	                                        cropSize = 500;
	                                    }
	                                } else {
	                                    cropSize = 400;
	                                }
	                            } else {
	                                cropSize = 200;
	                            }
	                        } else {
	                            cropSize = 100;
	                        }

	                        url = String.format("%s@!%dw-c", new Object[]{url, Integer.valueOf(cropSize)});
	                    } else if (width != height) {
	                        // Non-square sizes drop the height and use only the width buckets.
	                        url = getImageByWidth(width, url);
	                    }
	                }
	            }

	            return url;
	        }
	    }

	

}
