/*
 * Converts raw template byte arrays, one per template, into an array of T.
 */
package app.plugin;

public interface PluginConverter<T> {

	public T[] convert(byte[][] templateDatas);
}
