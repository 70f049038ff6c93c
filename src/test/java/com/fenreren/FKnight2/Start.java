/*
 * Starts CalneLiaLauncher under Robolectric with the store's licence service bound, and gives the
 * other tests their helpers: launch, screen and frame. The start test runs a full launch and
 * prints the screen size and any dialog on top. It then writes the frame to target/screen.png and
 * releases the surface.
 */
package com.fenreren.FKnight2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import com.skt.arm.aidl.ArmService;
import com.skt.arm.aidl.IArmService;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the launcher. Android here is Robolectric: this does the host's part and no more, and
 * prints what the player would see. Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Sets the launcher up as the device starts it, with the store's licence service installed. */
	static ActivityController<CalneLiaLauncher> launch() {
		// Any bind of the licence action gets ArmService, so every launch goes through the licence
		// check; tests that need other answers bind it again.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent(IArmService.class.getName()),
				new ComponentName("com.skt.arm", ArmService.class.getName()), new ArmService());
		// Runs the lifecycle through create, start and resume; pause and later steps are left to
		// each test.
		return Robolectric.buildActivity(CalneLiaLauncher.class).create().start().resume();
	}

	static CustomView screen(CalneLiaLauncher launcher) {
		// The launcher's content is the CustomView, the first child of android.R.id.content.
		return (CustomView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The frame that CustomView.onDraw draws. */
	static Bitmap frame(CustomView view) {
		// The same size as the engine's screen, and ARGB_8888 so pixels compare exactly with the
		// engine's ints.
		Bitmap frame = Bitmap.createBitmap(view.W, view.H, Bitmap.Config.ARGB_8888);
		// Calls onDraw directly, so the frame can be read without a real screen.
		view.onDraw(new Canvas(frame));
		return frame;
	}

	@Test
	public void start() throws Exception {
		CalneLiaLauncher launcher = launch().get();
		CustomView view = screen(launcher);
		view.surfaceCreated(view.getHolder());
		// Lets the licence bind, and any dialog it posts, finish before anything is printed.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("screen: " + view.W + " x " + view.H + " frame from the engine");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			ShadowAlertDialog shown = shadowOf(dialog);
			System.out.println("dialog on top: " + shown.getTitle() + " - " + shown.getMessage());
		}
		Bitmap frame = frame(view);
		int[] pixels = new int[view.W * view.H];
		frame.getPixels(pixels, 0, view.W, 0, 0, view.W, view.H);
		BufferedImage image = new BufferedImage(view.W, view.H, BufferedImage.TYPE_INT_ARGB);
		// Both sides use packed ARGB ints row by row, so the pixels copy over unchanged.
		image.setRGB(0, 0, view.W, view.H, pixels, 0, view.W);
		File png = new File("target/screen.png");
		ImageIO.write(image, "png", png);
		System.out.println("wrote " + png);

		// Pairs the surfaceCreated call above.
		view.surfaceDestroyed(view.getHolder());
	}
}
