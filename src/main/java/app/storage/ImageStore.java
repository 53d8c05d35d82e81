/*
 * Contract for saving, removing and loading images under a string key.
 */
package app.storage;

import android.graphics.Bitmap;

public interface ImageStore {
    Bitmap loadImage(String imagePath);

    void removeImage(String imageId);

    void saveImage(String imageId, byte[] bytes);
}
