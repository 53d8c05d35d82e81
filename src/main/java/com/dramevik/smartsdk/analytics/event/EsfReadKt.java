/*
 * Normalises raw document-field strings for analytics by replacing placeholder values with one
 * marker, and reduces an ESFStatus to a valid flag. The issuer, document-type and birthday helpers
 * all delegate to fieldOrUnfilled, so changing its placeholder set changes all three at once.
 */
package com.dramevik.smartsdk.analytics.event;

import com.dramevik.plugin.core.features.document.esf.ESFStatus;
import com.dramevik.plugin.core.features.document.esf.EsfStatusHolder;

import kotlin.jvm.internal.Intrinsics;

public final class EsfReadKt {
    public static final String ESF_FIELD_UNFILLED = "UNKNOWN";
    public static final String FIELD_EMPTY_DATE = "0/0/0";
    public static final String FIELD_NA = "N/A";

    /**
     * Returns the input unless it is null, empty, "N/A" or "0/0/0", in which case "UNKNOWN" is
     * returned; for example "0/0/0" becomes "UNKNOWN" while "12/3/1990" is kept as is.
     */
    public static final String fieldOrUnfilled(String value) {
        if (value != null && !Intrinsics.areEqual(value, FIELD_NA) && !Intrinsics.areEqual(value, FIELD_EMPTY_DATE) && value.length() != 0) {
            return value;
        }
        return ESF_FIELD_UNFILLED;
    }

    /**
     * Only VALID yields true; a null status throws NullPointerException from the switch.
     */
    public static final boolean toValid(ESFStatus status) {
        switch (status) {
            case VALID:
                return true;
            default:
                return false;
        }
    }

    public static final String toIssuer(String value) {
        return fieldOrUnfilled(value);
    }

    public static final String toDocumentType(String value) {
        return fieldOrUnfilled(value);
    }

    public static final String toBirthday(String value) {
        return fieldOrUnfilled(value);
    }

    public static final EsfRead toEsfRead(EsfStatusHolder data, String esfLibVersion, long timestamp) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(esfLibVersion, "esfLibVersion");
        data.getStatus();
        // Always ends in a NullPointerException.
        throw null;
    }
}
