/*
 * Thread that plays a 100 ms key tone through the activity's shared ToneGenerator, except in
 * silent or vibrate ringer mode. It fetches the AudioManager on first use and caches it on the
 * activity.
 */
package com.quadalor.activity.ui;

import android.content.Context;
import android.media.AudioManager;

final class TonePlayThread extends Thread 
{
	final KcDialActivity activity;
	int tone = -1;
	
	public TonePlayThread(KcDialActivity activity1, int tone1) 
	{
		activity = activity1;
		tone = tone1;
	}

	public final void run() 
	{
		// A negative tone, including the default -1, plays nothing; a null toneGenerator is also
		// skipped below.
		if(tone >= 0) 
		{
			if (activity.audioManager == null) 
			{
			    activity.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
			}
			int ringMode = activity.audioManager.getRingerMode();
			// 静音和振动模式下不播放按键音
			if (ringMode != AudioManager.RINGER_MODE_SILENT
					&& ringMode != AudioManager.RINGER_MODE_VIBRATE)
			{
			    if(activity.toneGenerator != null) {
			        activity.toneGenerator.startTone(tone, 100);
			    }
			}
		}
	}
}
