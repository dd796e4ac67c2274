/*
 * Plays a 100 ms tone of the given type on its own thread, fetching the audio service into the
 * activity's shared field if it is still null. Nothing plays for a type of zero or less, in silent
 * or vibrate mode, or when there is no tone generator.
 */
package com.gl.softphone;

import android.content.Context;
import android.media.AudioManager;

final class ToneThread extends Thread {
    final IncallActivity activity;
    int toneType = -1;

    public ToneThread(IncallActivity activity, int toneType) {
        this.activity = activity;
        this.toneType = toneType;
    }

	@Override
	public final void run() {
		if (toneType > 0) {
			if (activity.audioManager == null) {
				activity.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
			}
			int ringerMode = activity.audioManager.getRingerMode();
			if ((ringerMode != AudioManager.RINGER_MODE_SILENT) && (ringerMode != AudioManager.RINGER_MODE_VIBRATE)
					&& (activity.mToneGenerator != null)) {
				activity.mToneGenerator.startTone(toneType, 100);
			}
		}
	}
}
