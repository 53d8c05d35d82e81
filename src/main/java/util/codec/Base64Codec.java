package util.codec;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Flag 2 is Base64.NO_WRAP, so encoded text has no line breaks.
 */
public class Base64Codec {
	public static byte[] decode(String content) {
		return Base64.decode(content.getBytes(Charset.forName("UTF-8")), 2);
	}

	public static String encode(byte[] bytes) {
		byte[] result = Base64.encode(bytes, 2);
		return new String(result, Charset.forName("UTF-8"));
	}
}
