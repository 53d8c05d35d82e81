/*
 * Names and prepares the files of one capture session: data and image files with running counters,
 * low-level log files, a metadata file and named session files. Every session method needs
 * sessionDirectory assigned by the caller first; otherwise it throws
 * UninitializedPropertyAccessException. storingType decides whether log files left from an earlier
 * run are deleted before reuse.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

import app.debug.settings.StoringType;
import morpho.rt.rtv.FileContainer;

public final class CaptureFileManager {
    public final StoringType storingType;
    public final String dataDirectoryPath;
    public final String captureMode;
    public File sessionDirectory;
    public File dataDirectory;
    /**
     * Both counters start at 1 and grow independently, each only through its own next*File method.
     */
    public int sessionCounter;
    public int imageCounter;

    public CaptureFileManager(StoringType storingType, String dataDirectoryPath, String captureMode) {
        Intrinsics.checkNotNullParameter(storingType, "storingType");
        Intrinsics.checkNotNullParameter(dataDirectoryPath, "dataDirectoryPath");
        Intrinsics.checkNotNullParameter(captureMode, "captureMode");
        this.storingType = storingType;
        this.dataDirectoryPath = dataDirectoryPath;
        this.captureMode = captureMode;
        this.sessionCounter = 1;
        this.imageCounter = 1;
    }

    public final File ensureDataDirectory() {
        String path = this.dataDirectoryPath;
        if (!kotlin.text.StringsKt.endsWith(path, (String)"/", (boolean)false)) {
            path = path + "/";
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The directory is recorded in dataDirectory whether or not it already existed.
        this.dataDirectory = dir;
        return dir;
    }

    public final FileContainer createSessionFile(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        File sessionFile = this.sessionDirectory;
        if (sessionFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"sessionDirectoryFile");
            throw null;
        }
        File file = new File(sessionFile, fileName);
        // Any existing file of that name is deleted first. An exception during deletion is caught,
        // and the container is still returned.
        if (file.exists()) {
            try {
                file.delete();
            }
            catch (Exception error) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Unable to remove rtv file: ");
                stringBuilder.append(error.getMessage());
                stringBuilder.toString();
            }
        }
        // The path is built as the session path, a slash and the name; for example, /s and a.rtv
        // give /s/a.rtv.
        StringBuilder path = new StringBuilder();
        File localSessionDir = this.sessionDirectory;
        if (localSessionDir != null) {
            path.append(localSessionDir.getPath());
            path.append('/');
            path.append(fileName);
            return new FileContainer(path.toString(), false, false);
        }
        Intrinsics.throwUninitializedPropertyAccessException((String)"sessionDirectoryFile");
        throw null;
    }

    public final File nextDataFile() {
        File sessionDir = this.sessionDirectory;
        if (sessionDir == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"sessionDirectoryFile");
            throw null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Calls yield Face_Analytics_1.data, then Face_Analytics_2.data, and so on. The counter
        // advances only after the name is built.
        stringBuilder.append("Face_Analytics_");
        stringBuilder.append(this.sessionCounter);
        stringBuilder.append(".data");
        File next = new File((File)sessionDir, stringBuilder.toString());
        ++this.sessionCounter;
        return next;
    }

    public final File nextImageFile() {
        File sessionDir = this.sessionDirectory;
        if (sessionDir == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"sessionDirectoryFile");
            throw null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // With captureMode face, successive calls yield Image_face_1.jpg, Image_face_2.jpg, and so
        // on.
        stringBuilder.append("Image_");
        stringBuilder.append(this.captureMode);
        stringBuilder.append('_');
        stringBuilder.append(this.imageCounter);
        stringBuilder.append(".jpg");
        File next = new File((File)sessionDir, stringBuilder.toString());
        ++this.imageCounter;
        return next;
    }

    public final File lowLevelLogFile() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LowLevelLogs_");
        stringBuilder.append(this.captureMode);
        stringBuilder.append(".txt");
        String fileName = stringBuilder.toString();
        File sessionDir = this.sessionDirectory;
        if (sessionDir == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"sessionDirectoryFile");
            throw null;
        }
        File logFile = new File(sessionDir, fileName);
        // Under LAST_SESSION_ONLY an existing log is removed, so only the current run's output
        // remains. With other storing types the old file is kept.
        if (logFile.exists() && this.storingType == StoringType.LAST_SESSION_ONLY) {
            logFile.delete();
        }
        return logFile;
    }

    public final File matchingLogFile() {
        File sessionDir = this.sessionDirectory;
        if (sessionDir == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"sessionDirectoryFile");
            throw null;
        }
        // Same deletion rule as lowLevelLogFile, but with a fixed name that ignores captureMode.
        File logFile = new File(sessionDir, "LowLevelLogs_matching.dat");
        if (logFile.exists() && this.storingType == StoringType.LAST_SESSION_ONLY) {
            logFile.delete();
        }
        return logFile;
    }

    public final File metadataFile() {
        File parent = this.sessionDirectory;
        if (parent != null) {
            // Unlike the log files, an existing metadata file is not deleted here.
            return new File(parent, "Metadata.data");
        }
        Intrinsics.throwUninitializedPropertyAccessException((String)"sessionDirectoryFile");
        throw null;
    }
}
