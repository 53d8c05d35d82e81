/*
 * Fluent builder for FingerCaptureData. It starts from FOUR_FINGERS, empty maps, an empty uuid,
 * zero duration and attempt number, and no dat files. Setters return this for chaining.
 * captureDuration and attemptNumber have no setter and are assigned through their public fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FingerCaptureDataBuilder {
    public BioCaptureMode mode = BioCaptureMode.FOUR_FINGERS;
    /**
     * Insertion-ordered maps make toString list locations and liveness entries in the order they
     * were put.
     */
    public final Map<String, Integer> locationToQuality = new LinkedHashMap();
    public final Map<String, Object> livenessInfoMapping = new LinkedHashMap();
    public long captureDuration;
    public String attemptGroupUuid = "";
    public int attemptNumber;
    public List<String> datFiles = kotlin.collections.CollectionsKt.emptyList();

    /**
     * The builder's own maps are handed over, so entries put after build also appear in the built
     * object.
     */
    public final FingerCaptureData build() {
        return new FingerCaptureData(this.mode, this.locationToQuality, this.livenessInfoMapping, this.captureDuration, this.attemptGroupUuid, this.attemptNumber, this.datFiles);
    }

    public final FingerCaptureDataBuilder setMode(BioCaptureMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.mode = mode;
        return this;
    }

    public final FingerCaptureDataBuilder setAttemptGroupUuid(String attemptGroupUuid) {
        Intrinsics.checkNotNullParameter(attemptGroupUuid, "attemptGroupUuid");
        this.attemptGroupUuid = attemptGroupUuid;
        return this;
    }

    public final FingerCaptureDataBuilder putLocationQuality(String name, int quality) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Putting the same location again replaces its earlier quality.
        this.locationToQuality.put(name, quality);
        return this;
    }

    public final FingerCaptureDataBuilder putLivenessInfo(String type, Object liveness) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(liveness, "liveness");
        this.livenessInfoMapping.put(type, liveness);
        return this;
    }

    public final FingerCaptureDataBuilder setDatFiles(List<String> datFiles) {
        Intrinsics.checkNotNullParameter(datFiles, "datFiles");
        this.datFiles = datFiles;
        return this;
    }
}
