/*
 * File helpers for an Android app: they read and copy bundled assets, build paths under the app's
 * files and no-backup directories, and write or append to files. Only copyAssetToFile passes
 * IOException to its caller; the other helpers print the exception or drop it.
 */
package app.util.file;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FileUtils {
	@Nullable
	public static byte[] readAsset(@NotNull final Context context, @NotNull final String asset) {
		byte[] result = null;
		try {
			final InputStream stream = context.getResources().getAssets().open(asset);
			final byte[] buf = new byte[1024];
			final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			// Reads in 1,024-byte chunks while available() reports bytes, and stops early at end
			// of stream.
			while (stream.available() > 0) {
				final int count = stream.read(buf);
				if (count == -1) {
					break;
				}
				byteStream.write(buf, 0, count);
			}
			result = byteStream.toByteArray();
			stream.close();
			byteStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			// Null signals a failed open or read; an empty asset gives an empty array instead.
			return null;
		}
		return result;
	}

	public static void appendToFile(@NotNull final String log, @NotNull final File filePath) {
		try {
			final FileWriter writer = new FileWriter(filePath, true);
			writer.append(log);
			writer.flush();
			writer.close();
		} catch (IOException e) {
			// The message is fetched and discarded, so the caller gets no sign of a failed append.
			e.getMessage();
		}
	}

	@NonNull
	public static String joinPath(@NonNull String file, @NonNull String folder) {
		// The file comes first and the folder second: joinPath("a.txt", "/data") gives
		// "/data/a.txt", and a folder that already ends in a slash gets no second slash.
		if (!folder.endsWith("/")) {
			folder += "/";
		}
		return folder + file;
	}

	@NonNull
	public static String getFilesPath(@NonNull final Context context, @NotNull final String path) {
		return joinPath(path, context.getFilesDir().getPath());
	}

	@NonNull
	public static String getNoBackupPath(@NonNull final Context context, @NotNull final String path) {
		return joinPath(path, context.getNoBackupFilesDir().getPath());
	}

	public static void copyAssetToFile(@NotNull final Context context, @NotNull final String assetName, @NotNull final String toPath) throws IOException {
		final InputStream input = context.getAssets().open(assetName);
		final byte[] buf;
		int offset = 0;
		try {
			// The buffer is sized once from available(); the loop fills it until that size is
			// reached or the stream ends, and only the bytes actually read are written.
			final int size = input.available();
			buf = new byte[size];
			while (offset < size) {
				final int count = input.read(buf, offset, size - offset);
				if (count == -1) {
					break;
				}
				offset += count;
			}
		} finally {
			input.close();
		}
		// openFileOutput takes a plain name inside the app's private files directory, so toPath
		// must not contain a path separator; MODE_PRIVATE replaces any existing file.
		final FileOutputStream output = context.openFileOutput(toPath, Context.MODE_PRIVATE);
		try {
			output.write(buf, 0, offset);
			output.flush();
		} finally {
			output.close();
		}
	}

	public static void writeBytesToFile(final byte[] bytes, @NotNull final File filePath) {
		try {
			final FileOutputStream stream = new FileOutputStream(filePath);
			stream.write(bytes);
			stream.close();
		} catch (IOException e) {
			e.getMessage();
		}
	}
}
