/*
 * Wraps each feature byte array in an RTBuffer sized to its full length, keeping the input order.
 */
package app.buffer.convert

import app.plugin.PluginConverter
import morpho.urt.msc.models.RTBuffer

class BufferArrayConverter : PluginConverter<RTBuffer> {
    fun toBuffer(data: ByteArray) =
        RTBuffer(data, data.size)

    override fun convert(features: Array<ByteArray>): Array<RTBuffer> =
        features
            .map(::toBuffer)
            .toTypedArray()
}
