/*
 * Parses one admin entry of CurrentUserPageAdminsQuery, whose single page object is handled by the
 * nested PageAdapter. PageAdapter reads __typename, rewinds, and hands the whole object to
 * AccountAdapter.fromJson as the PageOnAccount fragment. Writing walks the same path, nesting
 * AccountAdapter's output inside page.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.AccountAdapter
import app.graphql3.CurrentUserPageAdminsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * One entry of CurrentUserPageAdmins' range: its required "page", read by [PageAdapter].
 */
internal object PageDataAdapter7 : Resolver<CurrentUserPageAdminsQuery.PageHolder> {
    private val RESPONSE_NAMES = listOf("page")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserPageAdminsQuery.PageHolder {
        var page: CurrentUserPageAdminsQuery.Page? = null
        // The loop runs while selectName returns 0, so a repeated page key replaces the earlier
        // one. A missing page reaches CoroutineFailures.fail.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            page = Adapters.obj(PageAdapter, true).resolve(reader, customScalarAdapters)
        }
        return CurrentUserPageAdminsQuery.PageHolder(page ?: CoroutineFailures.fail(reader, "page"))
    }

    /**
     * Writes the page key and lets PageAdapter fill its object.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserPageAdminsQuery.PageHolder) {
        writer.name("page")
        Adapters.obj(PageAdapter, true).accept(writer, customScalarAdapters, value.page)
    }

    /** __typename, then the whole object again as the PageOnAccount fragment. */
    private object PageAdapter : Resolver<CurrentUserPageAdminsQuery.Page> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserPageAdminsQuery.Page {
            var typename: String? = null
            // Any selectName result other than 0 ends the loop and the rewind follows, so
            // AccountAdapter.fromJson starts at the object's first field, not after __typename.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
            }
            reader.rewind()
            val pageOnAccountFragment = AccountAdapter.fromJson(reader, customScalarAdapters)
            return CurrentUserPageAdminsQuery.Page(
                __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
                pageOnAccountFragment = pageOnAccountFragment,
            )
        }

        /**
         * Reading uses AccountAdapter.fromJson, but writing uses AccountAdapter.write. The
         * fragment's fields follow __typename within the same object.
         */
        override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserPageAdminsQuery.Page) {
            writer.name("__typename")
            Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
            AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
        }
    }
}
