/*
 * Contract for sharing named files or a list of bitmaps.
 */
package app.share;

import android.graphics.Bitmap;

import java.util.List;

public interface ShareOperations {

    public void shareFiles(List<String> files, String contentType, String authority);

    public void shareImages(List<Bitmap> images);
}
