/*
 * Contract for name-keyed byte storage: delete, read and write whole files.
 */
package app.storage;

import java.io.IOException;

public interface FileStore {
    void delete(String fileName);

    byte[] read(String fileName) throws IOException;

    void write(String fileName, byte[] data);
}
