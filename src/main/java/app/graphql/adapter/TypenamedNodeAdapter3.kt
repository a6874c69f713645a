/*
 * Converts the Page object of PageAccountWithInboxSubscriptionDataWatcherQuery, which holds a
 * required __typename and a fragment that InboxCountAdapter builds over the same JSON object.
 * Reading takes two passes: a scan that keeps only __typename, then a full read by
 * InboxCountAdapter after rewinding. Writing emits __typename first and lets InboxCountAdapter add
 * its own fields without opening a new object.
 */
package app.graphql.adapter

import app.feed12.InboxCountAdapter
import app.graphql3.PageAccountWithInboxSubscriptionDataWatcherQuery.Page
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenamedNodeAdapter3 : Adapter<Page> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Page {
    var _typename: String? = null
    loop@while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()

    val _pageInboxSubscriptionFragment = InboxCountAdapter.fromJson(reader, customScalarAdapters)

    // The __typename check runs after the fragment read, so InboxCountAdapter still reads a Page
    // that lacks __typename before missingField throws.
    return Page(
        __typename = _typename ?: missingField(reader, "__typename"),
        pageInboxSubscriptionFragment = _pageInboxSubscriptionFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Page,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    InboxCountAdapter.toJson(writer, customScalarAdapters, value.pageInboxSubscriptionFragment)
  }
}
