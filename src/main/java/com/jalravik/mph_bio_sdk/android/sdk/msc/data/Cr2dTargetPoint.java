package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * A target during a CR2D-Path recording, used to guide the user
 * in CR2D-Path mode.
 */
public class Cr2dTargetPoint extends Cr2dPoint {

    /**
     * Radius is in the same preview units as x and y.
     */
    public int radius;

    public int number;

    public boolean current;

    /**
     * 
     * @param x abscissa of target on the preview
     * @param y ordinate of target on the preview
     * @param radius radius of target in the preview
     * @param show whether or not the target has to shown in the preview
     * @param number number of target in the set of targets
     * @param current whether this target is the current one
     */
    public Cr2dTargetPoint(int x, int y, int radius, boolean show, int number, boolean current)
    {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.show = show;
        this.number = number;
        this.current = current;
    }

    /**
     * @return the radius (in preview) of this target
     */
    public int getRadius() {
        return radius;
    }

    /**
     * @return true if this target is the current one
     */
    public boolean isCurrent() {
        return current;
    }

    @Override
    public String toString() {
        // %s prints the ints and booleans through String.valueOf. number has no getter and is read
        // from the field.
        return String.format("Cr2dTargetPoint{" +
                        "x: %s, " +
                        "y: %s, " +
                        "show: %s, " +
                        "radius: %s, " +
                        "number: %s, " +
                        "current: %s" +
                        "}", getX(), getY(), isShow(),
                getRadius(), number, isCurrent());
    }
}
