/*
 * Turns event Bundles into changes in the in-call screen. Each message carries a text, an event
 * type and a code, and the type picks a branch. Type 1 is registration: success starts the call,
 * and failure fails over through the activity's server list. Type 3 handles call progress and
 * rejection codes, and type 5 handles disconnects. Every branch acts only on the activity it was
 * built with and on the AudioPlayer singleton.
 */
package com.gl.softphone;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.quadalor.base.CustomLog;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

final class IncallMessageHandler extends Handler {
	final IncallActivity activity;
	IncallMessageHandler(IncallActivity a){
		super();
		this.activity = a;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		int type;
		int code;
		String emsg;
		Bundle b = msg.getData();

		// getInt returns 0 for a missing key, so a Bundle without a type falls to the outer
		// default and is ignored.
		emsg = b.getString(IncallActivity.KEY_MESSAGE);
		type = b.getInt(IncallActivity.KEY_TYPE);
		code = b.getInt(IncallActivity.KEY_CODE);
		
		CustomLog.i("IncallActivity", "状态:" + emsg + "event=" + type + "("
				+ code + ")");
		switch (type) {
		case 1: {
			if (code == 200) {// 注册成功 然后发起呼叫
				MobclickAgent
						.onEvent(activity.context, "doDirectCallTimes");
				activity.mBaseHandler.sendEmptyMessage(51);
				activity.pauseMusic();
			} else {
				// Failover: each failure registers against the next address with spaces removed,
				// and the post-increment moves index on. With two addresses and index 0, the first
				// failure tries ips[0], the second tries ips[1], and the third ends the call.
				if (activity.ips != null && activity.index < activity.ips.length) {
					activity.ip = activity.ips[activity.index++].replaceAll(" ", "");
					SoftManager.getInstance().sm_register(activity.ip, activity.id,
							activity.passwd, activity.display, true);
				} else {
					activity.endCallAndExit();
				}
			}
		}
			break;
		case 3: {
			// Both 200 and 180 stop the pre-180 ring and start audio mode, but only 200 marks the
			// call connected and starts the call timer.
			switch (code) {
			case 200:
				AudioPlayer.getInstance().stopRingBefore180Player();
				AudioPlayer.getInstance().startAudioSetMode();
				activity.isStartConnect = true;// 电话通了，岀现通话时间
				activity.startCallTime();
				break;
			case 180:
				AudioPlayer.getInstance().stopRingBefore180Player();
				AudioPlayer.getInstance().startAudioSetMode();
				break;
			// Each listed code shows its own string resource and then ends the call; any unlisted
			// code reaches default and changes nothing.
			case 486:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_486));
				activity.endCallAndExit();
				break;
			case 603:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_603));
				activity.endCallAndExit();
				break;
			case 503:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_503));
				activity.endCallAndExit();
				break;
			case 480:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_480));
				activity.endCallAndExit();
				break;
			case 403:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_403));
				activity.endCallAndExit();
				break;
			case 405:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_405));
				activity.endCallAndExit();
				break;
			case 407:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_407));
				activity.endCallAndExit();
				break;
			case 408:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_408));
				activity.endCallAndExit();
				break;
			case 402:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_402));
				activity.endCallAndExit();
				break;
			case 502:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_502));
				activity.endCallAndExit();
				break;
			case 530:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_530));
				activity.endCallAndExit();
				break;
			default:
			}
		}
			break;

		// Each disconnect code sets its text and ends the call, and only then logs it with the
		// current callduration.
		case 5: {// disconnect
			switch (code) {
			case 0:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_0));
				activity.endCallAndExit();
				activity.addOneCallLog(activity.callduration);
				CustomLog.i("IncallActivity", "主叫挂断！");
				break;
			case 1:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_1));
				activity.endCallAndExit();
				activity.addOneCallLog(activity.callduration);
				CustomLog.i("IncallActivity", "被叫挂断！");
				break;
			case 2:
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_2));
				activity.endCallAndExit();
				activity.addOneCallLog(activity.callduration);
				break;
			case 3:
				// Code 3 reuses the incall_402 text rather than a string of its own.
				activity.callStatTextView.setText(activity.getResources()
						.getString(R.string.incall_402));
				activity.endCallAndExit();
				activity.addOneCallLog(activity.callduration);
				break;
			default:
			}
			

		}
			break;
		default:
		}


	}
}
