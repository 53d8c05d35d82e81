/*
 * Four-component float vector stored in one final array. It supports copying, a dot product and a
 * labelled string form.
 */
package unnamed;

public class Vector4 {

	final public float[] components = { 0.0f, 0.0f, 0.0f, 0.0f };

	public Vector4() {
		components[0] = 0.0f;
		components[1] = 0.0f;
		components[2] = 0.0f;
		components[3] = 0.0f;
	}

	/**
	 * Copies values into this vector's own array, so later changes to copy do not affect this one.
	 */
	public void set(final Vector4 copy) {
		components[0] = copy.components[0];
		components[1] = copy.components[1];
		components[2] = copy.components[2];
		components[3] = copy.components[3];
	}

	/**
	 * Sums the pairwise products of all four components; for example, (1,2,3,4)·(1,1,1,1) = 10.
	 */
	public float dot(final Vector4 v) {
		float result = components[0] * v.components[0]
				+ components[1] * v.components[1]
				+ components[2] * v.components[2]
				+ components[3] * v.components[3];
		return result;
	}

	/**
	 * For example, 1, 2, 3, 4 prints as X:1.0 Y:2.0 Z:3.0 W:4.0.
	 */
	public String toString() {
		return "X:" + components[0] + " Y:" + components[1] + " Z:"
				+ components[2] + " W:" + components[3];
	}

}
