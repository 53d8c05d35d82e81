package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * The centre the user is guided to during a CR2D recording.
 */
public class Cr2dCenterPoint extends Cr2dPoint implements CaptureData {

    /**
     * @param x abscissa of the centre on the preview
     * @param y ordinate of the centre on the preview
     * @param show whether or not the centre has to be shown in the preview
     */
    public Cr2dCenterPoint(int x, int y, boolean show) {
        this.x = x;
        this.y = y;
        this.show = show;
    }
}
