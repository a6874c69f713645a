/*
 * Parses the page variant of InboxSubscriptionFragment. It scans for "__typename", then rewinds
 * and hands the same object to InboxCountAdapter, and stores both results in OnPage1. Writing puts
 * "__typename" and the InboxCountAdapter output into one object the caller has opened.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object ProductTypenameAdapter : Adapter<InboxSubscriptionFragment.OnPage1> {
  private val TYPENAME_FIELDS: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InboxSubscriptionFragment.OnPage1 {
    var __typename: String? = null
    // we need to wait until we've found the __typename to know whether at least one of the
    // inline fragments solves
    run {
      while (true) {
        val result__typename = reader.selectName(TYPENAME_FIELDS)
        when (result__typename) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    }
    var PageInboxSubscriptionFragment: PageInboxSubscriptionFragment? = null
    // This parse runs for every typename, not just matching ones. The reader is rewound first so
    // that InboxCountAdapter also sees the fields the loop above has already passed over.
    reader.rewind()
    PageInboxSubscriptionFragment = InboxCountAdapter.fromJson(reader, customScalarAdapters)
    // The typename is checked only after the nested parse, so a missing "__typename" reaches
    // missingField once InboxCountAdapter has finished reading.
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return InboxSubscriptionFragment.OnPage1(
      __typename = __typename,
      pageInboxSubscriptionFragment = PageInboxSubscriptionFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InboxSubscriptionFragment.OnPage1,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InboxSubscriptionFragment.OnPage1,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No separate field name is written for the nested fragment, so its output lands beside
    // "__typename" in the same object.
    InboxCountAdapter.toJson(writer, customScalarAdapters, value.pageInboxSubscriptionFragment)
  }
}
