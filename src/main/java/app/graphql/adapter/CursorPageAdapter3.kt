/*
 * Converts UserUserFollowingsQuery.Range between JSON and its model: an optional "before" string
 * plus a required "data" list of nullable followings. resolve loops until selectName returns an
 * index with no branch, then assembles Range. accept mirrors it by writing "before" and then
 * "data" with the same list adapter chain.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserUserFollowingsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [UserUserFollowingsQuery.Range]
 */
object CursorPageAdapter3 : Resolver<UserUserFollowingsQuery.Range> {

    private val FIELD_NAMES: List<String> = listOf(
        "before",
        "data",
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserUserFollowingsQuery.Range {
        var before: String? = null
        var data: List<UserUserFollowingsQuery.Following?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                // Each element goes through TypenameWithSummaryAdapter and may be null.
                1 -> data = Adapters.list(Adapters.nullable(TypenameWithSummaryAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "before" leaves null and is accepted, while a missing "data" is replaced by
        // the missingField call for that name.
        return UserUserFollowingsQuery.Range(
            before = before,
            data = data ?: CoroutineFailures.missingField(reader, "data")
        )
    }

    /**
     * Only name/value pairs are written here; no object is opened or closed, so the caller must
     * already have begun the enclosing object.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserUserFollowingsQuery.Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.nullable(TypenameWithSummaryAdapter, true)).accept(writer, customScalarAdapters, value.data)
    }
}
