/*
 * Checks the licence step at launch: the launcher binds the store's licence service and turns
 * executeArm's answer into an error dialog. Confirming that dialog ends the app. Start.launch
 * installs a service that always refuses, so the first test sees the not-installed message. The
 * second test swaps in a service for each code and reruns the private runService. The third makes
 * binding fail.
 */
package com.fenreren.FKnight2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.skt.arm.aidl.IArmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The store's licence check at start. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

	@Test
	public void refusedLicenceShowsItsErrorDialog() {
		Start.launch();
		// The connection to the bound service arrives through the main looper, so the looper is
		// drained before looking for the dialog.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Not cancelable, so the back key cannot dismiss it and skip the exit.
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("에러", shadowOf(dialog).getTitle());
		assertEquals("Tstore 전용프로그램이 설치 되어 있지 않습니다.Tstore 전용프로그램을 설치하신 후 재 실행을 해 주십시요. (14)",
				shadowOf(dialog).getMessage());
		// The looper is drained inside the trap, so an exit posted by the click is also caught.
		assertEquals("exit 0", LauncherTest.exitStatusOf(() -> {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}));
	}

	@Test
	public void eachRefusalCodeOpensItsOwnMessage() {
		CalneLiaLauncher launcher = Start.launch().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Each refusal code paired with text its message must contain. The listed codes show their
		// two low hex digits in brackets, and 0xF0000001 and 0 get the general licence-matching
		// failure text.
		Object[][] codes = {
				{0xF0000004, "(04)"}, {0xF0000008, "(08)"}, {0xF000000E, "(0E)"}, {0xF0000009, "(09)"},
				{0xF000000A, "(0A)"}, {0xF000000C, "(0C)"}, {0xF000000D, "(0D)"}, {0xF0000011, "(11)"},
				{0xF0000012, "(12)"}, {0xF0000013, "(13)"}, {0xF0000014, "(14)"},
				{0xF0000001, "라이선스 매칭에 실패하였습니다."}, {0, "라이선스 매칭에 실패하였습니다."}};
		for (Object[] code : codes) {
			IArmService.Stub refusing = new IArmService.Stub() {
				@Override
				public int executeArm(String appId) {
					return (Integer) code[0];
				}
			};
			// Points the licence intent at a new binder for each code; runService then binds again
			// and asks it.
			shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
					new Intent(IArmService.class.getName()), new ComponentName("test", "refusing"), refusing);
			ReflectionHelpers.callInstanceMethod(launcher, "runService");
			shadowOf(Looper.getMainLooper()).idle();
			String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
			// The failure message names the code in hex, to show which one failed.
			assertTrue(Integer.toHexString((Integer) code[0]) + ": " + message, message.contains((String) code[1]));
		}
	}

	@Test
	public void unboundLicenceServiceLeavesTheGameRunning() {
		// Binding the licence action now fails.
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(IArmService.class.getName());
		CustomView view = Start.screen(Start.launch().get());
		shadowOf(Looper.getMainLooper()).idle();
		// No dialog and a RUNNING frame: a failed bind does not stop the game.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(LauncherTest.RUNNING, Start.frame(view).getPixel(0, 0));
	}
}
