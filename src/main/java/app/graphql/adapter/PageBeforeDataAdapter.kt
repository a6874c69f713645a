/*
 * Parses and writes TopicArticlesQuery.Range, which has a before cursor and a required data list
 * of ArticleData objects read with TypenameAndMetaBAdapter. Unlike the list in
 * ListBeforeDataAdapter, these entries are read without a nullable wrapper. write emits before and
 * then data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.TopicArticlesQuery
import r4.JsonReader
import r4.JsonWriter

object PageBeforeDataAdapter : Resolver<TopicArticlesQuery.Range> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicArticlesQuery.Range) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicArticlesQuery.Range {
        var before: String? = null
        // The elements are typed as non-null ArticleData, matching the list adapter below, which
        // is built without nullable.
        var data: List<TopicArticlesQuery.ArticleData>? = null
        while (true) {
            // Index 0 maps to before and 1 to data. The loop ends on any other result from
            // selectName.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = Adapters.cursorAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.obj(TypenameAndMetaBAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only data is required, and before stays null when the cursor key is missing.
        if (data == null) {
            CoroutineFailures.fail(reader, "data")
        }
        return TopicArticlesQuery.Range(
            before = before,
            data = data
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicArticlesQuery.Range) {
        writer.name("before")
        Adapters.cursorAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameAndMetaBAdapter, true)).write(writer, customScalarAdapters, value.data)
    }
}
