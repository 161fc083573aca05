/*
 * Computes the MD5 digest of a string as 32 lowercase hex digits, returning null if hashing fails.
 */
package com.selrovik.util;

import java.security.MessageDigest;

public class Md5Utils {
	private static final String HEX_DIGITS[] = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	private static String toHex(byte b) {
		// Java bytes are signed, so negatives are shifted into 0..255: -1 becomes 255, written as
		// ff.
		int n = b;
		if (n < 0)
			n += 256;
		int d1 = n / 16;
		int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}

	public static String md5(String source) {
		String retval = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the hash of non-ASCII text depends on
			// that charset.
			retval = toHexString(digest.digest(source.getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retval;
	}

	public static String toHexString(byte b[]) {
		StringBuffer md5str = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			md5str.append(toHex(b[i]));
		}
		return md5str.toString();
	}

}
