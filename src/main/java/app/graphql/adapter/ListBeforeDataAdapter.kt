/*
 * Parses and writes the Range1 page of FeedExploreAccountSuggestLoadNextQuery, which has a cursor
 * named before and a list named data. Each entry of data may be null and is read through
 * TypenameNodeAdapter7. resolve gathers both keys in any order and then requires data. write emits
 * before and then data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery
import r4.JsonReader
import r4.JsonWriter

object ListBeforeDataAdapter : Resolver<FeedExploreAccountSuggestLoadNextQuery.Range1> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedExploreAccountSuggestLoadNextQuery.Range1) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedExploreAccountSuggestLoadNextQuery.Range1 {
        var before: String? = null
        // This stays null until a data key is read, and an empty JSON list still counts as
        // present.
        var data: List<FeedExploreAccountSuggestLoadNextQuery.Data2?>? = null
        while (true) {
            // Index 0 is before and 1 is data, matching RESPONSE_NAMES. Any other result ends the
            // loop, and a repeated key keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = Adapters.cursorAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.nullable(Adapters.obj(TypenameNodeAdapter7, true))).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // before may stay null, but a missing data key is passed to CoroutineFailures.fail with
        // the field name.
        if (data == null) {
            CoroutineFailures.fail(reader, "data")
        }
        return FeedExploreAccountSuggestLoadNextQuery.Range1(
            before = before,
            data = data
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedExploreAccountSuggestLoadNextQuery.Range1) {
        writer.name("before")
        Adapters.cursorAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.nullable(Adapters.obj(TypenameNodeAdapter7, true))).write(writer, customScalarAdapters, value.data)
    }
}
