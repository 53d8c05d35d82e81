/*
 * Calls ImageConverter's static conversions directly on small greyscale buffers and checks the
 * outputs. A raw image becomes a JPEG that decodes to the input size. A finger image becomes WSQ
 * that keeps its size, resolution and location. A raw copy drops the row padding. An image of size
 * zero is refused with an exception.
 */
package app.image.convert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.RawImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.image.ImageSource;
import sdk.image.PixelFormat;

/**
 * The conversions the capture screen and handlers ask ImageConverter for, over the image
 * converter stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageConverterTest {

    private static byte[] grey(int stride, int height) {
        byte[] pixels = new byte[stride * height];
        for (int i = 0; i < pixels.length; i++) {
            // Each byte is its index times 7, truncated to a byte, so neighbouring pixels differ
            // and any dropped padding shows in the compared bytes.
            pixels[i] = (byte) (i * 7);
        }
        return pixels;
    }

    @Test
    public void rawGreyBecomesAJpegOfTheSameSize() {
        // Width equals stride here, so the 40x30 buffer of 1200 bytes has no padding.
        byte[] jpeg = ImageConverter.encodeJpeg(PixelFormat.Y8, 40, 30, 40, 500f, grey(40, 30), 100);

        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(40, decoded.getWidth());
        assertEquals(30, decoded.getHeight());
    }

    @Test
    public void aFingerImageBecomesWsqWhoseHeaderGivesSizeAndResolution() {
        BiometricImage finger = new BiometricImage(BiometricLocation.FINGER_RIGHT_INDEX, BiometricModality.FRICTION_RIDGE,
                grey(40, 30), 40, 40, 30, PixelFormat.Y8, 500f);

        RawImage wsq = ImageConverter.compressToWsq(finger, 0.75f, (byte) 2, (byte) 1);

        assertEquals((byte) 0xFF, wsq.getBuffer()[0]);
        // 0xFF 0xA0 is the WSQ start-of-image marker, so the buffer begins as a WSQ stream.
        assertEquals((byte) 0xA0, wsq.getBuffer()[1]);
        assertEquals(40, wsq.getWidth());
        assertEquals(30, wsq.getHeight());
        assertEquals(500f, wsq.getScale(), 0f);
        // The cast only succeeds if compressToWsq returns a BiometricImage for a finger input, and
        // the location is checked on it.
        assertEquals(BiometricLocation.FINGER_RIGHT_INDEX, ((BiometricImage) wsq).getLocation());
    }

    @Test
    public void rawToRawDropsTheRowPadding() throws Exception {
        byte[] in = grey(6, 2);

        // The input rows are 6 bytes apart but only 4 pixels wide. The output keeps bytes 0 to 3
        // and 6 to 9 and reports a stride of 4.
        ImageSource packed = ImageConverter.convertRaw(in, 0, 4, 2, 6, 500f);

        assertEquals(4, packed.getStride());
        assertArrayEquals(new byte[]{in[0], in[1], in[2], in[3], in[6], in[7], in[8], in[9]}, packed.getBuffer());
    }

    @Test
    public void anImageWithoutSizeIsRefused() {
        Exception e = assertThrows(Exception.class, () -> ImageConverter.convertRaw(new byte[0], 0, 0, 0, 0, 500f));

        // The converter's BadParametersException comes back as a plain Exception with its message.
        assertEquals(Exception.class, e.getClass());
    }
}
