/*
 * Stand-in for the setting of the store's in-app billing library (com.feelingk.iap). BP_IP and
 * BP_Port name the store's server, which the stand-in never calls.
 */
package com.feelingk.iap;

public class IAPLibSetting {
	public String AppID;
	public String BP_IP;
	public int BP_Port;
	public IAPLib.OnClientListener ClientListener;
}
