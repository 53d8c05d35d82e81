package app.plugin

import app.plugin.feature.FeatureConfigurator
import app.plugin.registry.PluginGroup
import app.plugin.registry.PluginNameValidator
import app.plugin.registry.PluginSelector

class PluginFeatureLoader(
    val pluginAssetLoader: PluginStorage,
    private val featureConfigurator: FeatureConfigurator,
    private val variant: PluginGroup
) : PluginService {

    /**
     * Recomputed on every access. The folder is listed again and applyPlugin runs again for each
     * matching file.
     */
    override fun getPluginList(): List<String> = readFeatureConfigurations()
    override fun getFeatureConfigurator() = featureConfigurator
    override fun <T> convertTemplates(converter: PluginConverter<T>): Array<T> = converter.convert(readFeatureBytes())

    private val nameFilter = PluginNameValidator()

    fun featurePath(pluginFileName: String): String = FOLDER + pluginFileName

    /**
     * A file must pass both the name check and the variant check. Each listing takes a new
     * selector, so the folder can be listed again. Names come back without the folder prefix.
     */
    fun listFeatureFiles(): List<String> = with(pluginAssetLoader) {
        listFiles("feature_configuration")
            .filter(nameFilter::isKnownPlugin)
            .filter(PluginSelector(variant)::isPluginAvailable)
    }

    private fun readFeatureConfigurations(): List<String> = listFeatureFiles().onEach(featureConfigurator::applyPlugin).map(::featurePath)

    /**
     * Reading bytes also applies every plugin to the configurator once more, in the same order as
     * pluginList.
     */
    private fun readFeatureBytes(): Array<ByteArray> = readFeatureConfigurations().map(pluginAssetLoader::readBytes).toTypedArray()

    private companion object Constants {
        const val FOLDER = "feature_configuration/"
    }
}
