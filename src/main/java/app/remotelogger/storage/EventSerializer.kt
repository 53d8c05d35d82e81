/*
 * Turns a FlattenedEvent into one flat JSON object. The object holds a formatted "datetime", the
 * serialized "type", and every property of the serialized data copied to the root.
 */
package app.remotelogger.storage

import app.analytics.event.FlattenedEvent
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Locale

internal class EventSerializer : JsonSerializer<FlattenedEvent> {

    private val datePattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    override fun serialize(
        src: FlattenedEvent,
        typeOfSrc: Type,
        context: JsonSerializationContext,
    ): JsonElement {
        val rootObj = JsonObject()
        rootObj.addProperty("datetime", SimpleDateFormat(datePattern, Locale("pl")).format(src.datetime))
        rootObj.add("type", context.serialize(src.type))
        // The data must serialize to a JSON object or this cast throws; copied keys named
        // "datetime" or "type" overwrite the values set above.
        val input = context.serialize(src.data) as JsonObject
        input.entrySet().forEach { rootObj.add(it.key, it.value) }

        return rootObj
    }
}
