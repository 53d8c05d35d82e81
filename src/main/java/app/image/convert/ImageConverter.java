/*
 * Static helpers around the native MorphoImageConvert converter. Each conversion wraps a byte
 * buffer in an ImageSource through CursorHelper, passes the native image to the converter and maps
 * the output back. encodeJpeg and compressToWsq report input and output sizes in bits, plus the
 * elapsed milliseconds, to AnalyticsHub in a finally block, so the report is attempted even when
 * the conversion throws.
 */
package app.image.convert;

import androidx.annotation.NonNull;

import com.dramevik.smartsdk.analytics.event.CompressionMethod;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricImage;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.RawImage;

import morpho.rt.imageconvert.Image;
import morpho.rt.imageconvert.MorphoImageConvert;

import app.capture.config.result.CaptureFrame;

import sdk.image.ImageSource;
import sdk.image.PixelFormat;

import org.jetbrains.annotations.NotNull;

import unnamed.AnalyticsEvents;
import unnamed.AnalyticsHub;
import unnamed.CursorHelper;

/**
 * Image format converter.
 */
public class ImageConverter {
	@NonNull
	public static ImageSource convertRaw(final byte[] buffer, final int format, final int width, final int height,
				final int depth, final float resolutionDpi) throws Exception {
		try {
			final PixelFormat f = toImageFormat(format);
			final ImageSource i = CursorHelper.createImageSource(f, width, height, depth, resolutionDpi);
			i.setBuffer(buffer);
			// The target native format comes from the same f as the source, so the output keeps
			// the input pixel format.
			return CursorHelper.toImageSource(MorphoImageConvert.RAWToRAW(CursorHelper.toNativeImage(i), CursorHelper.toNativeFormat(f)));
		} catch (morpho.rt.imageconvert.Exception e) {
			// Only the message survives; the native exception's type and stack are not kept as a
			// cause.
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Converts raw image to JPEG bytes.
	 *
	 * @param f         Source image format.
	 * @param width     Image width.
	 * @param height    Image height
	 * @param depth     Bitmap color depth.
	 * @param dpi       Image ppi.
	 * @param buf       Source buffer.
	 * @param quality   Compression level.
	 * @return encoded bytes, empty when the converter returned none
	 */
	public static byte[] encodeJpeg(final PixelFormat f, final long width, final long height, final int depth,
				final float dpi, final byte[] buf, final int quality) {
		boolean success = false;
		byte[] result = null;
		long starts = 0;
		long finishes;
		// System.loadLibrary returns at once for a library that is already loaded; an
		// UnsatisfiedLinkError here is not caught and reaches the caller.
		System.loadLibrary("MorphoImageConvert");
		System.loadLibrary("gnustl_shared");
		try {
			starts = System.currentTimeMillis();
			success = true;
			final ImageSource i = CursorHelper.createImageSource(f, (int)width, (int)height, depth, dpi);
			i.setBuffer(buf);
			result = MorphoImageConvert.RAWToJPG(CursorHelper.toNativeImage(i), quality);
			// A null from the converter becomes an empty array, so a successful call does not
			// return null.
			if (result == null) {
				result = new byte[0];
			}
		} catch (morpho.rt.imageconvert.Exception | java.lang.NoSuchMethodError e) {
			// sneakyThrow lets a checked Exception leave a method that declares none;
			// NoSuchMethodError is caught as well, so it surfaces the same way.
			throw sneakyThrow(new Exception("Error converting image"));
		} finally {
			finishes = success ? System.currentTimeMillis() : 0L;
			// Sizes are logged in bits: a 1,000-byte source is logged as 8,000, and the output is
			// logged as 0 when there is no result.
			AnalyticsHub.instance.saveEvent(AnalyticsEvents.eventFactory.compression(buf.length * 8,
					result == null ? 0L : result.length * 8, finishes - starts, CompressionMethod.JPEG2000));
		}
		return result;
	}

	@NonNull
	public static PixelFormat toImageFormat(final int format) {
		switch (format) {
			case 3:
				return PixelFormat.RGB24;
			case 2:
				return PixelFormat.BGR24;
			case 0:
				return PixelFormat.Y8;
			case 1:
				return PixelFormat.Y16LE;
			case 5:
				return PixelFormat.NV12;
			case 4:
				return PixelFormat.RGBA32;
			case 6:
				return PixelFormat.NV21;
			// Code 7, or any other unlisted code, returns Y8 just as code 0 does.
			default:
				return PixelFormat.Y8;
		}
	}

	@NotNull
	public static RawImage compressToWsq(RawImage srcImage, final float compressionRatio, final byte nistEncoderId,
				final byte idcEncoderId) {
		if (srcImage == null) {
			throw new IllegalArgumentException("srcImage is null");
		}

		RawImage wsqImage = null;
		final long starts = System.currentTimeMillis();
		long finishes;
		try {
			final ImageSource i = CursorHelper.createImageSource(srcImage.getPixelFormat(), (int)srcImage.getWidth(), (int)srcImage.getHeight(),
						srcImage.getDepth(), srcImage.getScale());
			i.setBuffer(srcImage.getBuffer());
			// GetImageInfo reads the stride, size, colour space and resolution back from the
			// encoded bytes for the result object.
			final byte[] wsqData = MorphoImageConvert.RAWToWSQ(CursorHelper.toNativeImage(i), compressionRatio, nistEncoderId, idcEncoderId);
			final Image image = MorphoImageConvert.GetImageInfo(wsqData);
			// The result keeps the source's concrete type: a CaptureFrame carries over its ESF
			// status, and a BiometricImage carries over its location and modality.
			if (srcImage instanceof CaptureFrame) {
				wsqImage = new CaptureFrame(wsqData, image.getStride(), image.getWidth(), image.getHeight(),
							CursorHelper.toPixelFormat(image.getColorSpace()), image.getResolutionDPI(), ((CaptureFrame)srcImage).getEsfStatus());
			} else if (srcImage instanceof BiometricImage) {
				wsqImage = new BiometricImage(((BiometricImage)srcImage).getLocation(), ((BiometricImage)srcImage).getModality(),
							wsqData, image.getStride(), image.getWidth(), image.getHeight(),
							CursorHelper.toPixelFormat(image.getColorSpace()), image.getResolutionDPI());
			}

			// Any other RawImage subtype leaves wsqImage null and ends here; the catch below does
			// not handle this NullPointerException, but the finally block still logs an output of
			// 0 bits.
			if (wsqImage == null) {
				throw new NullPointerException("Compressed image image is null");
			}
		} catch (morpho.rt.imageconvert.Exception e) {
			throw sneakyThrow(new Exception(e.getMessage()));
		} finally {
			finishes = System.currentTimeMillis();
			AnalyticsHub.instance.saveEvent(AnalyticsEvents.eventFactory.compression(srcImage.getBuffer().length * 8,
						wsqImage != null ? wsqImage.getBuffer().length * 8 : 0L, finishes - starts, CompressionMethod.WSQ));
		}
		return wsqImage;
	}

	/**
	 * Throws a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so the compiler accepts the
		// undeclared checked throw; the RuntimeException return type lets callers write throw
		// sneakyThrow(...) to end the path.
		throw (T) thrown;
	}

	static {
		// A missing library is only printed, so class loading still succeeds and any failure
		// appears only when the converter is used.
		try {
			System.loadLibrary("gnustl_shared");
			System.loadLibrary("MorphoImageConvert");
			System.loadLibrary("c++_shared");
			System.loadLibrary("f5_buffers");
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
	}
}
