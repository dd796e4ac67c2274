package com.phone.call.control;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.lang.reflect.Method;

/**
 * 系统电话服务接口（挂断、接听），由 ServiceManager 的 "phone" 服务取得
 */
public interface ITelephony extends IInterface {

	boolean endCall() throws RemoteException;

	void answerRingingCall() throws RemoteException;

	public static abstract class Stub {

		public static ITelephony asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			return new Proxy(binder);
		}
	}

	/** 转交给系统的 com.android.internal.telephony.ITelephony，系统没有的方法不做任何事 */
	static final class Proxy implements ITelephony {
		private final IBinder remote;
		private final Object service;

		Proxy(IBinder remote) {
			this.remote = remote;
			this.service = com.android.internal.telephony.ITelephony.Stub.asInterface(remote);
		}

		public IBinder asBinder() {
			return remote;
		}

		private Object invoke(String name) throws RemoteException {
			try {
				Method method = service.getClass().getMethod(name);
				return method.invoke(service);
			} catch (NoSuchMethodException e) {
				return null;
			} catch (Exception e) {
				throw new RemoteException(e.toString());
			}
		}

		public boolean endCall() throws RemoteException {
			return Boolean.TRUE.equals(invoke("endCall"));
		}

		public void answerRingingCall() throws RemoteException {
			invoke("answerRingingCall");
		}
	}
}
