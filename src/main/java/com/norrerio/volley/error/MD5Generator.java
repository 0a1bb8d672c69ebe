package com.norrerio.volley.error;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Generator {

	public static String md5(String s) {
		// Wrap the input with a fixed prefix and suffix before hashing
		String saltedText = "FV150^766-552!"+s+"GIL";
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(saltedText.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuilder hexString = new StringBuilder();
			for (byte aMessageDigest : messageDigest) {
				// The 0xFF mask stops negative bytes sign-extending, and padding keeps two digits
				// per byte, giving a 32-character hex string.
				String h = Integer.toHexString(0xFF & aMessageDigest);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Reached only if MD5 is unavailable.
		return "";
	}
}
