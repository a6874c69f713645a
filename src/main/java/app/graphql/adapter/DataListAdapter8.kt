/*
 * Handles FeedRelateQuery.PreviewRange, whose only field is a required "data" list of non-null
 * items, each read and written through TypenameWithMetaAdapter2 wrapped by Adapters.obj. There is
 * no cursor field, and the element adapter has no nullable wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedRelateQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [FeedRelateQuery.PreviewRange]
 */
object DataListAdapter8 : Resolver<FeedRelateQuery.PreviewRange> {

    private val FIELD_NAMES: List<String> = listOf(
        "data",
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedRelateQuery.PreviewRange {
        var data: List<FeedRelateQuery.PreviewItem>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> data = Adapters.list(Adapters.obj(TypenameWithMetaAdapter2, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // For input {}, the loop ends on the first selectName, data is still null, and
        // missingField is called with "data".
        return FeedRelateQuery.PreviewRange(
            data = data ?: CoroutineFailures.missingField(reader, "data")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedRelateQuery.PreviewRange) {
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameWithMetaAdapter2, true)).accept(writer, customScalarAdapters, value.data)
    }
}
