/*
 * Appends a slash unless the path already ends with one.
 */
package util.codec;

public class PathUtil {
	public static String withTrailingSlash(String path) {
		return !path.endsWith("/") ? path.concat("/") : path;
	}
}
