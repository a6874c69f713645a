/*
 * Reads and writes CurrentUserHeartbeatSaveMutation.HeartbeatSave as a JSON object with a single
 * required string id, using StringAdapter in both directions; accept is the Resolver entry point
 * and forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserHeartbeatSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter4 : Resolver<CurrentUserHeartbeatSaveMutation.HeartbeatSave> {
    private val fieldNames = listOf("id")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserHeartbeatSaveMutation.HeartbeatSave) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserHeartbeatSaveMutation.HeartbeatSave {
        var id: String? = null

        // Scans names until selectName no longer returns 0; if id occurs more than once, the last
        // one read is kept.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without id, such as {}, leaves id null and hands the error to
        // CoroutineFailures.fail.
        return CurrentUserHeartbeatSaveMutation.HeartbeatSave(
            id = id ?: CoroutineFailures.fail(reader, "id")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserHeartbeatSaveMutation.HeartbeatSave) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    }
}
