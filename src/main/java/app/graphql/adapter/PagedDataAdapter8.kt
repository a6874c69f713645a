/*
 * Converts FeedArticleEngagedQuery.Range1 to and from JSON. The object has an optional "before"
 * string and a required "data" list whose elements TypenameFragmentAdapter15 handles.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedArticleEngagedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PagedDataAdapter8 : Resolver<FeedArticleEngagedQuery.Range1> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedArticleEngagedQuery.Range1 {
        var before: String? = null
        var data: List<FeedArticleEngagedQuery.Data2>? = null
        loop@ while (true) {
            // Index 0 is "before" and 1 is "data", following RESPONSE_NAMES. Because keys are
            // matched by name, the JSON may list them in either order.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.obj(TypenameFragmentAdapter15, true)).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // "before" has no check, so a page without it resolves with before null. For {"data": []}
        // the result is Range1(null, emptyList()), and only a missing "data" key reaches
        // missingField.
        if (data == null) {
            CoroutineFailures.missingField(reader, "data")
        }
        return FeedArticleEngagedQuery.Range1(before, data)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedArticleEngagedQuery.Range1) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameFragmentAdapter15, true)).accept(writer, customScalarAdapters, value.data)
    }
}
