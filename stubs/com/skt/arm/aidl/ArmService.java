/*
 * Stand-in for the store's licence service, which can't be had. It always refuses: no
 * application is licensed here, so executeArm answers that the store's own program is not
 * installed (0xF0000014), whatever it is asked.
 */
package com.skt.arm.aidl;

public class ArmService extends IArmService.Stub {
	static final int NOT_INSTALLED = 0xF0000014;

	@Override
	public int executeArm(String appId) {
		return NOT_INSTALLED;
	}
}
