/*
 * Builds a PageInboxSubscriptionFragment from one JSON object in two passes. The first pass reads
 * its own __typename and unread count. After a rewind, AccountAdapter reads the whole object to
 * supply the embedded account fragment. toJson mirrors this: it writes the two own fields, then
 * lets AccountAdapter add its fields to the same object.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

public object InboxCountAdapter : Adapter<PageInboxSubscriptionFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename",
      "inbox_subscription_unread_count")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageInboxSubscriptionFragment {
    var typename: String? = null
    var unreadCount: Int? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // The unread count is optional and stays null when absent; only __typename is required.
        1 -> unreadCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment adapter reads the same object again from its start.
    reader.rewind()
    // AccountAdapter runs before the __typename check, so an object lacking __typename is read in
    // full before missingField is called.
    val pageOnAccountFragment = AccountAdapter.fromJson(reader, customScalarAdapters)
    typename?.let {
      return PageInboxSubscriptionFragment(__typename = it, unreadCount = unreadCount, pageOnAccountFragment = pageOnAccountFragment)
    }
    missingField(reader, "__typename")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageInboxSubscriptionFragment
  ) {

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("inbox_subscription_unread_count")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadCount)

    // No name is written before this call, so the account fields land in the same JSON object as
    // __typename rather than under a nested key.
    AccountAdapter.toJson(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
