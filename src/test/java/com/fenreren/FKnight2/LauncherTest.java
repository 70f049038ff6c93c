/*
 * Drives CalneLiaLauncher through its start, touches, pause and resume, and the back key. Each
 * result is read from the frame CustomView draws, because the engine paints its state as the
 * colours below. exitStatusOf turns System.exit into a returned string, so quitting can be tested
 * without ending the test JVM. It is shared with LicenceTest.
 */
package com.fenreren.FKnight2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import calnelia.core.natives;

/** Start, touch, pause and resume, back key. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * Opaque ARGB values the engine paints for each state; the tests compare pixels against them.
	 */
	static final int RUNNING = 0xFF0000FF, PAUSED = 0xFF000000, PRESSED = 0xFFFFFF00, RELEASED = 0xFFFFFFFF;

	/** Runs the action with System.exit trapped, and gives the exit it asked for. */
	static String exitStatusOf(Runnable action) {
		// checkExit throws with the status in its message, turning System.exit into a catchable
		// exception. The empty checkPermission lets every other check pass.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			return "no exit";
		} catch (SecurityException exit) {
			return exit.getMessage();
		} finally {
			// Always removed, or later tests would run with exit blocked.
			System.setSecurityManager(null);
		}
	}

	@Test
	public void startShowsTheEngineFrameInACustomViewOfTheDeviceSize() {
		// Zeroed first, so values that match after launch prove this launch set them.
		natives.pixelW = natives.pixelH = 0; // set again only by the engine's OnInitGraphics
		CalneLiaLauncher launcher = Start.launch().get();
		Display display = launcher.getWindowManager().getDefaultDisplay();
		assertEquals(display.getWidth(), natives.pixelW);
		assertEquals(display.getHeight(), natives.pixelH);

		CustomView view = Start.screen(launcher);
		assertEquals(natives.pixelW, view.W);
		assertEquals(natives.pixelH, view.H);
		// The buffer is W*H ints, row by row, compared pixel for pixel with natives' buffer.
		int[] drawn = new int[view.W * view.H];
		Start.frame(view).getPixels(drawn, 0, view.W, 0, 0, view.W, view.H);
		assertArrayEquals(natives.getBuffer(), drawn);
		assertEquals(RUNNING, drawn[0]);
	}

	@Test
	public void touchesReachTheEngine() {
		CustomView view = Start.screen(Start.launch().get());
		// The arguments are downTime, eventTime, action, x, y and metaState; only action and
		// position matter here.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 50, 0));
		assertEquals(PRESSED, Start.frame(view).getPixel(40, 50));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 120, 0));
		Bitmap moved = Start.frame(view);
		assertEquals(PRESSED, moved.getPixel(100, 120));
		// The earlier press point is back to RUNNING, so only the current touch point is marked.
		assertEquals(RUNNING, moved.getPixel(40, 50));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, 200, 0));
		assertEquals(RELEASED, Start.frame(view).getPixel(150, 200));
	}

	@Test
	public void pauseAndResumeReachTheEngine() {
		ActivityController<CalneLiaLauncher> controller = Start.launch();
		CustomView view = Start.screen(controller.get());
		// The surface callbacks are called by hand and paired around each lifecycle step, so the
		// engine sees both the surface and the activity change.
		view.surfaceCreated(view.getHolder());
		controller.pause();
		view.surfaceDestroyed(view.getHolder());
		// Pausing and losing the surface leave the engine paused.
		assertEquals(PAUSED, Start.frame(view).getPixel(0, 0));
		controller.resume();
		view.surfaceCreated(view.getHolder());
		assertEquals(RUNNING, Start.frame(view).getPixel(0, 0));
		view.surfaceDestroyed(view.getHolder());
	}

	@Test
	public void backKeyAsksBeforeQuitting() {
		CalneLiaLauncher launcher = Start.launch().get();
		CustomView view = Start.screen(launcher);
		assertTrue(launcher.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The first item keeps playing and the second quits.
		assertArrayEquals(new CharSequence[] {"아니오.", "예,종료합니다."}, shadowOf(dialog).getItems());

		shadowOf(dialog).clickOnItem(0);
		assertFalse(launcher.isFinishing());
		assertEquals(RUNNING, Start.frame(view).getPixel(0, 0));

		// Choosing quit asks System.exit for status 0; the asserts after it show the activity
		// finishing and the engine paused.
		assertEquals("exit 0", exitStatusOf(() -> shadowOf(dialog).clickOnItem(1)));
		assertTrue(launcher.isFinishing());
		assertEquals(PAUSED, Start.frame(view).getPixel(0, 0));
	}
}
