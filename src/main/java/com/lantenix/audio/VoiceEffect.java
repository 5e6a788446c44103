/*
 * Builds a new effect list on each getAudioDatas call, with index 0 the original voice and 4 the
 * robot. The constructor is package-private, so other packages cannot create effects.
 */
package com.lantenix.audio;

import java.util.ArrayList;
import java.util.List;

/**
 * A voice effect of the magic-voice list: its title and the name of its icon (petaudio/NAME.png).
 * The list's order is the effect index that the list and the audio view share.
 */
public class VoiceEffect {
	public final String title;
	public final String imgSource;

	VoiceEffect(String title, String imgSource) {
		this.title = title;
		this.imgSource = imgSource;
	}

	public static List<VoiceEffect> getAudioDatas() {
		List<VoiceEffect> effects = new ArrayList<VoiceEffect>();
		effects.add(new VoiceEffect("原声", "original"));
		effects.add(new VoiceEffect("萝莉", "loli"));
		effects.add(new VoiceEffect("大叔", "uncle"));
		effects.add(new VoiceEffect("怪兽", "monster"));
		effects.add(new VoiceEffect("机器人", "robot"));
		return effects;
	}
}
