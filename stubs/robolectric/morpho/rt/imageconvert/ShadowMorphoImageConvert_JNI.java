/*
 * A WSQ encoder uses the bitrate to decide how far it compresses, but this stub's RAWToWSQ only
 * writes the bitrate into the NISTCOM text. Its output size therefore depends on the pixels alone
 * and never on the bitrate.
 */
package morpho.rt.imageconvert;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the image converter library (libMorphoImageConvert) behind the natives of
 * MorphoImageConvert_JNI that the code reaches, as a Robolectric shadow (registered in
 * src/test/resources/robolectric.properties). It runs on the JVM, so it uses the JDK's
 * javax.imageio:
 * <ul>
 * <li>RAWToRAW(image, colour space): repacks the pixels row by row without the stride padding, into
 * the same colour space, or to Y8 (luma) from the colour ones, or from Y8 to RGB24 / BGR24 /
 * RGBA32.</li>
 * <li>RAWToJPG(image, quality): a real JPEG (grey for Y8/Y16LE, colour otherwise) at quality/100.</li>
 * <li>RAWToWSQ(image, bitrate, encoder, software): NOT a wavelet coder (no WSQ encoder is served
 * on Maven Central for the JVM): a plain stand-in that writes a WSQ-structured stream (SOI, a
 * NISTCOM comment with size and PPI, a frame header with height, width and the two encoder ids,
 * the grey pixels uncompressed in one block with 0xFF bytes stuffed, EOI).</li>
 * <li>GetImageInfo(buffer, rotation): width, height, stride, colour space and resolution from the
 * header of a WSQ stream (as above), or of any format javax.imageio reads (JPEG, PNG, BMP).</li>
 * </ul>
 * Bad input (no pixels, unknown colour space pair, unreadable bytes) gives BadParametersException
 * or morpho.rt.imageconvert.Exception, as the library reports errors.
 */
@Implements(MorphoImageConvert_JNI.class)
public class ShadowMorphoImageConvert_JNI {

    private static final int SOI = 0xFFA0;
    private static final int EOI = 0xFFA1;
    private static final int SOF = 0xFFA2;
    private static final int SOB = 0xFFA3;
    private static final int COM = 0xFFA8;

    @Implementation
    protected static Image RAWToRAW(Image image, ColorSpace target) {
        check(image);
        ColorSpace source = image.getColorSpace();
        int w = image.getWidth();
        int h = image.getHeight();
        byte[] out;
        if (source == target) {
            int rowBytes = w * source.bytesPerPixel;
            int rows = h * source.planeFactor / 2;
            out = new byte[rowBytes * rows];
            for (int row = 0; row < rows; row++) {
                System.arraycopy(image.getBuffer(), row * image.getStride(), out, row * rowBytes, rowBytes);
            }
        } else if (target == ColorSpace.Y8) {
            out = luma(image);
        } else if (source == ColorSpace.Y8 && target.planeFactor == 2 && target.bytesPerPixel >= 3
                && target != ColorSpace.AYUV444) {
            byte[] grey = luma(image);
            out = new byte[w * h * target.bytesPerPixel];
            for (int i = 0; i < w * h; i++) {
                for (int c = 0; c < 3; c++) {
                    out[i * target.bytesPerPixel + c] = grey[i];
                }
                if (target.bytesPerPixel == 4) {
                    out[i * 4 + 3] = (byte) 0xFF;
                }
            }
        } else {
            throw sneaky(new BadParametersException("No conversion from " + source + " to " + target));
        }
        Image result = new Image(target, w, h, w * target.bytesPerPixel, image.getResolutionDPI());
        try {
            result.setBuffer(out);
        } catch (BadParametersException e) {
            throw sneaky(e);
        }
        return result;
    }

    @Implementation
    protected static byte[] RAWToJPG(Image image, int quality) {
        check(image);
        BufferedImage picture = toBufferedImage(image);
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("jpeg");
        if (!writers.hasNext()) {
            throw sneaky(new Exception("No JPEG encoder"));
        }
        ImageWriter writer = writers.next();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(out);
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(Math.max(0, Math.min(100, quality)) / 100f);
            writer.write(null, new IIOImage(picture, null, null), param);
        } catch (IOException e) {
            throw sneaky(new Exception("JPEG encoding failed: " + e.getMessage()));
        } finally {
            writer.dispose();
        }
        return bytes.toByteArray();
    }

    @Implementation
    protected static byte[] RAWToWSQ(Image image, float bitrate, byte encoder, byte software) {
        check(image);
        int w = image.getWidth();
        int h = image.getHeight();
        byte[] grey = luma(image);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        marker(out, SOI);
        String nistcom = "NIST_COM 8\nPIX_WIDTH " + w + "\nPIX_HEIGHT " + h + "\nPIX_DEPTH 8\nPPI "
                + Math.round(image.getResolutionDPI()) + "\nLOSSY 1\nCOLORSPACE GRAY\nWSQ_BITRATE " + bitrate + "\n";
        byte[] text = nistcom.getBytes(StandardCharsets.US_ASCII);
        marker(out, COM);
        short16(out, text.length + 2);
        out.write(text, 0, text.length);
        marker(out, SOF);
        short16(out, 17);
        out.write(0);           // black
        out.write(255);         // white
        short16(out, h);
        short16(out, w);
        out.write(0);           // mean: scale exponent, value
        short16(out, 128);
        out.write(0);           // rescale: exponent, value
        short16(out, 1);
        out.write(encoder);
        short16(out, software & 0xFF);
        marker(out, SOB);
        short16(out, 3);
        out.write(0);
        // Every grey byte is written as is, so a 40 x 60 image gives 2400 pixel bytes, plus one
        // zero after each 0xFF pixel, plus the headers.
        for (byte b : grey) {
            out.write(b);
            if (b == (byte) 0xFF) {
                out.write(0);
            }
        }
        marker(out, EOI);
        return out.toByteArray();
    }

    @Implementation
    protected static ImageInfos GetImageInfo(Buffer data, RotationType orientation) {
        byte[] bytes = data == null ? null : data.getData();
        if (bytes == null || bytes.length < 4) {
            throw sneaky(new BadParametersException("No image data"));
        }
        if (((bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF)) == SOI) {
            return wsqInfo(bytes);
        }
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) {
                throw sneaky(new Exception("Unknown image format"));
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(in);
                String name = reader.getFormatName().toUpperCase();
                ImageFormatType format = name.startsWith("JP") ? ImageFormatType.JPG
                        : name.equals("PNG") ? ImageFormatType.PNG : name.equals("BMP") ? ImageFormatType.BMP : ImageFormatType.UNKNOWN;
                int w = reader.getWidth(0);
                int h = reader.getHeight(0);
                int bands = reader.getRawImageType(0) == null ? 3 : reader.getRawImageType(0).getNumBands();
                ColorSpace colorSpace = bands == 1 ? ColorSpace.Y8 : bands == 4 ? ColorSpace.RGBA32 : ColorSpace.RGB24;
                return new ImageInfos(format, colorSpace, w, h, w * colorSpace.bytesPerPixel, 0f);
            } finally {
                reader.dispose();
            }
        } catch (IOException e) {
            throw sneaky(new Exception("Unreadable image: " + e.getMessage()));
        }
    }

    private static ImageInfos wsqInfo(byte[] bytes) {
        int w = -1;
        int h = -1;
        float ppi = 0f;
        int i = 2;
        while (i + 4 <= bytes.length) {
            int marker = (bytes[i] & 0xFF) << 8 | (bytes[i + 1] & 0xFF);
            int length = (bytes[i + 2] & 0xFF) << 8 | (bytes[i + 3] & 0xFF);
            if (marker == COM) {
                String text = new String(bytes, i + 4, length - 2, StandardCharsets.US_ASCII);
                for (String line : text.split("\n")) {
                    if (line.startsWith("PPI ")) {
                        ppi = Float.parseFloat(line.substring(4).trim());
                    }
                }
            } else if (marker == SOF) {
                h = (bytes[i + 6] & 0xFF) << 8 | (bytes[i + 7] & 0xFF);
                w = (bytes[i + 8] & 0xFF) << 8 | (bytes[i + 9] & 0xFF);
                break;
            }
            i += 2 + length;
        }
        if (w <= 0 || h <= 0) {
            throw sneaky(new BadParametersException("WSQ stream without a frame header"));
        }
        return new ImageInfos(ImageFormatType.WSQ, ColorSpace.Y8, w, h, w, ppi);
    }

    private static void check(Image image) {
        if (image == null || image.getBuffer() == null || image.getWidth() <= 0 || image.getHeight() <= 0) {
            throw sneaky(new BadParametersException("Image without pixels"));
        }
    }

    /** 8-bit luma, w * h bytes, of any of the colour spaces. */
    private static byte[] luma(Image image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int stride = image.getStride();
        byte[] in = image.getBuffer();
        byte[] out = new byte[w * h];
        ColorSpace cs = image.getColorSpace();
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int p = row * stride + col * cs.bytesPerPixel;
                int value;
                switch (cs) {
                    case RGB24:
                    case RGBA32:
                        value = (299 * (in[p] & 0xFF) + 587 * (in[p + 1] & 0xFF) + 114 * (in[p + 2] & 0xFF)) / 1000;
                        break;
                    case BGR24:
                        value = (299 * (in[p + 2] & 0xFF) + 587 * (in[p + 1] & 0xFF) + 114 * (in[p] & 0xFF)) / 1000;
                        break;
                    case Y16LE:
                        value = in[p + 1] & 0xFF;
                        break;
                    case AYUV444:
                        value = in[p + 1] & 0xFF;
                        break;
                    case A8Y8:
                        value = in[p + 1] & 0xFF;
                        break;
                    default:
                        // Y8, and the luma plane first in NV12, NV21 and YUV444.
                        value = in[p] & 0xFF;
                        break;
                }
                out[row * w + col] = (byte) value;
            }
        }
        return out;
    }

    private static BufferedImage toBufferedImage(Image image) {
        int w = image.getWidth();
        int h = image.getHeight();
        ColorSpace cs = image.getColorSpace();
        if (cs != ColorSpace.RGB24 && cs != ColorSpace.BGR24 && cs != ColorSpace.RGBA32) {
            BufferedImage grey = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
            grey.getRaster().setDataElements(0, 0, w, h, luma(image));
            return grey;
        }
        BufferedImage rgb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        byte[] in = image.getBuffer();
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int p = row * image.getStride() + col * cs.bytesPerPixel;
                int r = in[cs == ColorSpace.BGR24 ? p + 2 : p] & 0xFF;
                int g = in[p + 1] & 0xFF;
                int b = in[cs == ColorSpace.BGR24 ? p : p + 2] & 0xFF;
                rgb.setRGB(col, row, r << 16 | g << 8 | b);
            }
        }
        return rgb;
    }

    private static void marker(ByteArrayOutputStream out, int marker) {
        short16(out, marker);
    }

    private static void short16(ByteArrayOutputStream out, int value) {
        out.write(value >> 8 & 0xFF);
        out.write(value & 0xFF);
    }

    /** The library reports its errors as (checked) converter exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
