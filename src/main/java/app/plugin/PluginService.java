/*
 * Plugin operations offered to callers: the feature configurator, the plugin name list and
 * template conversion. The last two declare the duplicate face-init and init-block exceptions, and
 * conversion also declares FileNotFoundException.
 */
package app.plugin;

import java.io.FileNotFoundException;
import java.util.List;

import app.plugin.feature.FeatureConfigurator;
import app.plugin.registry.error.DuplicateFaceInitException;
import app.plugin.registry.error.DuplicateInitBlockException;

public interface PluginService {

	FeatureConfigurator getFeatureConfigurator();

	List<String> getPluginList() throws DuplicateFaceInitException, DuplicateInitBlockException;

	<T> T[] convertTemplates(PluginConverter<T> converter) throws FileNotFoundException, DuplicateFaceInitException, DuplicateInitBlockException;

}
