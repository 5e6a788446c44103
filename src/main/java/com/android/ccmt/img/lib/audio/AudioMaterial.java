/*
 * Value object for one voice effect, plus the fixed effect list. AudioGenerator turns tempo, pitch
 * and rate into its resampling and stretching factors.
 */
package com.android.ccmt.img.lib.audio;

import java.util.ArrayList;
import java.util.List;

/**
 * 音效: a voice effect, its name and icon, and how it changes the recording: tempo (speed without
 * pitch), pitch (semitones) and rate (speed and pitch together).
 */
public class AudioMaterial {
	/**
	 * Recording cap in seconds, used by the no-argument AudioRecorder.
	 */
	public static final int MAX_RECORD_SECONDS = 15;
	public String title;
	public String iconName;
	public float tempo;
	public float pitch;
	public float rate;

	public AudioMaterial(String title, String iconName, float tempo, float pitch, float rate) {
		this.title = title;
		this.iconName = iconName;
		this.tempo = tempo;
		this.pitch = pitch;
		this.rate = rate;
	}

	/** The effects in list order. */
	public static List<AudioMaterial> getMaterials() {
		// A new list is built on each call; the neutral 原声 effect (tempo 1, pitch 0, rate 1) comes
		// first.
		List<AudioMaterial> materials = new ArrayList<AudioMaterial>();
		materials.add(new AudioMaterial("原声", "audio_yuansheng", 1f, 0f, 1f));
		// Pitch 7 raises the voice by a factor of about 1.50 and -5 lowers it to about 0.75, each
		// kept near the recording's length.
		materials.add(new AudioMaterial("萝莉", "audio_luoli", 1f, 7f, 1f));
		materials.add(new AudioMaterial("大叔", "audio_dashu", 1f, -5f, 1f));
		// Tempos 1.5 and 0.7 change only the length. Rate 1.6 changes pitch and length together,
		// because its stretch factor works out to 1.
		materials.add(new AudioMaterial("快放", "audio_kuaifang", 1.5f, 0f, 1f));
		materials.add(new AudioMaterial("慢放", "audio_manfang", 0.7f, 0f, 1f));
		materials.add(new AudioMaterial("花栗鼠", "audio_hualishu", 1f, 0f, 1.6f));
		return materials;
	}
}
