/*
 * Immutable value holding one finger capture result: the mode, a quality per finger location,
 * liveness details, the capture duration, the attempt group and number, and the produced dat file
 * names. FingerCaptureDataBuilder.build creates it from the builder's fields. Equality, hashing
 * and toString cover all seven fields, so two results are equal only when every field matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;

import java.util.List;
import java.util.Map;

public final class FingerCaptureData {
    public final String attemptGroupUuid;
    public final int attemptNumber;
    public final long captureDuration;
    public final List<String> datFiles;
    public final Map<String, Integer> locationToQuality;
    public final Map<String, Object> livenessInfoMapping;
    public final BioCaptureMode mode;

    /**
     * The non-null checks run before any assignment, so a null map, uuid or list fails before any
     * field is set. The maps and the list are kept by reference, not copied.
     */
    public FingerCaptureData(BioCaptureMode mode, Map<String, Integer> map, Map<String, ? extends Object> livenessInfoMapping, long captureDuration, String attemptGroupUuid, int attemptNumber, List<String> datFiles) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(map, "locationToQuality");
        Intrinsics.checkNotNullParameter(livenessInfoMapping, "livenessInfoMapping");
        Intrinsics.checkNotNullParameter(attemptGroupUuid, "attemptGroupUuid");
        Intrinsics.checkNotNullParameter(datFiles, "datFiles");
        this.mode = mode;
        this.locationToQuality = map;
        // The cast only widens the wildcard value type so the field can be typed Map<String,
        // Object>; the map itself is the same object.
        this.livenessInfoMapping = (Map<String, Object>) livenessInfoMapping;
        this.captureDuration = captureDuration;
        this.attemptGroupUuid = attemptGroupUuid;
        this.attemptNumber = attemptNumber;
        this.datFiles = datFiles;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FingerCaptureData) {
                FingerCaptureData fingerCaptureData = (FingerCaptureData) obj;
                // Map equality ignores insertion order, while datFiles must match element by
                // element in order.
                if (Intrinsics.areEqual((Object) this.mode, (Object) fingerCaptureData.mode) && Intrinsics.areEqual(this.locationToQuality, fingerCaptureData.locationToQuality) && Intrinsics.areEqual(this.livenessInfoMapping, fingerCaptureData.livenessInfoMapping) && this.captureDuration == fingerCaptureData.captureDuration && Intrinsics.areEqual((Object) this.attemptGroupUuid, (Object) fingerCaptureData.attemptGroupUuid) && this.attemptNumber == fingerCaptureData.attemptNumber && Intrinsics.areEqual(this.datFiles, fingerCaptureData.datFiles)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        BioCaptureMode captureMode = this.mode;
        // The running hash is multiplied by 31 before each next field is added, in the order mode,
        // qualities, liveness, duration, uuid, attempt number and dat files.
        int hashCode = (captureMode != null ? captureMode.hashCode() : 0) * 31;
        Map<String, Integer> map = this.locationToQuality;
        int hashCode2 = (hashCode + (map != null ? map.hashCode() : 0)) * 31;
        Map<String, Object> map2 = this.livenessInfoMapping;
        int hashCode3 = (hashCode2 + (map2 != null ? map2.hashCode() : 0)) * 31;
        // The long duration is folded to an int by XOR of its high and low halves. For example, 5
        // stays 5, while 2^32 folds to 1.
        int iCaptureDuration = (int) (this.captureDuration ^ (this.captureDuration >>> 32));
        String hashCode4 = this.attemptGroupUuid;
        int hashCode5 = (((((iCaptureDuration + hashCode3) * 31) + (hashCode4 != null ? hashCode4.hashCode() : 0)) * 31) + this.attemptNumber) * 31;
        List<String> list = this.datFiles;
        return hashCode5 + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FingerCaptureData(mode=");
        sb.append(this.mode);
        sb.append(", locationToQuality=");
        sb.append(this.locationToQuality);
        sb.append(", livenessInfoMapping=");
        sb.append(this.livenessInfoMapping);
        sb.append(", captureDuration=");
        sb.append(this.captureDuration);
        sb.append(", attemptGroupUuid=");
        sb.append(this.attemptGroupUuid);
        sb.append(", attemptNumber=");
        sb.append(this.attemptNumber);
        sb.append(", datFiles=");
        sb.append(this.datFiles);
        sb.append(")");
        return sb.toString();
    }
}
