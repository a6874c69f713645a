/*
 * Converts a NotificationQuery notification that pairs a required __typename with fields read by
 * NotificationFragmentAdapter3. Reading makes two passes over one object. The first pass picks out
 * the typename, and the second pass is the fragment adapter reading the same object. Writing emits
 * the typename and then lets the fragment adapter add its own fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.NotificationFragmentAdapter3
import app.graphql3.NotificationQuery
import r4.JsonReader
import r4.JsonWriter

object TypenameAndMetaAdapter : Resolver<NotificationQuery.Notification> {
  private val TYPENAME_KEYS = listOf("__typename")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): NotificationQuery.Notification {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_KEYS)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val notificationFragment = NotificationFragmentAdapter3.resolve(reader, customScalarAdapters)
    // The typename check runs after the fragment read, so a missing __typename is reported only
    // once NotificationFragmentAdapter3 has finished.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return NotificationQuery.Notification(__typename = typename, notificationFragment = notificationFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationQuery.Notification
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationQuery.Notification) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so the fragment's fields land beside __typename rather
    // than under a nested key.
    NotificationFragmentAdapter3.writeNotificationFragment(writer, customScalarAdapters, value.notificationFragment)
  }
}
