/*
 * Storage for plugin files: list a path, read bytes, write from a source into a named file, and
 * resolve a file's path.
 */
package app.plugin;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public interface PluginStorage {
	List<String> listFiles(String path);

	byte[] readBytes(String fileName) throws FileNotFoundException;

	void writeFile(String source, String fileName) throws IOException;

	String getPluginPath(String fileName);
}
