/*
 * Lists capture feedback codes and builds a code-to-name map that leaves out every entry in
 * deprecatedFeedbacks. Lookup goes through a Companion singleton, whose getEnum reads the same
 * shared static map as the enum's own getEnum.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

/**
 * Enum for bio capture info values
 *
 */
public enum BioCaptureInfo {

    INFO_UNDEFINED(0),
    FACE_INFO_GET_OUT_FIELD(1),
    FACE_INFO_COME_BACK_FIELD(2),
    FACE_INFO_TURN_LEFT(3),
    FACE_INFO_TURN_UP(18),
    FACE_INFO_TURN_RIGHT(4),
    FACE_INFO_CENTER_TURN_LEFT(5),
    FACE_INFO_CENTER_TURN_RIGHT(6),
    FACE_INFO_CENTER_ROTATE_DOWN(7),
    FACE_INFO_CENTER_ROTATE_UP(8),
    FACE_INFO_CENTER_TILT_LEFT(9),
    FACE_INFO_CENTER_TILT_RIGHT(10),
    FACE_INFO_CENTER_MOVE_FORWARDS(11),
    FACE_INFO_CENTER_MOVE_BACKWARDS(12),
    FACE_INFO_CENTER_LOOK_FRONT_OF_CAMERA(13),
    FACE_INFO_CENTER_LOOK_CAMERA_WITH_LESS_MOVEMENT(14),
    FACE_INFO_TURN_LEFTRIGHT(15),
    FACE_INFO_TURN_DOWN(16),
    FACE_INFO_TOO_FAST(17),
    FACE_CENTER_GOOD(19),
    FACE_INFO_DONT_MOVE(20),
    FACE_INFO_CHALLANGE_2D(21),
    FACE_INFO_MOVE_DARKER_AREA(22),
    FACE_INFO_MOVE_BRIGHTER_AREA(23),
    FACE_INFO_STAND_STILL(24),
    FACE_INFO_OPEN_EYES(25),
    FACE_INFO_NOT_MOVING(99998),
    DEVICE_MOVEMENT_ROTATION(99999),
    DEVICE_MOVEMENT_ENDED(100000);

    /** Deprecation message for the feedbacks listed in deprecatedFeedbacks */
    public static final String DEPRECATED_MESSAGE = "It is not returned by the BioCaptureFeedbackListener anymore. It will be removed 4.28.0 version";

    /**
     * Passed null because the Companion constructor ignores its marker argument.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * LinkedHashMap keeps declaration order, not numeric order, so FACE_INFO_TURN_UP (18) comes
     * between codes 3 and 4 when the map is iterated.
     */
    public static final Map<Integer, String> int2enum = new LinkedHashMap<>();

    /**
     * List the BioCaptureInfo that are deprecated and left out of int2enum
     */
    public static final List<BioCaptureInfo> deprecatedFeedbacks = CollectionsKt.listOf(new BioCaptureInfo[]{
            INFO_UNDEFINED,
            FACE_INFO_GET_OUT_FIELD,
            FACE_INFO_TURN_UP,
            FACE_INFO_TURN_RIGHT,
            FACE_INFO_CENTER_LOOK_FRONT_OF_CAMERA,
            FACE_INFO_CENTER_LOOK_CAMERA_WITH_LESS_MOVEMENT,
            FACE_INFO_TURN_LEFTRIGHT,
            FACE_INFO_TURN_DOWN,
            FACE_INFO_MOVE_DARKER_AREA,
            FACE_INFO_MOVE_BRIGHTER_AREA,
            FACE_INFO_OPEN_EYES
    });

    public final int mscValue;

    static {
        // Static initializers run in textual order, so this loop runs after deprecatedFeedbacks is
        // assigned; moving the block above that field would call contains on null. Example: code
        // 18 is in the deprecated list and skipped, while code 19 is stored as FACE_CENTER_GOOD.
        for (BioCaptureInfo info : values()) {
            if (!deprecatedFeedbacks.contains(info)) int2enum.put(info.mscValue, info.name());
        }
    }

    BioCaptureInfo(int mscValue) {
        this.mscValue = mscValue;
    }

    /**
     * Returns null for a deprecated or unlisted code, so getEnum(0) gives null even though
     * INFO_UNDEFINED has the value 0.
     */
    public static final String getEnum(int number) {
        return Companion.getEnum(number);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        public final String getEnum(int number) {
            return int2enum.get(number);
        }
    }

}
