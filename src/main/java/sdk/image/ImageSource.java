/*
 * Gives access to an image's raw pixel buffer, pixel layout, resolution and dimensions; the buffer
 * is the only property that can be set.
 */
package sdk.image;

import morpho.rt.imageconvert.BadParametersException;

public interface ImageSource {
    byte[] getBuffer();

    void setBuffer(byte[] value) throws BadParametersException;

    PixelFormat getColorSpace();

    float getResolutionDpi();

    int getHeight();

    int getWidth();

    int getStride();
}
