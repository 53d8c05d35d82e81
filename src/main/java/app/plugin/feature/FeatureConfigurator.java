package app.plugin.feature;

import android.util.Log;

import app.plugin.registry.PluginName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns on/off SDK functions based on currently loaded plugins.
 */
public final class FeatureConfigurator {
	/**
	 * Starts true and is only ever cleared, so once FACE_LITE is applied artefacts stay off.
	 */
	private boolean artefactsEnabled = true;

	/**
	 * Captures current plugins settings
	 */
	public final FaceCaptureConfiguration createConfiguration() {
		// Snapshot of the flag. Later applyPlugin calls do not change configurations already
		// created.
		return new FaceCaptureConfiguration(artefactsEnabled);
	}

	/**
	 * Enables or disables SDK function based on plugin's name.
	 */
	public final void applyPlugin(String pluginName) {
		Intrinsics.checkNotNullParameter(pluginName, "pluginName");

		if (Intrinsics.areEqual(pluginName, PluginName.FACE_LITE.getPluginName())) {
			Log.i("FeatureConfigurator", "Artefacts feature has been turned off.");
			artefactsEnabled = false;
		} else if (Intrinsics.areEqual(pluginName, PluginName.ALGORITHM_F5_4_LOW75.getPluginName())) {
			Log.i("FeatureConfigurator", "Template compression has been turned on");
		}
	}
}
