package com.jalvedex.downloads;

import android.content.Context;

import com.framework.network.NetworkRequestQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file over HTTP. Runs on the caller's thread, so call it off the main thread.
 */
public class DownloadFile {

	/**
	 * Writes what the URL serves into the given file. True when a 200 reply arrived whole.
	 */
	public static boolean downloadFile(Context context, String fileUrl, File file) {
		HttpURLConnection connection = null;
		try {
			// The app's service host setting applies to downloads as to the Volley calls.
			connection = (HttpURLConnection) new URL(NetworkRequestQueue.rewrite(fileUrl)).openConnection();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
			} finally {
				out.close();
				in.close();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
