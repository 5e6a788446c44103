package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu map's BitmapDescriptor: the image of a marker (the stand-in map draws none).
 */
public class BitmapDescriptor {
}
