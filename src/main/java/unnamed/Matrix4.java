/*
 * A 4x4 float matrix held in a 16-element array and set to identity at offset 0.
 */
package unnamed;

public class Matrix4 {
    public float[] values = new float[16];

    public Matrix4() {
        Matrix4Utils.setIdentity(this.values, 0);
    }
}
