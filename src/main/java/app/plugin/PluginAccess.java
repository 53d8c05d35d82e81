/*
 * Implements PluginService by delegating every call to a PluginFeatureLoader. runFirstAlgorithm
 * asks the loader for its feature files and storage, copies the first listed file into storage,
 * and returns that file's stored path. With no feature files it throws NoSuchElementException
 * before touching storage.
 */
package app.plugin;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.NoSuchElementException;

import app.plugin.feature.FeatureConfigurator;
import app.plugin.registry.error.DuplicateFaceInitException;
import app.plugin.registry.error.DuplicateInitBlockException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PluginAccess implements PluginService {
	private final PluginFeatureLoader pluginLoader;


	public FeatureConfigurator getFeatureConfigurator() {
		return pluginLoader.getFeatureConfigurator();
	}

	public List<String> getPluginList() throws DuplicateFaceInitException, DuplicateInitBlockException {
		return pluginLoader.getPluginList();
	}

	/**
	 * Rejects a null converter before delegating.
	 */
	public <T> T[] convertTemplates(PluginConverter<T> converter) throws FileNotFoundException, DuplicateFaceInitException, DuplicateInitBlockException {
		Intrinsics.checkNotNullParameter(converter, "converter");
		return pluginLoader.convertTemplates(converter);
	}

	/**
	 * Writes the first algorithm plugin to storage and returns its path.
	 */
	public final String runFirstAlgorithm() throws IOException, DuplicateFaceInitException, DuplicateInitBlockException {
		String activeAlgorithmFile;
		PluginStorage loader = pluginLoader.getPluginAssetLoader();
		List allFeatureFiles = pluginLoader.listFeatureFiles();

		// getLastIndex is size minus one, so an empty list gives -1 and stops here before get(0)
		// is reached.
		if (CollectionsKt.getLastIndex(allFeatureFiles) < 0)
			throw new NoSuchElementException("Can not load any algorithm plugin. Check your dependency configuration");

		// Only the first file in listing order is used. For example, a listing of [a.dat, b.dat]
		// copies a.dat and returns its path.
		activeAlgorithmFile = (String) allFeatureFiles.get(0);
		// featurePath supplies the source, and the file name becomes the target name in storage;
		// IOException from the write propagates.
		loader.writeFile(pluginLoader.featurePath(activeAlgorithmFile), activeAlgorithmFile);

		return loader.getPluginPath(activeAlgorithmFile);
	}


	public PluginAccess(PluginFeatureLoader pluginLoader) {
		Intrinsics.checkNotNullParameter(pluginLoader, "pluginLoader");
		this.pluginLoader = pluginLoader;
	}
}
