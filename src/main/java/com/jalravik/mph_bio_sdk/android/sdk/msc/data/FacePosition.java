package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * Where the face is: its horizontal position, the nose height and whether the right eye is open,
 * delivered as the centre point of the face tracking.
 */
public class FacePosition extends Cr2dCenterPoint {

    public FacePosition(int xFace, int noseY, boolean rightEyeOpen) {
        super(xFace, noseY, rightEyeOpen);
    }

    public int getXFace() {
        return x;
    }

    public int getNoseY() {
        return y;
    }

    public boolean isRightEyeOpen() {
        return show;
    }
}
