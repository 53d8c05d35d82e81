/*
 * Converts between bytes and Base64 text using Android's Base64, with UTF-8 for the text side.
 */
package util.codec;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * NO_WRAP: encoded text has no line breaks.
 */
public class Base64Codec {
	public static byte[] decode(String content) {
		// Malformed input makes Android's decoder throw IllegalArgumentException.
		return Base64.decode(content.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}

	public static String encode(byte[] bytes) {
		byte[] result = Base64.encode(bytes, Base64.NO_WRAP);
		return new String(result, Charset.forName("UTF-8"));
	}
}
