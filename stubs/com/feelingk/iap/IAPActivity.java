/*
 * Stand-in for the activity of the store's in-app billing library (com.feelingk.iap), which
 * can't be had. It opens no connection: IAPLibInit keeps the setting, and popPurchaseDlg keeps
 * what was asked and answers at once through the setting's ClientListener, unpaid (the player
 * cancels) unless a test's own call to setAnswerPaid(true) makes it answer paid.
 */
package com.feelingk.iap;

import android.app.Activity;

public class IAPActivity extends Activity {
	private IAPLibSetting setting;
	private String productId;
	private String productTitle;
	private boolean answerPaid = false;

	public void IAPLibInit(IAPLibSetting setting) {
		this.setting = setting;
	}

	public void popPurchaseDlg(String productId, String title) {
		this.productId = productId;
		this.productTitle = title;
		IAPLib.OnClientListener listener = setting.ClientListener;
		if (!answerPaid) {
			listener.onDlgPurchaseCancel();
		} else if (Boolean.TRUE.equals(listener.onItemQueryComplete())) {
			listener.onItemPurchaseComplete();
		}
	}

	public String getPurchaseProductId() {
		return productId;
	}

	public String getPurchaseTitle() {
		return productTitle;
	}

	public void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}
}
