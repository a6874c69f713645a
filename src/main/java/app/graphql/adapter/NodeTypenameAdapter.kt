/*
 * Converts a NotificationsQuery.NotificationItem to and from JSON; it pairs a __typename with a
 * NotificationItem fragment read from the same JSON object. resolve first scans the object for
 * __typename, then rewinds the reader and lets NotificationFragmentAdapter3 read the fragment's
 * own fields from the start of that object. write emits __typename and then has the fragment
 * adapter write its fields into the same object, with no nested key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.NotificationFragmentAdapter3
import app.feed12.NotificationItem
import app.graphql3.NotificationsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object NodeTypenameAdapter: Resolver<NotificationsQuery.NotificationItem> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsQuery.NotificationItem {
    // notificationFragment is not filled in by the loop. It comes only from the second pass after
    // the rewind.
    var __typename: String? = null
    var notificationFragment: NotificationItem? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read from the same object, so go back to its start first
    reader.rewind()
    // The fragment is parsed before __typename is checked, so a missing __typename is noticed only
    // after this call.
    notificationFragment = NotificationFragmentAdapter3.resolve(reader, customScalarAdapters)

    if(__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return NotificationsQuery.NotificationItem(__typename = __typename,
        notificationFragment = notificationFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.NotificationItem) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationsQuery.NotificationItem) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)

    // No name precedes this call, so whatever the fragment adapter writes lands directly in the
    // current object, next to __typename.
    NotificationFragmentAdapter3.toJson(writer, customScalarAdapters, value.notificationFragment)
  }
}
