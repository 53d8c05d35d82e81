package unnamed;

/**
 * Static helpers the SDK reaches from several layers: cursor reads for the template and user
 * stores, the stored licence's summary for analytics, image conversions between the SDK and the
 * native converter, and the engine's error codes as exceptions.
 */
public final class CursorHelper {

    private CursorHelper() {
    }

    // ---- cursors (user and template storage) ----

    /**
     * Queries every column of the rows the selection matches, in the provider's order. The caller
     * closes the cursor; it may be null.
     */
    public static android.database.Cursor queryCursor(android.content.ContentResolver resolver, android.net.Uri uri, SelectionQuery query) {
        return resolver.query(uri, null, query.selection, query.args, null);
    }

    /**
     * Number of rows the selection matches; 0 when the provider gives no cursor.
     */
    public static int countRows(android.content.ContentResolver resolver, android.net.Uri uri, SelectionQuery query) {
        android.database.Cursor cursor = queryCursor(resolver, uri, query);
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /**
     * Deletes the rows the selection matches and returns how many went.
     */
    public static int delete(android.content.ContentResolver resolver, android.net.Uri uri, SelectionQuery query) {
        return resolver.delete(uri, query.selection, query.args);
    }

    /**
     * The current row's text in the named column; null when the cursor has no such column or
     * the value is NULL.
     */
    public static String readString(android.database.Cursor cursor, String column) {
        return (String) ifIndexIsPresent(cursor, column, new app.user.data.StringColumnReader(cursor));
    }

    /**
     * The named column's text passed through the parser; null when there is no text to parse.
     */
    @SuppressWarnings("unchecked")
    public static <T> T readParsedColumn(android.database.Cursor cursor, String column, kotlin.jvm.functions.Function1 parser) {
        String text = readString(cursor, column);
        return text == null ? null : (T) parser.invoke(text);
    }

    /**
     * Gives the named column's index to the reader; null when the cursor has no such column.
     */
    public static <T> T ifIndexIsPresent(android.database.Cursor cursor, String column, kotlin.jvm.functions.Function1<? super Integer, ? extends T> reader) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : reader.invoke(index);
    }

    // ---- licence summary (analytics) ----

    /**
     * The stored licence as analytics reports it: its profile id (kept as the licence's signature)
     * and its version. Analytics starts before any licence exists, so with none stored (or none
     * readable) both fields are null; the result itself is never null. The store keeps no licence
     * version, so that field stays null.
     */
    public static sdk.analytics.model.LicenseInfo getLicenseInfo(android.content.Context context) {
        String profileId = null;
        try {
            profileId = com.jalravik.lkms.android.sdk.lkms_core.service.LicenseManager.getLicense(context).getSignature();
        } catch (Exception noStoredLicence) {
            android.util.Log.d("CursorHelper", "No stored licence for analytics: " + noStoredLicence.getMessage());
        }
        return new sdk.analytics.model.LicenseInfo(profileId, null);
    }

    // ---- images and engine errors (engine, capture) ----

    /**
     * An empty image of the given format and size; its pixels are set with setBuffer.
     */
    public static sdk.image.ImageSource createImageSource(sdk.image.PixelFormat format, int width, int height, int stride, float dpi) {
        return new sdk.image.ImageAdapter(new morpho.rt.imageconvert.Image(toNativeFormat(format), width, height, stride, dpi));
    }

    /**
     * The converter's image behind an ImageSource (a copy for sources it did not make).
     */
    public static morpho.rt.imageconvert.Image toNativeImage(sdk.image.ImageSource source) throws morpho.rt.imageconvert.BadParametersException {
        if (source instanceof sdk.image.ImageAdapter) {
            return ((sdk.image.ImageAdapter) source).getImage();
        }
        morpho.rt.imageconvert.Image image = new morpho.rt.imageconvert.Image(toNativeFormat(source.getColorSpace()),
                source.getWidth(), source.getHeight(), source.getStride(), source.getResolutionDpi());
        image.setBuffer(source.getBuffer());
        return image;
    }

    public static sdk.image.ImageSource toImageSource(morpho.rt.imageconvert.Image image) {
        return new sdk.image.ImageAdapter(image);
    }

    public static morpho.rt.imageconvert.ColorSpace toNativeFormat(sdk.image.PixelFormat format) {
        switch (ColorSpaceSwitchMap.$SwitchMap$app$image$ImageFormat[format.ordinal()]) {
            case 1:
                return morpho.rt.imageconvert.ColorSpace.A8Y8;
            case 2:
                return morpho.rt.imageconvert.ColorSpace.AYUV444;
            case 3:
                return morpho.rt.imageconvert.ColorSpace.BGR24;
            case 4:
                return morpho.rt.imageconvert.ColorSpace.Y16LE;
            case 5:
                return morpho.rt.imageconvert.ColorSpace.Y8;
            case 6:
                return morpho.rt.imageconvert.ColorSpace.NV12;
            case 7:
                return morpho.rt.imageconvert.ColorSpace.NV21;
            case 8:
                return morpho.rt.imageconvert.ColorSpace.RGB24;
            case 9:
                return morpho.rt.imageconvert.ColorSpace.RGBA32;
            case 10:
                return morpho.rt.imageconvert.ColorSpace.YUV444;
            default:
                throw new IllegalArgumentException("Unsupported pixel format " + format);
        }
    }

    public static sdk.image.PixelFormat toPixelFormat(morpho.rt.imageconvert.ColorSpace colorSpace) {
        switch (ColorSpaceSwitchMap.$SwitchMap$morpho$rt$imageconvert$ColorSpace[colorSpace.ordinal()]) {
            case 1:
                return sdk.image.PixelFormat.A8Y8;
            case 2:
                return sdk.image.PixelFormat.AYUV444;
            case 3:
                return sdk.image.PixelFormat.BGR24;
            case 4:
                return sdk.image.PixelFormat.Y16LE;
            case 5:
                return sdk.image.PixelFormat.Y8;
            case 6:
                return sdk.image.PixelFormat.NV12;
            case 7:
                return sdk.image.PixelFormat.NV21;
            case 8:
                return sdk.image.PixelFormat.RGB24;
            case 9:
                return sdk.image.PixelFormat.RGBA32;
            case 10:
                return sdk.image.PixelFormat.YUV444;
            default:
                throw new IllegalArgumentException("Unsupported colour space " + colorSpace);
        }
    }

    /**
     * The exception for an engine error code (app.msc.error.MscErrorCode); codes it does not know
     * give UnknownErrorException.
     */
    public static app.msc.error.init.MscInitException toException(int code) {
        switch (code) {
            case -1:
                return new ParametersException();
            case -2:
                return new ParametersUnknownException();
            case -3:
                return new MemoryAllocationException();
            case -4:
                return new InitFailedException();
            case -5:
                return new InternalGraphInitError();
            case -6:
                return new ParameterNotFoundException();
            case -7:
                return new ParameterNameTooLongError();
            case -8:
                return new ParameterTypeMismatchError();
            case -9:
                return new InvalidHandleException();
            case -10:
                return new InvalidLicenseException();
            case -11:
                return new FunctionalityUnavailableException();
            case -12:
                return new ProfileNotAvailableException();
            case -13:
                return new SubprofileUnavailableError();
            case -15:
                return new InvalidOperationError();
            case -16:
                return new ApiVersionMismatchException();
            case -17:
                return new CameraPreviewUnavailableError();
            case -18:
                return new InvalidParameterTypeException();
            case -19:
                return new ParameterNotSetError();
            case -1000:
                return new InvalidStateException();
            case -1001:
                return new ExternalLibsNotFoundError();
            case -1002:
                return new PreviewContextException();
            default:
                return new UnknownErrorException();
        }
    }

}
