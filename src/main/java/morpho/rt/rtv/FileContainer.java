package morpho.rt.rtv;

/**
 * A container backed by a file, opened by the native RTV library (librtv): read for a replay,
 * written for a recording. Close releases it.
 */
public class FileContainer extends Container {

	/** Opens fileName and returns the native handle. */
	private static native long open(String fileName, boolean read, boolean append);

	public FileContainer(String fileName, boolean read, boolean append) {
		m_nativehandle = open(fileName, read, append);
	}
}
