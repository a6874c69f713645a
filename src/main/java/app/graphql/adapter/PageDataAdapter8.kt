/*
 * Reads and writes `CurrentUserAgencyAdminPagesQuery.Range`, a page of results with an optional
 * `before` string and a required `data` list of objects decoded by `PageAdapter5`. `resolve` takes
 * the two keys from an object its caller has already opened, then builds the `Range`. `write`
 * emits the same keys in the same order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserAgencyAdminPagesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageDataAdapter8 : Resolver<CurrentUserAgencyAdminPagesQuery.Range> {
    private val responseNames = listOf("before", "data")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserAgencyAdminPagesQuery.Range) {
        write(writer, customScalarAdapters, value)
    }
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserAgencyAdminPagesQuery.Range {
        var before: String? = null
        // Holds the decoded list once case 1 has run. It stays null if the key is absent.
        var data: List<CurrentUserAgencyAdminPagesQuery.PageWrapper>? = null
        loop@while (true) {
            // `selectName` returns the index of the next matching key. Any other result, such as
            // -1 once the names are exhausted, leaves the loop.
            when (reader.selectName(responseNames)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(
                    Adapters.obj(PageAdapter5)
                ).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Here the missing-`data` case goes through `CoroutineFailures.fail` with the field name.
        // `before` needs no such check.
        return CurrentUserAgencyAdminPagesQuery.Range(
            before = before,
            data = data ?: CoroutineFailures.fail(reader, "data")
        )
    }
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserAgencyAdminPagesQuery.Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        // The list wrapper is serialised through its `accept` method, while the `before` field
        // uses `NullableStringAdapter.accept`.
        Adapters.list(
            Adapters.obj(PageAdapter5)
        ).accept(writer, customScalarAdapters, value.data)

    }
}
