/*
 * Maps the Range of ArticleReadingSectionBottomQuery to and from JSON. Range has an optional
 * before string and a required list of Data1 objects, each read and written by
 * TypenameWrapperAdapter13.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleReadingSectionBottomQuery.Range
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataAdapter22: Resolver<Range> {
    private val responseNames: List<String> = AbstractQueueBase.p(*arrayOf("before", "data"))
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {
        var before: String? = null
        var data: List<app.graphql3.ArticleReadingSectionBottomQuery.Data1>? = null

        while (true) {
            // Index 0 is before and 1 is data, following their positions in responseNames. For
            // {"before": null, "data": []} the result is Range(before = null, data = empty list).
            // A body without data goes to CoroutineFailures.missingField instead.
            when (reader.selectName(responseNames)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.obj(TypenameWrapperAdapter13, true)).resolve(reader, customScalarAdapters)
                else -> return Range(before = before, data = data ?: CoroutineFailures.missingField(reader, "data"))
            }
        }
    }

    /**
     * Writes both keys in responseNames order, and before is passed through even when it is null.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameWrapperAdapter13, true)).accept(writer, customScalarAdapters, value.data)
    }
}
