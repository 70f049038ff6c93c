/*
 * Stand-in for the store's in-app billing library (com.feelingk.iap): only the listener through
 * which the library answers the app.
 */
package com.feelingk.iap;

import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class IAPLib {
	public interface OnClientListener {
		void onDlgError();

		void onDlgPurchaseCancel();

		void onItemAuthInfo(ItemAuthInfo itemAuth);

		Boolean onItemQueryComplete();

		void onItemPurchaseComplete();

		void onItemUseQuery(ItemUse useList);

		void onWholeQuery(ItemAuth[] itemAuth);

		void onJuminNumberDlgCancel();

		void onError(int errorLevel, int errorResult);
	}
}
