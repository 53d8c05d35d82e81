/*
 * Writes a 4x4 identity matrix into sixteen floats starting at offset.
 */
package unnamed;

public class Matrix4Utils {
    public static void setIdentity(float[] matrix, int offset) {
        int i;
        for(i = 0; i < 16; ++i) {
            matrix[offset + i] = 0.0F;
        }

        // Stride 5 hits 0, 5, 10 and 15, the diagonal.
        for(i = 0; i < 16; i = i + 5) {
            matrix[offset + i] = 1.0F;
        }

    }

}
