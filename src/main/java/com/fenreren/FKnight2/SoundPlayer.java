package com.fenreren.FKnight2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Five MediaPlayer slots, indexed 0 to 4; create() must run before load or play, and destroy()
 * releases every slot.
 */
class SoundPlayer {

	private final int MP_COUNT = 5;

	private MediaPlayer mps[] = null;
	
	private Context mContext;
	
	public SoundPlayer(Context context) {
		mContext = context;
	}
	
	public void create() {
		mps = new MediaPlayer[MP_COUNT];
		for (int i = 0; i < MP_COUNT; i++) {
			mps[i] = new MediaPlayer();
		}
	}

	public void destroy() {
		stopAll();
		for (int i = 0; i < MP_COUNT; i++) {
			mps[i].release();
			mps[i] = null;
		}
		mps = null;
	}
	
	public void load(int idx, String strFileName) {
		Log.d("jaeduk", "JAVA >> load idx:" + idx + " strFileName:" + strFileName);
		// An index outside 0 to 4 is ignored; reset returns the player to idle so a new source can
		// be set, and any failure is silently dropped.
		if (!(idx < 0 || idx >= MP_COUNT)) {
			try {
				mps[idx].reset();	
				mps[idx].setAudioStreamType(AudioManager.STREAM_MUSIC);
			    AssetFileDescriptor afd = mContext.getAssets().openFd(strFileName);
			    try {
			    	mps[idx].setDataSource(afd.getFileDescriptor(),afd.getStartOffset(), afd.getLength());
			    } finally {
			    	afd.close();
			    }
			}
			catch(Exception e) { }
		}
	}
	
	public void play(int idx, int repeat) {
		Log.d("jaeduk", "JAVA >> play idx:" + idx + " repeat:" + repeat);

		if (idx < 0 || idx >= MP_COUNT) return;
		// A stopped player must be prepared again before start, so every play stops, prepares,
		// then starts; looping is only switched on when repeat is 1. A source that fails to prepare
		// is not started; a player that played to its end refuses prepare but start plays it again.
		stop(idx);
		try {
			mps[idx].prepare();
		} catch (IOException e) {
			return;
		} catch (Exception e) { }
		if (repeat == 1) {
			mps[idx].setLooping(true);
		}
		mps[idx].start();
	}

	public void stop(int idx) {
		if (idx < 0 || idx >= MP_COUNT || mps[idx] == null) {
			return;
		}
		if (mps[idx].isPlaying()) {
			if (mps[idx].isLooping()) {
				mps[idx].setLooping(false);
			}
			mps[idx].stop();
		}
	}

	public void stopAll() {
		for (int i = 0; i < MP_COUNT; i++) {
			stop(i);
		}
	}
	
	public void volume(int idx, int volume) {
		if (idx < 0 || idx >= MP_COUNT || mps[idx] == null) {
			return;
		}
		// Volume 0 to 100 maps to 0.0 to 1.0 on both channels, e.g. 50 gives 0.5.
		mps[idx].setVolume(volume / 100f, volume / 100f);
	}
}
