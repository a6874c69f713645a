/*
 * Reads and writes SeriesLannoVelQuery.AuthInfo, whose only field is the boolean can_analyze,
 * using BooleanAdapter in both directions; accept forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesLannoVelQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps SeriesLannoVelQuery.AuthInfo to a single required boolean "can_analyze".
 */
object CanAnalyzeAdapter3 : Resolver<SeriesLannoVelQuery.AuthInfo> {
    private val fieldNames = listOf("can_analyze")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesLannoVelQuery.AuthInfo) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesLannoVelQuery.AuthInfo {
        var can_analyze: Boolean? = null

        // Loops until selectName stops returning the index of can_analyze; a repeated can_analyze
        // key leaves the last value read.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> can_analyze = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // If can_analyze is absent, as in an empty object {}, the local stays null and goes to
        // CoroutineFailures.fail instead of defaulting to false.
        return SeriesLannoVelQuery.AuthInfo(
            canAnalyze = can_analyze ?: CoroutineFailures.fail(reader, "can_analyze")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesLannoVelQuery.AuthInfo) {
        writer.name("can_analyze")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canAnalyze)
    }
}
