/*
 * Tears down a finished call off the UI thread. It restores the saved audio settings, unmutes the
 * mic, stops the pre-180 ring player and hangs up, then destroys the softphone stack unless the
 * stored "spinitsucc" flag is 0. If the activity's saveFile exists, its lines are read, the file
 * is deleted and the field cleared, and the text is reported as "softphone_error".
 */
package com.gl.softphone;

import com.quadalor.base.KcUserConfig;
import com.quadalor.service.KcCoreService;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

final class CallEndCleanup implements Runnable {
    final IncallActivity activity;

    CallEndCleanup(IncallActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void run() {
		try {
			SystemMediaConfig.restoreMediaConfig(activity.mAudioManager);
			SoftManager.getInstance().sm_muteMic(false);
			AudioPlayer.getInstance().stopRingBefore180Player();
			SoftManager.getInstance().sm_handupCall();

			// The default of 1 means destroy runs when the flag was never stored.
			if (0 != KcUserConfig.getDataInt(activity.mContext, "spinitsucc", 1)) {
				SoftManager.getInstance().sm_spDestroy();
			}

			String comString = "";
			if (activity.saveFile.exists()) {
				try {
					InputStream is = new FileInputStream(activity.saveFile);
					InputStreamReader isr = new InputStreamReader(is);
					BufferedReader reader = new BufferedReader(isr);
					String s = null;

					while ((s = reader.readLine()) != null) {
						comString += s + "\n";
					}

					is.close();
					activity.saveFile.delete();
					if (activity.saveFile != null)
						activity.saveFile = null;
				} catch (Exception e) {
					if (activity.saveFile != null)
						activity.saveFile = null;
				} finally {
					if (activity.saveFile != null)
						activity.saveFile = null;
				}
				// The report is sent even when reading failed part way, carrying whatever lines
				// were read before the failure.
				KcCoreService.ReportConfig(comString, "softphone_error", activity.mContext);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
