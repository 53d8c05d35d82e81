/*
 * Bundles the settings for a capture session and tells whether its sub-preset is one the code
 * accepts. Equality and hashing are written by hand over the same five fields.
 */
package unnamed

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.App
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.MscLogLevel
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Preset
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.SubPreset
import morpho.urt.msc.models.RTBuffer

data class MscCaptureOptions(
    val app: App,
    val preset: Preset,
    val subPreset: SubPreset,
    val logLevel: MscLogLevel = MscLogLevel.DEBUG,
    val featuresData: Array<RTBuffer>,
    val captureParameters: List<SdkTypes.Receiver> = listOf(),
    val cameraParameters: List<SdkTypes.Receiver> = listOf(),
) {
    /**
     * True only for the nine mscValue codes listed below; any other sub-preset is reported as
     * unsupported.
     */
    fun isSupportedSubPreset(): Boolean = when (subPreset.mscValue) {
        139521,
        139522,
        139523 -> true

        139782,
        139783,
        139784,
        139785,
        139786,
        139787 -> true

        else -> false
    }

    // массивы сравниваются по содержимому, а не по ссылке
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MscCaptureOptions

        if (app != other.app) return false
        if (preset != other.preset) return false
        if (subPreset != other.subPreset) return false
        if (logLevel != other.logLevel) return false
        // captureParameters and cameraParameters are not compared, so options that differ only in
        // those lists are equal.
        if (!featuresData.contentEquals(other.featuresData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = app.hashCode()
        result = 31 * result + preset.hashCode()
        result = 31 * result + subPreset.hashCode()
        result = 31 * result + logLevel.hashCode()
        // Uses the same five fields as equals, so equal options always get equal hash codes.
        result = 31 * result + featuresData.contentHashCode()
        return result
    }
}
