/*
 * Finds the PluginName constant whose getPluginName equals the given file name and returns a fixed
 * key for it. A name that matches no constant throws NoSuchElementException after the full scan.
 */
package app.plugin;

import java.util.NoSuchElementException;

import app.plugin.registry.PluginName;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a .dat file name to the key of its plugin
 */
public final class PluginNameMapper {
	public static final PluginNameMapper INSTANCE = new PluginNameMapper();

	private PluginNameMapper() {
	}

	public final String mapPluginName(String datFileName) {

		Intrinsics.checkNotNullParameter(datFileName, "datFileName");
		// Scans the constants in declaration order and returns on the first match, so if two
		// constants shared a file name, the earlier one would win.
		for (PluginName v : PluginName.values()) {
			if (Intrinsics.areEqual(v.getPluginName(), datFileName)) {
				switch (v) {
					case BARCODE:
						return "barcode";
					case MRZ:
						return "mrz";
					case FACE_CR2DMATCHING:
						return "faceCr2dMatching";
					case FACE_LITE:
						return "faceLite";
					case FACE_NORMAL:
						return "faceNormal";
					case FACE:
						return "face";
					case DOC:
						return "doc";
					case FINGER:
						return "finger";
					case ALGORITHM_FINGERV9:
						return "algorithm_fingerV9";
					case ALGORITHM_F5_0_VID81:
						return "algorithm_F5_0_VID81";
					case ALGORITHM_F5_4_LOW75:
						return "algorithm_F5_4_LOW75";
					// A matched constant that has no case here throws NoWhenBranchMatchedException
					// instead of returning a key.
					default:
						throw new NoWhenBranchMatchedException();
				}
			}
		}

		throw new NoSuchElementException("Array contains no element matching the predicate.");
	}
}
