package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchTopQuery.QuestionsRange
import app.graphql3.SearchTopQuery.SearchItem
import json.JsonReader
import json.JsonWriter

/**
 * Reads and writes QuestionsRange, which has an optional before string and a required list of
 * SearchItem.
 */
object PagedDataAdapter4 : Resolver<QuestionsRange> {
    private val FIELD_NAMES = listOf("before", "data")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsRange) =
        writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsRange {
        var before: String? = null
        var data: List<SearchItem>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // before is nullable and never checked, so a missing key and a JSON null both
                // leave it null.
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data =
                    Adapters.list(Adapters.obj(SearchItemAdapter4, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return QuestionsRange(
            before = before,
            data = data ?: CoroutineFailures.fail(reader, "data")
        )
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsRange) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(SearchItemAdapter4, true)).writeValue(writer, customScalarAdapters, value.data)
    }
}
