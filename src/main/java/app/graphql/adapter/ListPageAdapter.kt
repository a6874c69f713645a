/*
 * Handles FeedLocationQuery.Range: an optional "before" string and a required "data" list whose
 * elements are non-null and go through TypenameObjectAdapter2. resolve fills the two locals as
 * their names are matched and stops at the first index outside the when branches. accept writes
 * before, then data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.FeedLocationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [FeedLocationQuery.Range]
 */
object ListPageAdapter : Resolver<FeedLocationQuery.Range> {

    private val FIELD_NAMES: List<String> = listOf(
        "before",
        "data",
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedLocationQuery.Range {
        var before: String? = null
        var data: List<FeedLocationQuery.DataItem>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                // Elements are read with Adapters.obj and no nullable wrapper, matching the list's
                // non-null DataItem element type, unlike the nullable list in CursorPageAdapter3.
                1 -> data = Adapters.list(Adapters.obj(TypenameObjectAdapter2, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        return FeedLocationQuery.Range(
            before = before,
            data = data ?: CoroutineFailures.missingField(reader, "data")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedLocationQuery.Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameObjectAdapter2, true)).accept(writer, customScalarAdapters, value.data)
    }
}
