/*
 * Abstract sample type with a Triple variant that holds three floats, all defaulting to zero.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Sample {
    /**
     * The marker parameter is ignored; subclasses pass null.
     */
    public Sample(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static final class Triple extends Sample {
        public final float first;
        public final float second;
        public final float third;

        public Triple() {
            this(0.0f, 0.0f, 0.0f);
        }

        public Triple(float f, float f2, float f3) {
            super(null);
            this.first = f;
            this.second = f2;
            this.third = f3;
        }
    }
}
