/*
 * Stand-in for the store's licence service interface (an AIDL interface of the store app). Only
 * what the launcher calls: executeArm, and the Stub that turns the bound binder into the service.
 */
package com.skt.arm.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IArmService extends IInterface {
	int executeArm(String appId) throws RemoteException;

	abstract class Stub extends Binder implements IArmService {
		private static final String DESCRIPTOR = "com.skt.arm.aidl.IArmService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IArmService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface local = obj.queryLocalInterface(DESCRIPTOR);
			return (local instanceof IArmService) ? (IArmService) local : null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
