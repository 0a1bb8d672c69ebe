/*
 * Saves and loads single serialized objects as files in the root of external storage. Both methods
 * build the path through createFile, so the same name always reaches the same file, and reading
 * limits which classes a stored file may contain.
 */
package com.jalvedex.file;

import android.os.Environment;

import com.norrerio.home.business.UserMenu;
import com.norrerio.notification.activity.NotificationModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;

public class FileManager {
	
	/**
	 * For example, "menu.dat" becomes the external storage directory, then the separator, then
	 * "menu.dat".
	 */
	public static File createFile(String fileName) {
		return new File(
				Environment.getExternalStorageDirectory() + File.separator + fileName);
	}
	
	public static Object readObject(String fileName) {
		FileInputStream fis = null;
		Object obj = null;
		try {
			fis = new FileInputStream(createFile(fileName));
			ObjectInputStream in = new ObjectInputStream(fis) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					// The stored files hold lists of menu entries or of notifications, and nothing else.
					String name = desc.getName();
					// Any class not listed is rejected, including field types that the listed
					// classes might hold, and the rejection ends the read.
					if (!ArrayList.class.getName().equals(name) && !UserMenu.class.getName().equals(name)
							&& !NotificationModel.class.getName().equals(name)) {
						throw new InvalidClassException(name, "Unexpected class in stored file");
					}
					return super.resolveClass(desc);
				}
			};
			obj = in.readObject();
		} catch (Exception ex) {
			obj = null;
		} finally {
			if(fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return obj;
	}
	
	public static boolean writeObject(String fileName, Object obj) {
		boolean success = false;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(createFile(fileName));
			ObjectOutputStream out = new ObjectOutputStream(fos);
			out.writeObject(obj);
			// Set only after the whole object graph has been written; an IOException before this
			// point leaves the result false.
			success = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return success;
	}
	
}
