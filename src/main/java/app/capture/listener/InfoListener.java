package app.capture.listener;

import android.os.Bundle;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureInfo;

/**
 * The extra parameter is marked deprecated; capture details are carried in info.
 */
public interface InfoListener {

    /**
     * Used to transmit information about capture processing
     * @param info Information about capture processing
     * @param extra Extra information about capture
     */
    void onCaptureInfo(BioCaptureInfo info, @Deprecated Bundle extra);

}
