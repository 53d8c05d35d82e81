package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * A set of CR2D settings in path mode
 *
 */
public class PathCr2dConfiguration extends Cr2dConfiguration {

    /**
     * Creates Camera 2D configuration
     * 
     * @param radius radius of challenge target
     */
    public PathCr2dConfiguration(int radius) {
        // The mode is always path; only the target radius comes from the caller.
        super(Cr2dMode.MSC_FACE_CR2D_MODE_PATH, radius);
    }

}
