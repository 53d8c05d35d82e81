/*
 * Writes the encoded bytes of each raw image, in list order, to the file that the session
 * storage's nextImageFile returns for that image.
 */
package app.diagnostic.save

import app.util.file.FileUtils
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.RawImage
import unnamed.SessionRecorder

class SaveImagesCoroutine(
    private val session: SessionRecorder,
    private val images: List<RawImage>
)  {
    fun saveImages() {
        for (image in images) {
            val data = image.encoded
            val stored = session.storage.nextImageFile()
            FileUtils.writeBytesToFile(data, stored)
        }
    }
}
