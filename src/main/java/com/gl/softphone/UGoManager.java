/*
 * Singleton bridge to the native UGo library, built on the same pattern as SoftManager. Creating
 * the instance loads VoGo and then UGo. The synchronized pub_ wrappers serialize native calls on
 * the instance. The native layer reports events through callBack, which forwards them to a
 * deduplicated listener list. pub_UGoInit registers this object as the native callback before it
 * initialises, so events go through the list.
 */
package com.gl.softphone;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public class UGoManager implements CallBackListener {

	private UGoManager(){
		listenerList = new ArrayList();
	}

	static public UGoManager Single=null;

	/**
	 * Libraries load only when the instance is first built; later calls return Single directly.
	 */
	static public UGoManager getInstance(){
		if(Single==null){
			Single= new UGoManager();
			System.loadLibrary("VoGo");
			System.loadLibrary("UGo");
			return Single;
		}
		return Single;
	}
	private ArrayList listenerList;

	/**
	 * The contains check ignores a listener already in the list, judged by equals.
	 */
	public void addListener(CallBackListener ls){
		synchronized (listenerList) {
			if(listenerList.contains(ls)==false)
				listenerList.add(ls);
		}
	}

	public void removeListener(CallBackListener ls){
		synchronized (listenerList) {
			if(listenerList.contains(ls))
				listenerList.remove(ls);
		}
	}

	@Override
	public synchronized void callBack(int type, int state, String someThing) {
		Log.v("haha", "java type = " + type + "  state=" + state  + "  someThing =" + someThing);
		
		Iterator ls;
		synchronized (listenerList) {
			// Dispatch iterates a copy taken under the lock, so listeners can unregister during a
			// callback without ConcurrentModificationException.
			ls = new ArrayList(listenerList).iterator();
		}

		while (ls.hasNext()) {
			((CallBackListener)ls.next()).callBack(type, state, someThing);
		}
	}

	/**
	 * Registering this object first means the events produced by UGoInit reach callBack and its
	 * listeners; the init result is returned as is.
	 */
	public synchronized int pub_UGoInit(){
		pub_registerCallback(this);
		return UGoInit();
	}

	public synchronized int pub_UGoRigister(String number, boolean bOnOff){
		return UGoRigister(number, bOnOff);
	}

	public synchronized int pub_UGoUnRigister(){
		return UGoUnRigister();
	}

	public synchronized int pub_UGoDial(String number){
		return UGoDial(number);
	}

	public synchronized int pub_UGoAnswer(){
		return UGoAnswer();
	}

	public synchronized int pub_UGoHangup(){
		return UGoHangup();
	}

	public synchronized int pub_UGoDestroy(){
		return UGoDestroy();
	}

	/**
	 * Hands the given listener straight to native code, bypassing listenerList; pub_UGoInit uses
	 * it with this object.
	 */
	public synchronized void pub_registerCallback(CallBackListener listen){
		registerCallback(listen);
	}

	public synchronized void pub_setAndroidContext(Context context){
		setAndroidContext(context);
	}
	
	public synchronized int pub_UGoSetConfig(UGoConfig config) {
		return UGoSetConfig(config);
	}
	
	public synchronized int pub_UGoGetConfig(UGoConfig config) {
		return UGoGetConfig(config);
	}
	
	/**
	 * Passes the holder's five EmodelScore fields for the native call to work on, and returns its
	 * int result.
	 */
	public synchronized int pub_UGoGetEmodelValue(EmodelValue emodel) {
		return UGoGetEmodelValue(emodel.emodel_mos, emodel.emodel_tr, emodel.emodel_ppl, emodel.emodel_burstr, emodel.emodel_ie);
	}
	
	public synchronized int pub_UGoLoadMediaEngine(int nEngineType){
		return UGoLoadMediaEngine(nEngineType);
	}

	/**
	 * These natives carry no access modifier, so code in this package can call them directly
	 * without the synchronized wrappers.
	 */
	native int UGoInit();

	native int UGoRigister(String number, boolean bOnOff);

	native int UGoUnRigister();

	native int UGoDial(String number);

	native int UGoAnswer();

	native int UGoHangup();

	native int UGoDestroy();

	native void setAndroidContext(Context context);

	native void registerCallback(CallBackListener listen);

	native int UGoSetConfig(UGoConfig config);

	native int UGoGetConfig(UGoConfig config);

	native int UGoGetEmodelValue(EmodelScore mos, EmodelScore tr, EmodelScore ppl, EmodelScore burstr, EmodelScore ie);

	native int UGoLoadMediaEngine(int nEngineType);
	
	native int UGoSetMicMute(boolean mute);
	
	native int UGoSetSpeakerMute(boolean mute);
	
}
