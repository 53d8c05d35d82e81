package app.plugin;

/**
 * Converts raw template byte arrays. PluginAccess passes it through to the loader.
 */
public interface PluginConverter {

	public Object[] convert(byte[][] templateDatas);
}
