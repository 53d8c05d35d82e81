/*
 * Gives Gson the generic List<String> type for reading stored event lists.
 */
package app.remotelogger.storage

import com.google.gson.reflect.TypeToken

internal class EventListToken : TypeToken<List<String>>()
