package morpho.rt.rtv;

/**
 * Base class for objects backed by a native handle.
 */
public class Container {
	/** Version of this class' JNI interface. */
	static final int version = 1;
	
	/**
	 * Zero means no native object is held; getNativeHandle also returns zero after Close.
	 */
	protected long m_nativehandle = 0;
	
	/** Destroy the native handle
	 * @param handle the native handle pointer
	 */
	public static native void close(long handle);
	
	/** Destroy the native handle
	 */
	public synchronized void Close() {
	    // The lock plus zeroing after close ensures the handle is freed once, even if finalize
	    // calls Close again.
	    if(m_nativehandle != 0) {
                close(m_nativehandle);
                m_nativehandle = 0;
            }	
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void finalize() throws Throwable {
	    Close();
	    super.finalize();
	}
	
	/** Get the internal native handle
	 * @return the internal native handle
	 */
	public long getNativeHandle() { return m_nativehandle; }
}
