/*
 * Converts one page entry of an agency-admin pages query between JSON and Page, which pairs the
 * __typename string with a PageOnAccount fragment. resolve reads __typename by name, rewinds, and
 * hands the whole object to AccountAdapter.fromJson. write emits __typename and then
 * AccountAdapter.write, and accept forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.PageOnAccount
import app.graphql3.CurrentUserAgencyAdminPagesQuery.Page
import app.feed12.AccountAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameDataAdapter4 : Resolver<Page> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Page,
    ) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Page {
        var typename: String? = null
        var pageOnAccountFragment: PageOnAccount? = null
        // Only __typename is listed, so the loop ends as soon as selectName returns anything but
        // 0, leaving every other field for AccountAdapter.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Needed because the name loop has consumed the fields AccountAdapter must also
        // read.
        reader.rewind()
        pageOnAccountFragment = AccountAdapter.fromJson(reader, customScalarAdapters)
        // Only __typename is checked with fail; the fragment is stored exactly as
        // AccountAdapter.fromJson returned it.
        return Page(
            __typename = typename ?: fail(reader, "__typename"),
            pageOnAccountFragment = pageOnAccountFragment
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Page,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // AccountAdapter writes its fields into this same object, after __typename.
        AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
    }
}
