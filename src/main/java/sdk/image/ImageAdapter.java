/*
 * Presents an image-conversion Image through the ImageSource interface by delegating each getter
 * and setter to the wrapped image. Only the color space is translated, through
 * CursorHelper.toPixelFormat, into this package's PixelFormat. The buffer, size, stride and
 * resolution pass through as the image reports them.
 */
package sdk.image;

import morpho.rt.imageconvert.BadParametersException;
import morpho.rt.imageconvert.ColorSpace;
import morpho.rt.imageconvert.Image;

import unnamed.CursorHelper;

public final class ImageAdapter implements ImageSource {
    public final Image image;

    public ImageAdapter(Image image) {
        this.image = image;
    }

    public final Image getImage() {
        return this.image;
    }

    @Override
    public byte[] getBuffer() {
        return this.image.getBuffer();
    }

    @Override
    public void setBuffer(byte[] value) throws BadParametersException {
        this.image.setBuffer(value);
    }

    @Override
    public PixelFormat getColorSpace() {
        ColorSpace colorSpace = this.image.getColorSpace();
        return CursorHelper.toPixelFormat(colorSpace);
    }

    @Override
    public float getResolutionDpi() {
        return this.image.getResolutionDPI();
    }

    @Override
    public int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public int getStride() {
        return this.image.getStride();
    }
}
