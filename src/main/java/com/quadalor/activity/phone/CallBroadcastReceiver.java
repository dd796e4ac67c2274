/*
 * Forwards every broadcast it receives to the call screen activity, which re-sends the callback
 * request through startCall; the intent's contents are ignored.
 */
package com.quadalor.activity.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CallBroadcastReceiver extends BroadcastReceiver {

  final KcCallScreenActivity activity;

  CallBroadcastReceiver(KcCallScreenActivity callscreenactivity) {
  	activity = callscreenactivity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
      activity.startCall();
  }
}
