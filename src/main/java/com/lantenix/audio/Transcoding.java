package com.lantenix.audio;

/**
 * The transcoding field of the expression text screen; that screen converts with WavToAmrUtil, so
 * nothing is asked of this type.
 */
public class Transcoding {
}
