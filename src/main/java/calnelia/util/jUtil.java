/*
 * Holds install constants and file helpers. unzip writes a zip stream's entries under an existing
 * folder, while hasSDCard and checkSDCard make sure the install folder exists and warn the user
 * when it can't be made.
 */
package calnelia.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class jUtil {
	
	public static final String INSTALL_FOLDER = "/sdcard/fenreren";
	public static final String GAME_NAME = "CalneLia.start";
	public static final String GAME_ZIP = "resource.mp3";
	
	public static void unzip(InputStream zipFileStream, File dir) throws IOException {
		// The destination must already exist as a folder; unzip never creates it.
		if (!dir.isDirectory()) throw new IOException("Invalid Unzip destination "+ dir);
		// read a zip file
		ZipInputStream zip = new ZipInputStream(zipFileStream);
		ZipEntry ze = null;
		// read zip entry
		while ((ze = zip.getNextEntry()) != null) {
			// Entry names are joined to the absolute destination path, so an entry a/b.png becomes
			// <dir>/a/b.png.
			String name = dir.getAbsolutePath() + File.separator + ze.getName();
			// refuse entries that would land outside the destination folder
			if (!new File(name).getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
				throw new IOException("Invalid zip entry " + ze.getName());
			}
			// folder entry: create the folder itself, there is nothing to copy
			if (ze.isDirectory()) {
				File folder = new File(name);
				if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("Unable to create folder " + folder);
				continue;
			}
			// entry inside a subfolder: create its parent folders
			if (ze.getName().indexOf("/") != -1){
				File parent = new File(name).getParentFile();
				if (!parent.exists()){
					boolean result = parent.mkdirs();
					if (!result) throw new IOException("Unable to create folder " + parent);
				}
			}
			// Copies the entry in 1024-byte chunks until read returns -1 at the entry's end.
			byte[] buffer = new byte[1024];
			FileOutputStream fout = new FileOutputStream(name);
			for (int c = zip.read(buffer); c != -1; c = zip.read(buffer)) {
				fout.write(buffer, 0, c);
			}    	
			zip.closeEntry();
			fout.close();
		}
	}
	
	public static boolean hasSDCard() {
		boolean value = false;
		
		try {
			File file = new File(INSTALL_FOLDER);
			// True when the folder already exists; otherwise the result of mkdirs, so a failed
			// create gives false.
			value = true;
			if(file.exists() == false) {
				value = file.mkdirs();
			}
		}catch(Exception e) {
			Log.d("jaeduk", "directory exists.");
			// Any exception from the file calls, such as a SecurityException, counts as no card.
			value = false;
		}
		
		return value;
	}
	
	public static boolean checkSDCard(Context context) {
		boolean result = hasSDCard();
		
		// Only the failing case shows a message; the result is returned either way.
		if(result == false) {
			//no sdcard
			dialogBox.MessageBox(context, "No SDCARD", "본 게임은 SDCARD 사용을 권장합니다");
		}
		
		return result;
	}
	
}
