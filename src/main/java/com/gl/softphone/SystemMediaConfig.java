/*
 * Saves the device audio state before in-call changes and puts it back afterwards, using
 * KcUserConfig as the store. initMediaConfig records the audio mode, speakerphone flag and ringer
 * mode, and restoreMediaConfig reapplies the mode and speakerphone flag. A null AudioManager is
 * replaced with the system audio service in both methods.
 */
package com.gl.softphone;

import android.content.Context;
import android.media.AudioManager;

import com.quadalor.KcApplication;
import com.quadalor.base.KcUserConfig;

public class SystemMediaConfig {

	public static void initMediaConfig(AudioManager audioManager) {
		// Lets callers without an AudioManager pass null.
		if(audioManager == null) {
			audioManager = (AudioManager) KcApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
		}
		// save the state so it can be restored later
		KcUserConfig.setData(KcApplication.getContext(), "jkey_media_mode", audioManager.getMode());
		KcUserConfig.setData(KcApplication.getContext(), KcUserConfig.JKEY_MEDIA_SPEAKERON, audioManager.isSpeakerphoneOn());
		KcUserConfig.setData(KcApplication.getContext(), KcUserConfig.JKEY_MEDIA_RINGERMODE, audioManager.getRingerMode());
	}

	public static void restoreMediaConfig(AudioManager audioManager) {
		if(audioManager == null) {
			audioManager = (AudioManager) KcApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		}
		int mode = KcUserConfig.getDataInt(KcApplication.getContext(), "jkey_media_mode");
		// the saved ringer mode is read but not applied
		KcUserConfig.getDataInt(KcApplication.getContext(), KcUserConfig.JKEY_MEDIA_RINGERMODE);
		// Defaults to speakerphone on when no saved value exists.
		boolean speekerOn = KcUserConfig.getDataBoolean(KcApplication.getContext(), KcUserConfig.JKEY_MEDIA_SPEAKERON, true);
		// The speakerphone flag is applied before the saved audio mode.
		audioManager.setSpeakerphoneOn(speekerOn);
		audioManager.setMode(mode);
		System.out.println("RESTORE_SET_MODE:"+ mode);
	}

}
