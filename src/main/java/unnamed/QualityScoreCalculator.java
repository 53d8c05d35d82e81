/*
 * Combines sharpness, ambient and frontal measures into one log-scale quality score.
 */
package unnamed;

public final class QualityScoreCalculator {
    public static final float computeQualityScore(float sharpness, float ambient, float frontal) {
        float sharpnessScaled = sharpness / 1000;
        float frontalScaled = frontal / 100;
        // Sharpness 500, ambient 2 and frontal 50 give 1 + 2 + 1 = 4. A zero or negative input
        // produces infinity or NaN, which becomes 0.
        float qidValue = (-kotlin.math.MathKt.log2(sharpnessScaled)) + (2 * kotlin.math.MathKt.log2(ambient)) - kotlin.math.MathKt.log2(frontalScaled);
        if (Float.isNaN(qidValue) || Float.isInfinite(qidValue)) {
            qidValue = 0.0f;
        }
        return qidValue;
    }
}
