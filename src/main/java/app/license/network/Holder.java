/*
 * Mutable single-value box; getValue returns null until setValue is called.
 */
package app.license.network;

public class Holder<T> {
	private T value = null;

	public T getValue() {
		return this.value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
