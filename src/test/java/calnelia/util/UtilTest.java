/*
 * Checks, under Robolectric, three utilities: the board activity's WebView, jUtil.unzip and
 * jUtil.checkSDCard. zipOf builds archives in memory, so the unzip tests need no archive file on
 * disk. The TemporaryFolder rule gives each test a fresh destination and removes it afterwards.
 * The board test drives the activity with key events and reads WebView state back from its shadow.
 * The checkSDCard test touches the real install folder, so it restores what it found.
 */
package calnelia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.fenreren.FKnight2.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/** The board screen, jUtil.unzip and jUtil.checkSDCard. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	/**
	 * A fresh folder for each test, deleted after it, so unzip output never carries over between
	 * tests.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Builds a zip from alternating name and text pairs: ("a/", "", "a/b.txt", "x") gives a
	 * directory entry and one file. A name ending in a slash is a directory entry by zip
	 * convention. An odd count throws ArrayIndexOutOfBoundsException when it reaches the last
	 * name.
	 */
	static ByteArrayInputStream zipOf(String... namesAndTexts) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the ZipOutputStream writes the archive's central directory; without it the bytes
		// would not form a readable archive.
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (int i = 0; i < namesAndTexts.length; i += 2) {
				zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
				zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
			}
		}
		return new ByteArrayInputStream(bytes.toByteArray());
	}

	@Test
	public void boardLoadsThePageKeepsLinksInsideAndStepsBack() {
		board activity = Robolectric.buildActivity(board.class).setup().get();
		WebView web = activity.findViewById(R.id.broser);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("http://www.gamestudio.example", shadow.getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// A true return means the WebView's own client handles the link, and the next check shows
		// it loads it into the same WebView.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://www.gamestudio.example/list"));
		assertEquals("http://www.gamestudio.example/list", shadow.getLastLoadedUrl());

		// Two history entries make canGoBack true, so the first back press steps back instead of
		// closing the screen.
		shadow.pushEntryToHistory("http://www.gamestudio.example");
		shadow.pushEntryToHistory("http://www.gamestudio.example/list");
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(activity.isFinishing());

		// With only one entry left there is nowhere to go back to, so the key pair reaches the
		// default back handling, which finishes the activity; goBack is not called a second time.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadow.getGoBackInvocations());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unzipUnpacksIntoTheFolderWithItsSubfolders() throws IOException {
		File dir = temp.newFolder("install");
		// The list mixes directory entries and files: maps/one.txt needs the maps folder, and
		// saves/ has no files, so only its directory entry can create it.
		jUtil.unzip(zipOf("maps/", "", "start.txt", "begin", "maps/one.txt", "map one", "saves/", ""), dir);
		assertEquals("begin", Files.readString(new File(dir, "start.txt").toPath()));
		assertEquals("map one", Files.readString(new File(dir, "maps/one.txt").toPath()));
		assertTrue(new File(dir, "saves").isDirectory());
	}

	@Test
	public void unzipRefusesEntriesOutsideAndADestinationThatIsNoFolder() throws IOException {
		File dir = temp.newFolder("install");
		try {
			// The ../ prefix would resolve to the temporary root, one level above dir.
			jUtil.unzip(zipOf("../outside.txt", "escaped"), dir);
			fail("an entry outside the folder is refused");
		} catch (IOException refused) {
			// The refusal must come before anything is written, so no file may appear outside the
			// folder.
			assertFalse(new File(temp.getRoot(), "outside.txt").exists());
		}
		// An existing, empty file used as the destination.
		File notAFolder = temp.newFile("resource.mp3");
		try {
			jUtil.unzip(zipOf("start.txt", "begin"), notAFolder);
			fail("a destination that is no folder is refused");
		} catch (IOException refused) {
			// A length of 0 shows nothing was written into the file.
			assertEquals(0, notAFolder.length());
		}
	}

	@Test
	public void checkSDCardMakesTheInstallFolder() {
		// INSTALL_FOLDER is a real path on the machine running the tests, so the test records what
		// existed before and removes only what it created.
		File folder = new File(jUtil.INSTALL_FOLDER);
		File parent = folder.getParentFile();
		boolean existed = folder.exists(), parentExisted = parent.exists();
		try {
			assertTrue(jUtil.checkSDCard(RuntimeEnvironment.getApplication()));
			assertTrue(folder.isDirectory());
			// No alert means the check passed without warning the user.
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			if (!existed) {
				// File.delete only removes an empty directory, so the child must go before the
				// parent.
				folder.delete();
			}
			if (!parentExisted) {
				parent.delete();
			}
		}
	}
}
