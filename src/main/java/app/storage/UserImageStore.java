/*
 * Stores images as raw bytes in a FileStore under the given key and decodes them back into Bitmaps
 * on load. Save, remove and read log the key and forward to the file store. loadImage turns an
 * IOException from reading into a logged null result.
 */
package app.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class UserImageStore implements ImageStore {
    private final FileStore fileStore;

    public UserImageStore(FileStore fileStore) {
        Intrinsics.checkNotNullParameter(fileStore, "fileStore");
        this.fileStore = fileStore;
    }

    @Override // app.storage.ImageStore
    public void saveImage(String userSampleID, byte[] imageBytes) {
        Intrinsics.checkNotNullParameter(userSampleID, "imageKey");
        Intrinsics.checkNotNullParameter(imageBytes, "data");
        Log.d("UserImageStore", "Saving image: " + userSampleID);
        this.fileStore.write(userSampleID, imageBytes);
    }

    @Override // app.storage.ImageStore
    public void removeImage(String userSampleID) {
        Intrinsics.checkNotNullParameter(userSampleID, "imageKey");
        Log.d("UserImageStore", "Removing image: " + userSampleID);
        this.fileStore.delete(userSampleID);
    }

    @Override // app.storage.ImageStore
    public Bitmap loadImage(String userSampleID) {
        Intrinsics.checkNotNullParameter(userSampleID, "imageKey");
        try {
            byte[] readImage = readImage(userSampleID);
            // decodeByteArray returns null for bytes it cannot decode, so callers get null both
            // for a missing file and for an undecodable one.
            return BitmapFactory.decodeByteArray(readImage, 0, readImage.length);
        } catch (IOException e) {
            // The exception is logged and swallowed here, so loadImage never throws IOException.
            Log.e("ERROR", "Closeable resource is unexpectedly null.\n " + e);
            return null;
        }
    }

    /**
     * Returns the raw bytes without decoding them, and an IOException from the file store
     * propagates to the caller.
     */
    public byte[] readImage(String userSampleID) throws IOException {
        Intrinsics.checkNotNullParameter(userSampleID, "imageKey");
        Log.d("UserImageStore", "Reading image: " + userSampleID);
        return this.fileStore.read(userSampleID);
    }
}
