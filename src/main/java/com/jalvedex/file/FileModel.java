/*
 * Keeps the last file created under external storage so that fileExists can check it; createFile
 * must run first, otherwise file is null.
 */
package com.jalvedex.file;

import android.os.Environment;

import java.io.File;

public class FileModel {
	private static File file;
	
	
	public static File createFile(String fileName) {
		return file = new File(
				Environment.getExternalStorageDirectory() + File.separator + fileName);
	}
	
	public static boolean fileExists() {
		return file.exists();
	}

}
