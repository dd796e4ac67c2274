/*
 * Plays the looping dialling tone through the voice-call stream on the shared AudioPlayer,
 * switching the earpiece path on first and the in-call audio mode where enabled. The MediaPlayer
 * lives on the player, so it is reused across runs and built only when absent. Any exception
 * during setup is printed and the tone simply does not start.
 */
package com.gl.softphone;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.quadalor.KcApplication;
import com.youhuidianhua.R;

final class DialingToneTask implements Runnable{
	final AudioPlayer player;
	
	DialingToneTask(AudioPlayer player){
		this.player = player;
	}
	
	public final void run() {
		// Routes playout away from the speaker before the tone is set up.
		player.setPlayoutSpeaker(false, 1);
		if(player.mRingerPlayer == null) {
			// Created lazily, so later runs reuse the same player object.
			player.mRingerPlayer = new MediaPlayer();
		}
		Resources r = KcApplication.getContext().getResources();
		AssetFileDescriptor afd = r.openRawResourceFd(R.raw.dialling_tone);
		// A null descriptor skips playback entirely, leaving the player untouched.
		if (afd != null) {
			try {
				if(player.isSetMode() && player.mAudioManager != null) {
					player.mAudioManager.setMode(AudioManager.MODE_IN_CALL);
					Log.d("WebRTCADjava", "3_SET_MODE:AudioManager.MODE_IN_CALL");
				}
				player.mRingerPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
				// A raw resource sits inside the packaged file, so both the offset and the length
				// are needed to read only the tone's bytes.
				player.mRingerPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
				afd.close();
				player.mRingerPlayer.prepare();
				// Looping keeps the tone going until some other code stops this player.
				player.mRingerPlayer.setLooping(true);
				player.mRingerPlayer.start();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
