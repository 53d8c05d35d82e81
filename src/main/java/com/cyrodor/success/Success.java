/*
 * Pairs the success screen with its presenter: the view passes on load, share and restart
 * requests, and the presenter sends bitmaps back through showFingerprints.
 */
package com.cyrodor.success;

import android.graphics.Bitmap;

import java.util.List;

public interface Success {

    interface Presenter {

        void loadImages();

        void shareWSQ();

        void shareJPG();

        void onRestartDemo();
    }

    interface View {

        void showFingerprints(List < Bitmap > fingerprints);
    }

}
