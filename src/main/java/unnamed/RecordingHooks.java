package unnamed;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.RawImage;

import java.util.List;

import morpho.urt.msc.mscengine.MSCEngine;

/**
 * What a capture session records: the engine log, images, post-mortem and RTV data, and the
 * engine's recording events (SessionRecorder implements it).
 */
public interface RecordingHooks {
    void initialize();

    void writeLog(String logLine);

    void recordImages(RawImage... images);

    void recordImageList(List<? extends RawImage> images);

    void writePostMortemData(byte[] data);

    void startRecording(MSCEngine mscEngine);

    void finishPostMortem(MSCEngine mscEngine);

    void markEvent(MSCEngine mscEngine);

    void stopRecording(MSCEngine mscEngine);

    void writeRtvData(byte[] data);
}
