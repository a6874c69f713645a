/*
 * Maps the Range object of QuestionMenuFeedQuery between JSON and its Kotlin value. resolve scans
 * the object's keys and keeps before and data in whatever order they arrive, then requires data.
 * accept writes both keys back in a fixed order with the same adapter chains, so a written value
 * reads back the same.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionMenuFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** The range of QuestionMenuFeedQuery's feed: its cursor and its feed items, read through TypenameNodeAdapter8. */
object PageDataAdapter9 : Resolver<QuestionMenuFeedQuery.Range> {
    /**
     * The position in this list is the branch selectName picks in resolve: 0 for before and 1 for
     * data.
     */
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionMenuFeedQuery.Range {
        var before: String? = null
        var data: List<QuestionMenuFeedQuery.FeedItemNode>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.obj(TypenameNodeAdapter8, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // before may stay null, but a missing data key is reported through CoroutineFailures.fail.
        if (data == null) CoroutineFailures.fail(reader, "data")
        return QuestionMenuFeedQuery.Range(before, data)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionMenuFeedQuery.Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameNodeAdapter8, true)).accept(writer, customScalarAdapters, value.data)
    }
}
