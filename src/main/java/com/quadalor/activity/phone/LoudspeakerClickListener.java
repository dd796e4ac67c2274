/*
 * Speakerphone toggle for the call screen, which keeps the on/off state in the activity's
 * loudspeakerOn field.
 */
package com.quadalor.activity.phone;

import android.view.View;

import com.youhuidianhua.R;

final class LoudspeakerClickListener implements View.OnClickListener {

		final KcCallScreenActivity activity;

		LoudspeakerClickListener(KcCallScreenActivity callScreenActivity) {
			activity = callScreenActivity;
		}

		@Override
		public final void onClick(View v) {
			// The flag is flipped before the branch, so the branch acts on the new state: true
			// switches to the pressed background and turns the speaker on.
			activity.loudspeakerOn = !activity.loudspeakerOn;
			if (activity.loudspeakerOn) {
				activity.loudspeakerButton.setBackgroundResource(R.drawable.call_button_end_pre);
				activity.enableSpeaker();
			} else {
				activity.loudspeakerButton.setBackgroundResource(R.drawable.call_button_end_nor);
				activity.disableSpeaker();
			}
		}
}
