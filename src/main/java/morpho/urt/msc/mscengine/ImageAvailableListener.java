/*
 * ImageReader listener that takes the newest image, passes it to CameraUtils2.processImage and
 * then closes it; any exception, including one from processing, is swallowed without logging.
 */
package morpho.urt.msc.mscengine;

import android.media.Image;
import android.media.ImageReader;

class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    final CameraUtils2 utils;

    ImageAvailableListener(CameraUtils2 utils) {
        this.utils = utils;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        try {
            Image image = reader.acquireLatestImage();
            try {
                this.utils.processImage(image);
            } finally {
                // Closing in finally hands the image back to the reader even when processing
                // throws.
                image.close();
            }
        } catch (Exception exception) {
        }
    }
}
