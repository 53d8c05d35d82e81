package morpho.rt.imageconvert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.image.ImageSource;
import sdk.image.PixelFormat;
import unnamed.CursorHelper;

/**
 * Image conversion as ImageConverter runs it: an ImageSource from CursorHelper, its pixels set,
 * handed to the converter as its Image.
 */
@RunWith(RobolectricTestRunner.class)
public class MorphoImageConvertTest {

    private static Image grey(int width, int height, int stride) throws BadParametersException {
        byte[] pixels = new byte[stride * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (byte) (i * 7);
        }
        ImageSource source = CursorHelper.createImageSource(PixelFormat.Y8, width, height, stride, 500f);
        source.setBuffer(pixels);
        return CursorHelper.toNativeImage(source);
    }

    @Test
    public void rawGreyBecomesAJpegOfTheSameSize() throws Exception {
        byte[] jpeg = MorphoImageConvert.RAWToJPG(grey(40, 30, 40), 100);

        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(40, decoded.getWidth());
        assertEquals(30, decoded.getHeight());
    }

    @Test
    public void rawGreyBecomesWsqWhoseHeaderGivesSizeAndResolution() throws Exception {
        byte[] wsq = MorphoImageConvert.RAWToWSQ(grey(40, 30, 40), 0.75f, (byte) 2, (byte) 1);

        assertEquals((byte) 0xFF, wsq[0]);
        assertEquals((byte) 0xA0, wsq[1]);
        ImageInfos info = MorphoImageConvert.GetImageInfo(wsq);
        assertEquals(40, info.getWidth());
        assertEquals(30, info.getHeight());
        assertEquals(40, info.getStride());
        assertEquals(500f, info.getResolutionDPI(), 0f);
        assertEquals(PixelFormat.Y8, CursorHelper.toPixelFormat(info.getColorSpace()));
    }

    @Test
    public void rawToRawDropsTheRowPadding() throws Exception {
        Image padded = grey(4, 2, 6);

        Image packed = MorphoImageConvert.RAWToRAW(padded, ColorSpace.Y8);

        assertEquals(4, packed.getStride());
        byte[] in = padded.getBuffer();
        assertArrayEquals(new byte[]{in[0], in[1], in[2], in[3], in[6], in[7], in[8], in[9]}, packed.getBuffer());
    }

    @Test
    public void anImageWithoutSizeIsRefused() {
        ImageSource empty = CursorHelper.createImageSource(PixelFormat.Y8, 0, 0, 0, 500f);

        assertThrows(BadParametersException.class, () -> empty.setBuffer(new byte[0]));
    }
}
