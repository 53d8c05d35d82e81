package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * Fields are public and unchecked, so subclasses assign x, y and show directly.
 */
abstract public class Cr2dPoint {

    public int x;
    public int y;
    public boolean show;

    /**
     * @return abscissa of target on the preview
     */
    public int getX()
    {
        return x;
    }

    /**
     * @return ordinate of target on the preview
     */
    public int getY()
    {
        return y;
    }

    /**
     * @return true if target has to be shown on the preview
     */
    public boolean isShow()
    {
        return show;
    }
}
