/*
 * Keeps a bounded list of event strings in one private app file per identifier, stored as a Gson
 * JSON array written through an object stream. Each save reads the whole list, appends the new
 * event, drops the oldest entries to stay under maxSize bytes and rewrites the file. clear deletes
 * the file, after which reads return an empty list.
 */
package app.remotelogger.storage

import android.content.Context
import app.analytics.identity.Identifiable
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import sdk.analytics.Logger

internal class FileEventStore(
    identifier: Identifiable,
    private val context: Context,
    private val maxSize: Long,
) : RawStorage {

    private val fileName = "${identifier.id}-remotelogger.events"

    // Drops the oldest events until the new one fits within maxSize
    private fun fitWithinLimit(text: String): List<String> {
        val file = File(context.filesDir, fileName)
        val future = getEvents().plus(text)
            .toMutableList()
        // The starting estimate is the current file length. E.g. with maxSize 100, length 90 and a
        // new 20-byte event: 110 > 100, so removing a 15-byte oldest event gives 75 + 20 = 95,
        // which ends the loop.
        var occupied = file.length()

        while (occupied + text.toByteArray().size > maxSize) {
            occupied -= future.removeAt(0).toByteArray().size
        }

        return future
    }

    override fun getEvents(): List<String> {
        if (File(context.filesDir, fileName).length() == 0L) {
            Logger.instance.debug("Current storage is empty")
            return listOf()
        }

        val bytes = context.openFileInput(fileName).use { fis ->
            ObjectInputStream(fis).use { ois ->
                ois.readBytes()
            }
        }

        return GsonHolder.INSTANCE.gson.fromJson(String(bytes), EventListToken().type)
    }

    override fun clear() {
        context.deleteFile(fileName)
    }

    override fun saveEvent(text: String) {
        val future = fitWithinLimit(text)

        val json = GsonHolder.INSTANCE.gson.toJson(future)

        context.openFileOutput(fileName, Context.MODE_PRIVATE).use { fos ->
            ObjectOutputStream(fos).use { ois -> ois.write(json.toByteArray()) }
        }
    }
}
