package morpho.rt.rtv;

/**
 * An RTV file (librtv) the engine records into or replays from; the engine gets its native
 * handle. Replay opens an existing file for reading, recording creates a new one.
 */
public class FileContainer extends Container {

    /**
     * @param fileName  path of the RTV file
     * @param read      true to read (replay), false to write (record)
     * @param mustExist true when the file has to exist already
     */
    public FileContainer(String fileName, boolean read, boolean mustExist) {
        m_nativehandle = open(fileName, read, mustExist);
    }

    private static native long open(String fileName, boolean read, boolean mustExist);
}
