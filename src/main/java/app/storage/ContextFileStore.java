/*
 * Stores byte arrays as files in the app's private files directory, keyed by file name. write
 * replaces any earlier content, read returns the whole file, and delete removes it. Checked
 * exceptions from writing are rethrown unchanged through sneakyThrow, while read declares
 * IOException.
 */
package app.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ContextFileStore implements FileStore {
    private final Context context;

    public ContextFileStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // app.storage.FileStore
    public void write(String fileName, byte[] data) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            // MODE_PRIVATE replaces existing content instead of appending.
            FileOutputStream output = this.context.openFileOutput(fileName, Context.MODE_PRIVATE);
            output.write(data);
            output.close();
        } catch (Throwable thrown) {
            // The throw keyword only ends the catch block; sneakyThrow has already thrown the
            // original exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.storage.FileStore
    public void delete(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // The boolean from delete is discarded, so a missing file is ignored without error.
        new File(this.context.getFilesDir(), fileName).delete();
    }

    @Override // app.storage.FileStore
    public byte[] read(String fileName) throws IOException {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Opening a name that does not exist throws FileNotFoundException, which is an
        // IOException, before the try block starts.
        FileInputStream input = this.context.openFileInput(fileName);
        try {
            Intrinsics.checkNotNullExpressionValue(input, "inputSteam");
            return kotlin.io.ByteStreamsKt.readBytes(input);
        } finally {
            // The finally block closes the stream whether reading succeeds or throws.
            input.close();
        }
    }

    // Rethrows checked exceptions unchanged although the interface method does not declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable passes out as itself.
        throw (T) thrown;
    }
}
