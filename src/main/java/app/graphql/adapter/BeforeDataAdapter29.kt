/*
 * Reads and writes TopicLogsQuery's Range, which has an optional "before" string and a required
 * "data" list. Each item of the list goes through TypenameDataAdapter3, wrapped in Adapters.obj
 * and Adapters.list. resolve collects both fields in whatever order they arrive and fails only
 * when "data" is missing. write always emits "before" first and "data" second.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.TopicLogsQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object BeforeDataAdapter29 : Resolver<Range> {
    private val FIELD_NAMES = AbstractQueueBase.fieldNames("before", "data")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {
        var before: String? = null
        var data: List<app.graphql3.TopicLogsQuery.LogItem>? = null

        while (true) {
            // Branch 0 is "before" and branch 1 is "data", matching the order of the names passed
            // to fieldNames; any other result ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.obj(TypenameDataAdapter3, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // "before" gets no such check, so if it is absent Range.before stays null; an empty "data"
        // list is not null and passes.
        if (data == null) {
            CoroutineFailures.fail(reader, "data")
        }

        return Range(
            before = before,
            data = data,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameDataAdapter3, true)).write(writer, customScalarAdapters, value.data)
    }
}
