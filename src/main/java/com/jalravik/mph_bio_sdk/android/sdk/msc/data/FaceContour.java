package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * The mouth area and left eye of one contour (keyed by the nose bottom), delivered as a target
 * point of the face tracking: mouth area centre and left corner as x and y, the right corner as
 * radius, the left eye state as show, the nose bottom as number and the filtered flag as current.
 */
public class FaceContour extends Cr2dTargetPoint {

    public FaceContour(int mouthAreaCenter, int mouthLeft, int mouthRight, boolean leftEyeOpen, int noseBottom,
                       boolean filtered) {
        super(mouthAreaCenter, mouthLeft, mouthRight, leftEyeOpen, noseBottom, filtered);
    }

    public int getMouthAreaCenter() {
        return x;
    }

    public int getMouthLeft() {
        return y;
    }

    public int getMouthRight() {
        return radius;
    }

    public boolean isLeftEyeOpen() {
        return show;
    }

    public boolean isFiltered() {
        return current;
    }
}
