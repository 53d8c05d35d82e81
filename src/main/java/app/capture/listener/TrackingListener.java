package app.capture.listener;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CroppedCapture;

import java.util.List;

/**
 * Each call delivers tracking as a list of CroppedCapture entries.
 */
public interface TrackingListener {

    /**
     * Used to provide tracking of capture processing
     *
     * @param trackOut List of track points
     */
    void onTracking(List<CroppedCapture> trackOut);

}
