/*
 * Singleton bridge between Java and the native softphone libraries, which are loaded when the
 * instance is first created. Almost every public sm_ method is a synchronized wrapper around one
 * private native method, so calls into native code are serialized on the instance. sm_spInit
 * registers this object as the native call-state and log callback target. The callbacks then fan
 * out to three separate listener lists, each guarded by its own lock. Dispatch iterates over a
 * copy of the list, so listeners may add or remove themselves while an event is being delivered.
 */
package com.gl.softphone;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class SoftManager implements CallStateListener, LogStateListener,
		VoeCallStateListener {
	
	/**
	 * Registration-state codes, as consecutive values 10 through 14.
	 */
	static final	int	LinphoneRegistrationNone	=	10;
	static final	int	LinphoneRegistrationOk		=	11;
	static final	int	LinphoneRegistrationFailed	=	12;
	static final	int	LinphoneRegistrationProgress	=	13;
	static final	int	LinphoneRegistrationCleared	=	14;
	
	
	/**
	 * Catching Throwable also swallows UnsatisfiedLinkError, so a missing library returns silently
	 * instead of failing the caller.
	 */
	private static void loadOptionalLibrary(String libName) {
		try {
			System.loadLibrary(libName);
		} catch (Throwable e) {
		}
	}	
	
	/**
	 * Untyped lists of CallStateListener, VoeCallStateListener and LogStateListener respectively;
	 * each list is its own lock.
	 */
	private ArrayList listenerList;
	private ArrayList voeListenerList;
	private ArrayList logListenerList;

	private SoftManager() {
		listenerList = new ArrayList();
		voeListenerList = new ArrayList();
		logListenerList = new ArrayList();
	}

	static public SoftManager Single = null;

	/**
	 * The first call builds the instance and then loads the libraries, adding OpenSLES first when
	 * the parsed SDK level is below 9, for example "8". Later calls return the existing instance
	 * without loading anything.
	 */
	static public SoftManager getInstance() {
		if (Single == null) {
			Single = new SoftManager();
			if (Integer.parseInt(Build.VERSION.SDK) < 9) {
				System.loadLibrary("OpenSLES");
			}
			System.loadLibrary("VoGo");
			System.loadLibrary("TGo");
			return Single;
		}
		return Single;
	}

	/**
	 * The contains check makes adding a listener that is already registered, judged by equals, a
	 * no-op.
	 */
	public void addListener(CallStateListener ls) {
		synchronized (listenerList) {
			if (listenerList.contains(ls) == false)
				listenerList.add(ls);
		}
	}

	public void logAddListener(LogStateListener ls) {
		synchronized (logListenerList) {
			if (logListenerList.contains(ls) == false)
				logListenerList.add(ls);
		}
	}

	public void voeAddListener(VoeCallStateListener ls) {
		synchronized (voeListenerList) {
			if (voeListenerList.contains(ls) == false)
				voeListenerList.add(ls);
		}
	}

	/**
	 * Removing a listener that was never added does nothing.
	 */
	public void removeListener(CallStateListener ls) {
		synchronized (listenerList) {
			if (listenerList.contains(ls))
				listenerList.remove(ls);
		}
	}

	public void logRemoveLogListener(LogStateListener ls) {
		synchronized (logListenerList) {
			if (logListenerList.contains(ls))
				logListenerList.remove(ls);
		}
	}

	public void voeRemoveListener(VoeCallStateListener ls) {
		synchronized (voeListenerList) {
			if (voeListenerList.contains(ls))
				voeListenerList.remove(ls);
		}
	}

	@Override
	public synchronized void callState(int type, int state, String someThing,
			int code) {
		Log.v("haha", "java type = " + type + "  state=" + state
				+ "  someThing =" + someThing + "   code=" + code);
		Iterator ls;
		synchronized (listenerList) {
			// The snapshot is taken under the list lock, but listeners are called outside it, so a
			// callback that adds or removes listeners neither deadlocks nor hits
			// ConcurrentModificationException.
			ls = new ArrayList(listenerList).iterator();
		}
		while (ls.hasNext()) {
			((CallStateListener) ls.next()).callState(type, state, someThing,
					code);
		}
	}

	/**
	 * Unlike the other two callbacks this one is not synchronized on the instance, so log events
	 * can be delivered while an sm_ call holds the monitor.
	 */
	@Override
	public void logBack(String summary, String detail, int level) {
		try {
			if (logBackPrint) {
				// Only levels 1 and 4 are written, but the stream is flushed for every level;
				// write errors are caught so listeners are still notified.
				if (level == 1) {
					flogBack.write(("Info--detail:" + detail + "\n\n")
							.getBytes());
				} else if (level == 4) {
					flogBack.write(("Error--detail:" + detail + "\n\n")
							.getBytes());
				}
				flogBack.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.v("logtrace", "log  summary = " + summary + "  detail=" + detail
				+ "level = " + level);
		Iterator ls;
		synchronized (logListenerList) {
			ls = new ArrayList(logListenerList).iterator();
		}
		while (ls.hasNext()) {
			((LogStateListener) ls.next()).logBack(summary, detail, level);
		}
	}

	@Override
	public synchronized void voeCallState(int type, int state, String someThing) {
		Log.v("voe", "voe  type = " + type + "  state=" + state
				+ "  someThing =" + someThing + "  end");
		Iterator ls;
		synchronized (voeListenerList) {
			ls = new ArrayList(voeListenerList).iterator();
		}
		while (ls.hasNext()) {
			((VoeCallStateListener) ls.next()).voeCallState(type, state,
					someThing);
		}
	}
	
	/**
	 * The log file is opened in sm_spInit and closed in sm_spDestroy only while this flag is true.
	 */
	private boolean logBackPrint = false;
	FileOutputStream flogBack;
	String fileName = "/sdcard/logBack.bin";

	/**
	 * Returns the native init result unchanged, and applies the configuration changes below
	 * whatever that result is.
	 */
	public synchronized int sm_spInit(String server, String id, String passwd,
			String display) {

		try {
			if (logBackPrint) {
				flogBack = new FileOutputStream(fileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Registration comes before spInit, so the native side already has this object as its
		// callback target when init runs.
		registerCallback(this);
		registerLogCallBack(this);
		
		int ret = spInit(server, id, passwd, display);
		TgoConfig tgo = new TgoConfig();
		VqeConfig vqe = new VqeConfig();
		RtpConfig rtp = new RtpConfig();
		// Fills the three config objects from native state; they are only logged and then partly
		// overridden before being written back.
		sm_getConfig(tgo, vqe, rtp);
		Log.v("haha", "tgo =)" + tgo.ucPhoneProtocol + tgo.ucEmodelEnable + tgo.ucRealTimeType + tgo.ucVideoEnable);
		Log.v("haha", "vqe =)" + vqe.Agc_enable + vqe.Agc_Rx_enable + vqe.Ec_enable + vqe.Ns_enable + vqe.Ns_Rx_enable);
		Log.v("haha", "rtp =)" + rtp.uiFixLowPayload + rtp.uiRTPTimeout);		
		// Only these two RTP fields change; every other value read above is sent back as it was.
		rtp.uiRTPTimeout = 20;
		rtp.uiFixLowPayload = false;
		// Passing null for VigoConfig leaves video settings out of this call.
		sm_setConfig(tgo, null, vqe, rtp);
		return ret;
	}

	/**
	 * bRegist is passed straight through, and the native return value is returned unchanged.
	 */
	public synchronized int sm_register(String server, String id,
			String passwd, String display, boolean bRegist) {
		return register(server, id, passwd, display, bRegist);
	}

	public synchronized void sm_unRegister() {
		unRegister();
	}

	public synchronized void sm_call(String to) {
		call(to);
	}

	public synchronized void sm_handupCall() {
		handupCall();
	}

	public synchronized void sm_acceptCall() {
		acceptCall();
	}

	public synchronized void sm_muteMic(boolean isMute) {
		muteMic(isMute);
	}

	public synchronized void sm_enableSpeaker(boolean enable) {
		enableSpeaker(enable);
	}
	
	public synchronized void sm_sendDTMF(char dtmf) {
		sendDTMF(dtmf);
	}
	
	public synchronized void sm_spDestroy() {
		// The close failure is caught so that spDestroy below still runs.
		try {
			if (logBackPrint) {
				flogBack.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		spDestroy();
	}

	public synchronized boolean sm_soundStarted() {
		return soundStarted();
	}

	public synchronized void sm_voeDestroy() {
		voeDestroy();
	}

	public synchronized int sm_voeInit() {
		return voeInit();
	}

	public synchronized void sm_voeStartAuido(int local, String remoteIp,
			int remotePort) {
		voeStartAuido(local, remoteIp, remotePort);
	}

	public synchronized void sm_voeStopAuido() {
		voeStopAuido();
	}

	public synchronized void sm_voeMuteMic(boolean isMute) {
		voeMuteMic(isMute);
	}
	
	public synchronized void sm_voeSendDTMF(char event) {
		voeSendDTMF(event);
	}

	public synchronized void sm_voeEnableSpeaker(boolean enable) {
		voeEnableSpeaker(enable);
	}

	public synchronized int[] sm_voeGetAudioCodecs() {
		return voeGetAudioCodecs();
	}

	public synchronized boolean sm_voeSoundStarted() {
		return voeSoundStarted();
	}

	public synchronized void sm_setAndroidContext(Context context) {
		setAndroidContext(context);		
	}
	
	public synchronized void sm_voeSetAndroidContext(Context context) {
		voeSetAndroidContext(context);		
	}

	public synchronized void sm_loadMediaEngine(int nEngineType) {
		loadMediaEngine(nEngineType);		
	}
	
	/**
	 * Private natives bound to the loaded libraries; other classes reach them only through the
	 * synchronized sm_ wrappers.
	 */
	private native int spInit(String server, String id, String passwd,
			String display);
	
	private native void spDestroy();

	private native int register(String server, String id, String passwd,
			String display, boolean bRegist);

	private native void unRegister();

	private native void call(String to);

	private native void handupCall();

	private native void muteMic(boolean isMute);

	private native void enableSpeaker(boolean enable);

	private native void registerCallback(CallStateListener listen);
	
	private native int registerLogCallBack(LogStateListener listen);

	private native void acceptCall();
	
	private native void sendDTMF(char event);

	private native boolean soundStarted();
	
	private native void voeDestroy();

	private native int voeInit();

	private native void voeStartAuido(int local, String remoteIp, int remotePort);

	private native void voeStopAuido();

	private native void voeMuteMic(boolean isMute);
	
	private native void voeSendDTMF(char event);

	private native void voeEnableSpeaker(boolean enable);

	private native int[] voeGetAudioCodecs();

	private native boolean voeSoundStarted();

	private native void voeRigisterCallback(VoeCallStateListener listen);

	private native void voeSetAndroidContext(Context context);

	private native void setDebugMode(boolean disable);

	private native void enableKeepAlive(boolean enable);

	private native int setLogPath(int mode, String strFile);

	private native int setSpeakerVol(int vol);
	
	public synchronized int sm_getConfig(TgoConfig tgo, VqeConfig vqe, RtpConfig rtp) {
		return getConfig(tgo, vqe, rtp);
	}
	
	private native int getConfig(TgoConfig tgo, VqeConfig vqe, RtpConfig rtp);
	
	/**
	 * Passes the five EmodelScore fields of the holder to native code and discards the native int
	 * result, whereas the voe variant below returns it.
	 */
	public synchronized void sm_getEmodelValue(EmodelValue emodel) {
		getEmodelValue(emodel.emodel_mos, emodel.emodel_tr, emodel.emodel_ppl, 
				emodel.emodel_burstr, emodel.emodel_ie);
	}
	
	public synchronized int sm_voeGetEmodelValue(EmodelValue emodel) {
		return voeGetEmodelValue(emodel.emodel_mos, emodel.emodel_tr, emodel.emodel_ppl, 
				emodel.emodel_burstr, emodel.emodel_ie);
	}
	
	private native int getEmodelValue(EmodelScore mos, EmodelScore tr, EmodelScore ppl, EmodelScore burstr, EmodelScore ie);

	private native int voeGetEmodelValue(EmodelScore mos, EmodelScore tr, EmodelScore ppl, EmodelScore burstr, EmodelScore ie);
	
	/**
	 * vigo may be null, as sm_spInit shows.
	 */
	public synchronized void sm_setConfig(TgoConfig tgo, VigoConfig vigo, VqeConfig vqe, RtpConfig rtp) {
		setConfig(tgo, vigo, vqe, rtp);
	}
	
	public synchronized void sm_voeSetConfig(TgoConfig tgo, VigoConfig vigo, VqeConfig vqe, RtpConfig rtp) {
		voeSetConfig(tgo, vigo, vqe, rtp);
	}
	
	private native void setConfig(TgoConfig tgo, VigoConfig vigo, VqeConfig vqe, RtpConfig rtp);
	
	private native void voeSetConfig(TgoConfig tgo, VigoConfig vigo, VqeConfig vqe, RtpConfig rtp);
	
	private native void voeSetConfig(VqeConfig vqe, RtpConfig rtp);
	
	private native int getRegisterState();
	
	private native String getVersion();
	
	public synchronized int sm_getRigisterState() {
		return getRegisterState();
	}
	
	public synchronized String sm_getVersion() {
		return getVersion();
	}

	private native int setAndroidApi(int api);
	
	public synchronized int sm_setAndroidApi(int api){
		return setAndroidApi(api);
	}
	
	private native int voeGetConfig(TgoConfig tgo, VqeConfig vqe, RtpConfig rtp);
	
	public synchronized int sm_voeGetConfig(TgoConfig tgo, VqeConfig vqe, RtpConfig rtp) {
		return voeGetConfig(tgo, vqe, rtp);
	}
	
	private native int voeGetState();
	
	public synchronized int sm_voeGetState() {
		return voeGetState();
	}
	
	private native String voeGetVersion();
	
	public synchronized String sm_voeGetVersion() {
		return voeGetVersion();
	}
	
	private native int voeSetAndroidApi(int api);
	
	public synchronized int sm_voeSetAndroidApi(int api){
		return voeSetAndroidApi(api);
	}
	
	public synchronized int sm_setLogPath(int level, String path) {
		return setLogPath(level, path);
	}
	
	public synchronized void sm_setDebugMode(boolean disable) {
		setDebugMode(disable);
	}
	
	public synchronized void sm_enableKeepAlive(boolean enable) {
		enableKeepAlive(enable);
	}
	
	private native void setAndroidContext(Context context);
	
	private native int loadMediaEngine(int nEngineType);
	
	public synchronized int sm_setSpeakerVol(int vol) {
		return setSpeakerVol(vol);
	}
}
