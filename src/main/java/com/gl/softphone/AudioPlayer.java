package com.gl.softphone;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.quadalor.KcApplication;

/**
 * 直拨的声音：180之前的回铃音、通话模式、扬声器
 */
public class AudioPlayer {
	private static AudioPlayer instance = null;
	public MediaPlayer mRingerPlayer = null;
	public AudioManager mAudioManager = null;

	private AudioPlayer() {
		mAudioManager = (AudioManager) KcApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
	}

	public static synchronized AudioPlayer getInstance() {
		if (instance == null) {
			instance = new AudioPlayer();
		}
		return instance;
	}

	/**
	 * 声音还没有切到通话模式
	 */
	public boolean isSetMode() {
		return mAudioManager.getMode() != AudioManager.MODE_IN_CALL;
	}

	public void startAudioSetMode() {
		if (isSetMode()) {
			mAudioManager.setMode(AudioManager.MODE_IN_CALL);
		}
	}

	public void setPlayoutSpeaker(boolean enable, int type) {
		mAudioManager.setSpeakerphoneOn(enable);
	}

	/**
	 * 播放回铃音，直到180
	 */
	public void startRingBefore180Player() {
		new Thread(new DialingToneTask(this)).start();
	}

	public void stopRingBefore180Player() {
		if (mRingerPlayer != null) {
			try {
				mRingerPlayer.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			mRingerPlayer.release();
			mRingerPlayer = null;
		}
	}
}
