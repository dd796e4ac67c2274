/*
 * Stand-in for the UGo engine (the native libraries VoGo/TGo that SoftManager loads), which can't be had here.
 * A Robolectric shadow of SoftManager's native methods, registered in robolectric.properties; Robolectric turns
 * SoftManager's System.loadLibrary calls into no-ops. It reports the events of the calls made through the callback
 * that SoftManager registers, callState(type, state, text, code), on the engine's own thread: registration (1, 200),
 * ringing and answered (3, 180 then 200) with the number called, the end (5, 0 = hung up by the caller).
 * The other natives (spInit returning 0, mute, speaker, DTMF, ...) keep Robolectric's default: accepted, no effect.
 */
package com.gl.softphone;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoftManager.class)
public class ShadowSoftManager {
	private final ExecutorService engine = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "UGo");
		t.setDaemon(true);
		return t;
	});
	private CallStateListener callback;
	private final TgoConfig tgo = new TgoConfig();
	private final VqeConfig vqe = new VqeConfig();
	private final RtpConfig rtp = new RtpConfig();
	private String callee = "";
	/** the SIP server of the last registration */
	String server;

	private void report(int type, String text, int code) {
		CallStateListener to = callback;
		if (to != null) {
			engine.execute(() -> to.callState(type, 0, text, code));
		}
	}

	@Implementation
	protected void registerCallback(CallStateListener listen) {
		callback = listen;
	}

	@Implementation
	protected int register(String server, String id, String passwd, String display, boolean bRegist) {
		this.server = server;
		report(1, "", 200);
		return 0;
	}

	@Implementation
	protected void call(String to) {
		callee = to;
		report(3, to, 180);
		report(3, to, 200);
	}

	@Implementation
	protected void handupCall() {
		report(5, callee, 0);
	}

	@Implementation
	protected int getConfig(TgoConfig tgo, VqeConfig vqe, RtpConfig rtp) {
		copy(tgo, this.tgo, vqe, this.vqe, rtp, this.rtp);
		return 0;
	}

	@Implementation
	protected void setConfig(TgoConfig tgo, VigoConfig vigo, VqeConfig vqe, RtpConfig rtp) {
		copy(this.tgo, tgo, this.vqe, vqe, this.rtp, rtp);
	}

	private static void copy(TgoConfig tgo, TgoConfig t, VqeConfig vqe, VqeConfig v, RtpConfig rtp, RtpConfig r) {
		tgo.ucPhoneProtocol = t.ucPhoneProtocol;
		tgo.ucEmodelEnable = t.ucEmodelEnable;
		tgo.ucRealTimeType = t.ucRealTimeType;
		tgo.ucVideoEnable = t.ucVideoEnable;
		vqe.Agc_enable = v.Agc_enable;
		vqe.Agc_Rx_enable = v.Agc_Rx_enable;
		vqe.Ec_enable = v.Ec_enable;
		vqe.Ns_enable = v.Ns_enable;
		vqe.Ns_Rx_enable = v.Ns_Rx_enable;
		rtp.uiRTPTimeout = r.uiRTPTimeout;
		rtp.uiFixLowPayload = r.uiFixLowPayload;
	}
}
