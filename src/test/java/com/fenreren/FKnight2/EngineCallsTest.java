/*
 * Calls natives' private static bridge methods by reflection, the way the engine reaches Java. It
 * then checks what they did to the launcher that Start.launch sets up: sound slots, assets,
 * vibration, the phone number, dialling, logging and toasts. callFromEngine drains the main looper
 * after each call, so work posted to the UI thread has run before the asserts. The last test
 * clears the listener and shows the bridge answering defaults with nothing attached.
 */
package com.fenreren.FKnight2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import calnelia.core.natives;

/** The engine's calls into Java, made as libcalnelia makes them. */
@RunWith(RobolectricTestRunner.class)
public class EngineCallsTest {
	/**
	 * Byte size of the asset; knlGetResourceID and the launcher's own knlGetResource both answer
	 * it for beep.wav.
	 */
	static final int ASSET_SIZE = 108; // src/test/assets/beep.wav

	/** Calls one of natives' private static bridge methods, as the engine does through JNI. */
	static Object callFromEngine(String name, Object... args) throws Exception {
		// Matches by name only and takes the first method getDeclaredMethods lists under that
		// name. The args must fit that method's parameters after unboxing, or invoke throws.
		for (Method method : natives.class.getDeclaredMethods()) {
			if (method.getName().equals(name)) {
				// setAccessible lets the private method be invoked, and the null receiver works
				// because the bridge methods are static.
				method.setAccessible(true);
				Object result = method.invoke(null, args);
				// Runs whatever the bridge posted to the main thread, so its effects are visible
				// to the caller.
				shadowOf(Looper.getMainLooper()).idle();
				return result;
			}
		}
		// A misspelt name fails the test instead of passing silently.
		throw new NoSuchMethodException(name);
	}

	@Test
	public void soundPlaysStopsAndSetsTheVolumeOfFiveSlots() throws Exception {
		// Gives every data source a 1000 ms length and no preparation delay, so the shadow players
		// can be prepared and started at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<CalneLiaLauncher> controller = Start.launch();
		// The launcher's player keeps its five MediaPlayers in the field mps; slot 2 is the one
		// watched throughout.
		MediaPlayer[] slots = ReflectionHelpers.getField(controller.get().mPlayer, "mps");
		MediaPlayer slot = slots[2];

		callFromEngine("mdaClipAllocPlayer", 2, "beep.wav");
		// A second argument of 1 asks for looping, and 0, further down, for a single play.
		callFromEngine("mdaPlay", 2, 1);
		assertTrue(slot.isPlaying());
		assertTrue(slot.isLooping());
		// 50 gives 0.5 on each channel, consistent with the engine's value being divided by 100.
		callFromEngine("mdaClipSetVolume", 2, 50);
		assertEquals(0.5f, shadowOf(slot).getLeftVolume(), 0f);
		assertEquals(0.5f, shadowOf(slot).getRightVolume(), 0f);
		callFromEngine("mdaStop", 2);
		assertFalse(slot.isPlaying());

		callFromEngine("mdaPlay", 2, 0);
		assertTrue(slot.isPlaying());
		assertFalse(slot.isLooping());
		// Pausing the activity must stop a slot that is playing.
		controller.pause();
		assertFalse(slot.isPlaying());

		// Indexes just outside 0..4 must be ignored without an exception. The checks after the
		// loop confirm no slot changed, including slot 2's volume.
		for (int outside : new int[] {-1, 5}) {
			callFromEngine("mdaClipAllocPlayer", outside, "beep.wav");
			callFromEngine("mdaPlay", outside, 1);
			callFromEngine("mdaClipSetVolume", outside, 10);
			callFromEngine("mdaStop", outside);
		}
		for (MediaPlayer player : slots) {
			assertFalse(player.isPlaying());
		}
		assertEquals(0.5f, shadowOf(slot).getLeftVolume(), 0f);
	}

	@Test
	public void filesComeFromTheAssets() throws Exception {
		CalneLiaLauncher launcher = Start.launch().get();
		assertEquals(ASSET_SIZE, callFromEngine("knlGetResourceID", "beep.wav"));
		assertEquals(-1, callFromEngine("knlGetResourceID", "missing.bin"));
		// The static bridge answers 0 here, while the launcher's own method answers the asset's
		// size.
		assertEquals(0, callFromEngine("knlGetResource", "beep.wav"));
		assertEquals(ASSET_SIZE, launcher.knlGetResource("beep.wav"));
	}

	@Test
	public void vibratesForTheGivenTime() throws Exception {
		CalneLiaLauncher launcher = Start.launch().get();
		callFromEngine("vibrator", 1, 300);
		Vibrator vibrator = (Vibrator) launcher.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		// The bridge's second argument arrives as the vibration time in milliseconds.
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void givesThePhoneNumberAsANumber() throws Exception {
		CalneLiaLauncher launcher = Start.launch().get();
		TelephonyManager phone = (TelephonyManager) launcher.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setLine1Number("01012345678");
		// The number is read as a long, so its leading zero is lost; null and empty both give 0.
		assertEquals(1012345678L, callFromEngine("getPhoneNum"));
		shadowOf(phone).setLine1Number(null);
		assertEquals(0L, callFromEngine("getPhoneNum"));
		shadowOf(phone).setLine1Number("");
		assertEquals(0L, callFromEngine("getPhoneNum"));
	}

	@Test
	public void callPlaceDialsTheCustomerCentre() throws Exception {
		CalneLiaLauncher launcher = Start.launch().get();
		callFromEngine("callplace");
		Intent call = shadowOf(launcher).getNextStartedActivity();
		// ACTION_CALL places the call directly instead of only opening the dialler.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:1500-0000"), call.getData());
	}

	@Test
	public void messagesAreLoggedAndSystemErrorsShown() throws Exception {
		Start.launch();
		callFromEngine("OnMessage", 7);
		// OnMessage logs under the tag FKnight2 with the code appended.
		assertTrue(ShadowLog.getLogsForTag("FKnight2").stream()
				.anyMatch(log -> log.msg.equals("JAVA >> OnMessage 7")));
		callFromEngine("OnSysError", "out of memory");
		// A system error becomes a toast with a fixed suffix added to its text.
		assertEquals("out of memory - Please report this error.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutAListenerTheBridgeAnswersDefaultsAndDoesNothing() throws Exception {
		CalneLiaLauncher launcher = Start.launch().get();
		// With no listener, each bridge method falls back: -1 for ids, 0 for the phone number, and
		// no effect at all for the rest.
		natives.setListener(null);
		assertEquals(-1, callFromEngine("mdaClipCreate"));
		assertEquals(-1, callFromEngine("knlGetResourceID", "beep.wav"));
		assertEquals(0L, callFromEngine("getPhoneNum"));

		callFromEngine("callplace");
		callFromEngine("vibrator", 1, 300);
		callFromEngine("OnSysError", "lost");
		// requestPurchase is included too: no product id reaches the billing side.
		callFromEngine("requestPurchase", 1);
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertFalse(shadowOf((Vibrator) launcher.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		assertNull(ShadowToast.getLatestToast());
		assertNull(launcher.getPurchaseProductId());
	}
}
