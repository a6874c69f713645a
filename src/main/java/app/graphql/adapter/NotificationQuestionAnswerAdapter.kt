/*
 * Converts PageAccountWatcherQuery.Page, which pairs the __typename string with an account
 * fragment taken from the same JSON object. fromJson reads the typename, then rewinds so
 * AccountAdapter parses that object from its start. toJson writes the typename followed by the
 * fragment's own fields, with no extra nesting.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.feed12.AccountAdapter
import app.graphql3.PageAccountWatcherQuery

object NotificationQuestionAnswerAdapter: Adapter<PageAccountWatcherQuery.Page> {

    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageAccountWatcherQuery.Page {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object, so the reader starts over
        val pageOnAccountFragment = AccountAdapter.fromJson(reader.also{
            it.rewind()
        }, customScalarAdapters)
        // The typename check runs after the fragment is parsed, so a missing __typename surfaces
        // only once AccountAdapter has read the object.
        return PageAccountWatcherQuery.Page(__typename = typename ?: missingField(reader, "__typename"), pageOnAccountFragment = pageOnAccountFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAccountWatcherQuery.Page) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adds its fields to the open object rather than under a name of its own.
        AccountAdapter.toJson(writer, customScalarAdapters, value.pageOnAccountFragment)
    }
}
