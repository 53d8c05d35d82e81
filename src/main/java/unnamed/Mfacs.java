/*
 * Immutable record of a version number, numbered int and float values and three reserved bytes,
 * stored exactly as passed. Its equals, hashCode and toString cover all 45 fields in declaration
 * order, and equals and hashCode agree because both treat floats through their bit patterns.
 * MfacsSummary.Factory reads fourteen of the int fields to build a summary; the others are only
 * carried, compared, hashed and printed.
 */
package unnamed;

public final class Mfacs {
    /**
     * Seeds hashCode and is the first field equals compares; nothing here checks it, so any int is
     * accepted.
     */
    public final int version;
    /**
     * Passed as quality by MfacsSummary.Factory.
     */
    public final int resource100;
    /**
     * Like resource102 to resource104, 106, 107, 110, 111 and 116 to 119, not read by
     * MfacsSummary.Factory; it only takes part in equals, hashCode and toString.
     */
    public final int resource101;
    public final int resource102;
    public final int resource103;
    public final int resource104;
    /**
     * Passed as eyeOpened by MfacsSummary.Factory.
     */
    public final int resource105;
    public final int resource106;
    public final int resource107;
    /**
     * Passed as openedEyeType by MfacsSummary.Factory.
     */
    public final int resource108;
    /**
     * Passed as sunGlassType by MfacsSummary.Factory.
     */
    public final int resource109;
    public final int resource110;
    public final int resource111;
    /**
     * Passed as pitch by MfacsSummary.Factory.
     */
    public final int resource112;
    /**
     * Passed as yaw by MfacsSummary.Factory.
     */
    public final int resource113;
    /**
     * Passed as roll by MfacsSummary.Factory.
     */
    public final int resource114;
    /**
     * Passed as glasses by MfacsSummary.Factory.
     */
    public final int resource115;
    public final int resource116;
    public final int resource117;
    public final int resource118;
    public final int resource119;
    /**
     * Passed as overallQuality by MfacsSummary.Factory; it sits between the 1xx ints and the
     * reserved bytes in every ordering below.
     */
    public final int resource150;
    /**
     * The three reserved bytes are printed as unused, unused2 and unused3 but are still compared
     * and hashed, so two records differing only here are unequal.
     */
    public final byte reserved1;
    public final byte reserved2;
    public final byte reserved3;
    /**
     * resource200 to resource211 and resource217 to resource219 are floats not read by
     * MfacsSummary.Factory; equals compares them with Float.compare, not ==.
     */
    public final float resource200;
    public final float resource201;
    public final float resource202;
    public final float resource203;
    public final float resource204;
    public final float resource205;
    public final float resource206;
    public final float resource207;
    public final float resource208;
    public final float resource209;
    public final float resource210;
    public final float resource211;
    /**
     * Passed as gaze by MfacsSummary.Factory; resource212 to resource216 are the only ints after
     * the first float block.
     */
    public final int resource212;
    /**
     * Passed as specularReflectionCheck by MfacsSummary.Factory.
     */
    public final int resource213;
    /**
     * Passed as uniformBackgroundCheck by MfacsSummary.Factory.
     */
    public final int resource214;
    /**
     * Passed as illuminationUniformity by MfacsSummary.Factory.
     */
    public final int resource215;
    /**
     * Passed as dynamicRange by MfacsSummary.Factory.
     */
    public final int resource216;
    public final float resource217;
    public final float resource218;
    public final float resource219;

    /**
     * Arguments are positional and follow field declaration order; many share a type, so swapping
     * two ints or two floats at a call site compiles and silently mislabels values.
     */
    public Mfacs(
            int version,
            int resource100,
            int resource101,
            int resource102,
            int resource103,
            int resource104,
            int resource105,
            int resource106,
            int resource107,
            int resource108,
            int resource109,
            int resource110,
            int resource111,
            int resource112,
            int resource113,
            int resource114,
            int resource115,
            int resource116,
            int resource117,
            int resource118,
            int resource119,
            int resource150,
            byte reserved1,
            byte reserved2,
            byte reserved3,
            float resource200,
            float resource201,
            float resource202,
            float resource203,
            float resource204,
            float resource205,
            float resource206,
            float resource207,
            float resource208,
            float resource209,
            float resource210,
            float resource211,
            int resource212,
            int resource213,
            int resource214,
            int resource215,
            int resource216,
            float resource217,
            float resource218,
            float resource219
    ) {
        // Each parameter goes straight to its field; nothing is checked or normalized, so
        // out-of-range or NaN values are kept as given.
        this.version = version;
        this.resource100 = resource100;
        this.resource101 = resource101;
        this.resource102 = resource102;
        this.resource103 = resource103;
        this.resource104 = resource104;
        this.resource105 = resource105;
        this.resource106 = resource106;
        this.resource107 = resource107;
        this.resource108 = resource108;
        this.resource109 = resource109;
        this.resource110 = resource110;
        this.resource111 = resource111;
        this.resource112 = resource112;
        this.resource113 = resource113;
        this.resource114 = resource114;
        this.resource115 = resource115;
        this.resource116 = resource116;
        this.resource117 = resource117;
        this.resource118 = resource118;
        this.resource119 = resource119;
        this.resource150 = resource150;
        this.reserved1 = reserved1;
        this.reserved2 = reserved2;
        this.reserved3 = reserved3;
        this.resource200 = resource200;
        this.resource201 = resource201;
        this.resource202 = resource202;
        this.resource203 = resource203;
        this.resource204 = resource204;
        this.resource205 = resource205;
        this.resource206 = resource206;
        this.resource207 = resource207;
        this.resource208 = resource208;
        this.resource209 = resource209;
        this.resource210 = resource210;
        this.resource211 = resource211;
        this.resource212 = resource212;
        this.resource213 = resource213;
        this.resource214 = resource214;
        this.resource215 = resource215;
        this.resource216 = resource216;
        this.resource217 = resource217;
        this.resource218 = resource218;
        this.resource219 = resource219;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits to true without reading any field.
        if (this != other) {
            // instanceof is false for null, so equals(null) returns false; the class is final, so
            // no subclass can break symmetry.
            if (other instanceof Mfacs) {
                Mfacs otherMfacs = (Mfacs)other;
                // Fields are checked in declaration order, and && stops at the first mismatch.
                // Ints and bytes use ==; floats use Float.compare, so NaN equals NaN while 0.0f
                // and -0.0f count as different, unlike ==.
                if (this.version == otherMfacs.version
                        && this.resource100 == otherMfacs.resource100
                        && this.resource101 == otherMfacs.resource101
                        && this.resource102 == otherMfacs.resource102
                        && this.resource103 == otherMfacs.resource103
                        && this.resource104 == otherMfacs.resource104
                        && this.resource105 == otherMfacs.resource105
                        && this.resource106 == otherMfacs.resource106
                        && this.resource107 == otherMfacs.resource107
                        && this.resource108 == otherMfacs.resource108
                        && this.resource109 == otherMfacs.resource109
                        && this.resource110 == otherMfacs.resource110
                        && this.resource111 == otherMfacs.resource111
                        && this.resource112 == otherMfacs.resource112
                        && this.resource113 == otherMfacs.resource113
                        && this.resource114 == otherMfacs.resource114
                        && this.resource115 == otherMfacs.resource115
                        && this.resource116 == otherMfacs.resource116
                        && this.resource117 == otherMfacs.resource117
                        && this.resource118 == otherMfacs.resource118
                        && this.resource119 == otherMfacs.resource119
                        && this.resource150 == otherMfacs.resource150
                        && this.reserved1 == otherMfacs.reserved1
                        && this.reserved2 == otherMfacs.reserved2
                        && this.reserved3 == otherMfacs.reserved3
                        && Float.compare(this.resource200, otherMfacs.resource200) == 0
                        && Float.compare(this.resource201, otherMfacs.resource201) == 0
                        && Float.compare(this.resource202, otherMfacs.resource202) == 0
                        && Float.compare(this.resource203, otherMfacs.resource203) == 0
                        && Float.compare(this.resource204, otherMfacs.resource204) == 0
                        && Float.compare(this.resource205, otherMfacs.resource205) == 0
                        && Float.compare(this.resource206, otherMfacs.resource206) == 0
                        && Float.compare(this.resource207, otherMfacs.resource207) == 0
                        && Float.compare(this.resource208, otherMfacs.resource208) == 0
                        && Float.compare(this.resource209, otherMfacs.resource209) == 0
                        && Float.compare(this.resource210, otherMfacs.resource210) == 0
                        && Float.compare(this.resource211, otherMfacs.resource211) == 0
                        && this.resource212 == otherMfacs.resource212
                        && this.resource213 == otherMfacs.resource213
                        && this.resource214 == otherMfacs.resource214
                        && this.resource215 == otherMfacs.resource215
                        && this.resource216 == otherMfacs.resource216
                        && Float.compare(this.resource217, otherMfacs.resource217) == 0
                        && Float.compare(this.resource218, otherMfacs.resource218) == 0
                        && Float.compare(this.resource219, otherMfacs.resource219) == 0) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds all 45 fields in declaration order with multiplier 31; e.g. version 2 and
        // resource100 3 give 2*31+3 = 65 after the next line, and that value keeps being
        // multiplied. Int overflow wraps without error.
        int result = this.version;
        result = result * 31 + this.resource100;
        result = result * 31 + this.resource101;
        result = result * 31 + this.resource102;
        result = result * 31 + this.resource103;
        result = result * 31 + this.resource104;
        result = result * 31 + this.resource105;
        result = result * 31 + this.resource106;
        result = result * 31 + this.resource107;
        result = result * 31 + this.resource108;
        result = result * 31 + this.resource109;
        result = result * 31 + this.resource110;
        result = result * 31 + this.resource111;
        result = result * 31 + this.resource112;
        result = result * 31 + this.resource113;
        result = result * 31 + this.resource114;
        result = result * 31 + this.resource115;
        result = result * 31 + this.resource116;
        result = result * 31 + this.resource117;
        result = result * 31 + this.resource118;
        result = result * 31 + this.resource119;
        result = result * 31 + this.resource150;
        // Bytes widen with sign extension, so a reserved value of -1 adds -1, not 255.
        result = result * 31 + this.reserved1;
        result = result * 31 + this.reserved2;
        result = result * 31 + this.reserved3;
        // floatToIntBits maps every NaN to one pattern and keeps 0.0f and -0.0f apart, which
        // matches Float.compare in equals, so equal records hash alike; e.g. 1.0f contributes
        // 1065353216.
        result = result * 31 + Float.floatToIntBits(this.resource200);
        result = result * 31 + Float.floatToIntBits(this.resource201);
        result = result * 31 + Float.floatToIntBits(this.resource202);
        result = result * 31 + Float.floatToIntBits(this.resource203);
        result = result * 31 + Float.floatToIntBits(this.resource204);
        result = result * 31 + Float.floatToIntBits(this.resource205);
        result = result * 31 + Float.floatToIntBits(this.resource206);
        result = result * 31 + Float.floatToIntBits(this.resource207);
        result = result * 31 + Float.floatToIntBits(this.resource208);
        result = result * 31 + Float.floatToIntBits(this.resource209);
        result = result * 31 + Float.floatToIntBits(this.resource210);
        result = result * 31 + Float.floatToIntBits(this.resource211);
        // Every field that equals compares must stay in this fold; dropping one would still keep
        // equal records hashing alike but would make records differing only in that field collide.
        result = result * 31 + this.resource212;
        result = result * 31 + this.resource213;
        result = result * 31 + this.resource214;
        result = result * 31 + this.resource215;
        result = result * 31 + this.resource216;
        result = result * 31 + Float.floatToIntBits(this.resource217);
        result = result * 31 + Float.floatToIntBits(this.resource218);
        result = result * 31 + Float.floatToIntBits(this.resource219);
        return result;
    }

    @Override
    public String toString() {
        // Labels shorten resource to res and name the reserved bytes unused, unused2 and unused3;
        // floats print in Java's default float form, e.g. 1.0.
        return "Mfacs(version=" + this.version + ", res100=" + this.resource100 + ", res101=" + this.resource101 + ", res102=" + this.resource102 + ", res103=" + this.resource103 + ", res104=" + this.resource104 + ", res105=" + this.resource105 + ", res106=" + this.resource106 + ", res107=" + this.resource107 + ", res108=" + this.resource108 + ", res109=" + this.resource109 + ", res110=" + this.resource110 + ", res111=" + this.resource111 + ", res112=" + this.resource112 + ", res113=" + this.resource113 + ", res114=" + this.resource114 + ", res115=" + this.resource115 + ", res116=" + this.resource116 + ", res117=" + this.resource117 + ", res118=" + this.resource118 + ", res119=" + this.resource119 + ", res150=" + this.resource150 + ", unused=" + this.reserved1 + ", unused2=" + this.reserved2 + ", unused3=" + this.reserved3 + ", res200=" + this.resource200 + ", res201=" + this.resource201 + ", res202=" + this.resource202 + ", res203=" + this.resource203 + ", res204=" + this.resource204 + ", res205=" + this.resource205 + ", res206=" + this.resource206 + ", res207=" + this.resource207 + ", res208=" + this.resource208 + ", res209=" + this.resource209 + ", res210=" + this.resource210 + ", res211=" + this.resource211 + ", res212=" + this.resource212 + ", res213=" + this.resource213 + ", res214=" + this.resource214 + ", res215=" + this.resource215 + ", res216=" + this.resource216 + ", res217=" + this.resource217 + ", res218=" + this.resource218 + ", res219=" + this.resource219 + ")";
    }
}
