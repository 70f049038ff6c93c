/*
 * Drives purchases from the engine's requestPurchase through the launcher to its billing activity,
 * and reads the outcome back as the engine's purchase flags. By default the billing side answers
 * as cancelled, and setAnswerPaid(true) makes it query and complete instead. Item numbers 1 to 6
 * map to product ids, and other numbers ask for nothing.
 */
package com.fenreren.FKnight2;

import static com.fenreren.FKnight2.EngineCallsTest.callFromEngine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import calnelia.core.natives;

/** Purchases through the store's billing library, answered to the engine. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	// the engine stand-in's purchase state
	static final int STARTED = 1, PAID = 2, COMPLETE = 4;

	@Test
	public void purchaseIsUnpaidUntilTheTestPays() throws Exception {
		CalneLiaLauncher launcher = Start.launch().get();
		callFromEngine("requestPurchase", 4);
		assertEquals("0900332656", launcher.getPurchaseProductId());
		assertEquals("판타지나이트2 1000원", launcher.getPurchaseTitle());
		// A cancelled purchase still completes: only COMPLETE is set, and no success dialog
		// appears.
		assertEquals(COMPLETE, natives.purchaseState());
		assertNotEquals("구매성공", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		launcher.setAnswerPaid(true);
		callFromEngine("requestPurchase", 4);
		// A paid purchase sets all three flags and shows the thank-you dialog.
		assertEquals(STARTED | PAID | COMPLETE, natives.purchaseState());
		AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("구매성공", shadowOf(thanks).getTitle());
		assertEquals("구매해 주셔서 감사합니다 ", shadowOf(thanks).getMessage());
	}

	@Test
	public void eachItemAsksForItsProductAndErrorsCompleteThePurchase() throws Exception {
		CalneLiaLauncher launcher = Start.launch().get();
		// Items 0 and 7 lie outside 1..6, so no product is asked for.
		callFromEngine("requestPurchase", 0);
		callFromEngine("requestPurchase", 7);
		assertNull(launcher.getPurchaseProductId());

		String[] products = {"0900318100", "0900318101", "0900318102", "0900332656", "0900332658", "0900332659"};
		for (int item = 1; item <= 6; item++) {
			callFromEngine("requestPurchase", item);
			assertEquals("item " + item, products[item - 1], launcher.getPurchaseProductId());
		}

		// Marks a purchase as started; the billing error that follows must also set COMPLETE,
		// leaving PAID clear.
		natives.purchaseStart(1);
		launcher.mClientListener.onError(2008, 0);
		assertEquals(STARTED | COMPLETE, natives.purchaseState());
	}
}
