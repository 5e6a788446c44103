package com.lantenix.audio;

/**
 * The recorder field of the expression text screen; that screen records through its AudioView, so
 * nothing is asked of this type.
 */
public class ExAudioRecorder {
}
