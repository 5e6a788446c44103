/*
 * Owns at most one MediaPlayer and the record it is playing. play works as a toggle: tapping the
 * playing record stops it, and tapping any other record stops the current voice and starts that
 * record's voice. update is called after the groups change and stops playback when no group still
 * contains the playing record. Completion and errors also go through stop, which releases the
 * player.
 */
package com.lantenix.sync;

import android.content.Context;
import android.media.MediaPlayer;

import com.lantenix.adapter.SectionedAdapter;
import com.lantenix.model.MainEntity;
import com.lantenix.model.my.PhotoTimeCatEntity;
import com.lantenix.view.expandview.PinnedHeaderListView;

import java.util.ArrayList;

/**
 * Keeps the voice bubbles of a growth record list in step: one record's voice plays at a time,
 * a tap on the playing one stops it, and a voice whose record left the list stops.
 */
public class PetHomeBubbleSync implements MediaPlayer.OnCompletionListener {

	Context context;
	PinnedHeaderListView listView;
	SectionedAdapter adapter;
	ArrayList<PhotoTimeCatEntity> groups;
	MediaPlayer player;
	MainEntity playing;

	public PetHomeBubbleSync(Context context, PinnedHeaderListView listView, SectionedAdapter adapter,
			ArrayList<PhotoTimeCatEntity> groups) {
		this.context = context;
		this.listView = listView;
		this.adapter = adapter;
		this.groups = groups;
	}

	public void play(MainEntity entity) {
		// This is checked before stop because stop clears playing; the comparison is by reference.
		boolean again = entity == playing;
		stop();
		if (again) {
			return;
		}
		try {
			player = new MediaPlayer();
			player.setDataSource(entity.getAudio());
			player.setOnCompletionListener(this);
			// prepare is synchronous, so loading the source blocks the calling thread until it is
			// ready or fails.
			player.prepare();
			player.start();
			// playing is set only after start succeeds, so a failed prepare leaves no record
			// marked as playing.
			playing = entity;
		} catch (Exception e) {
			stop();
		}
	}

	/** After the list changed: the playing voice stops if its record is gone. */
	public void update() {
		if (playing == null) {
			return;
		}
		for (PhotoTimeCatEntity group : groups) {
			// contains compares using the record's equals method, and groups with a null list are
			// skipped.
			if (group.getList() != null && group.getList().contains(playing)) {
				return;
			}
		}
		stop();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stop();
	}

	void stop() {
		if (player != null) {
			// The player is released rather than only stopped, so each play call builds a fresh
			// one.
			player.release();
			player = null;
		}
		playing = null;
	}
}
