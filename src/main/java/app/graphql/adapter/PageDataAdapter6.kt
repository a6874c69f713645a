/*
 * Converts a notifications range between JSON and NotificationsQuery.SysRange. resolve reads the
 * before cursor and the data list by name, requires data, and builds the value. accept passes
 * writing to encode, which emits before and then data through the same adapters used for reading.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.NotificationsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PageDataAdapter6 : Resolver<NotificationsQuery.SysRange> {
  /**
   * Index 0 must stay before and index 1 must stay data, because selectName returns positions in
   * this list and the when branches match on them.
   */
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsQuery.SysRange {
    var before: String? = null
    var data: List<NotificationsQuery.SysNotificationItem>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        // Each element is read by NotificationTargetAdapter wrapped in notNull, matching the list
        // of non-null SysNotificationItem.
        1 -> data = Adapters.list(Adapters.notNull(NotificationTargetAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only data is required: before may remain null, but an unmatched data key is reported by its
    // name.
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }
    return NotificationsQuery.SysRange(
      before = before,
      data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.SysRange) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.SysRange) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)

    writer.name("data")
    // Keep this chain identical to the one in resolve so that output reads back unchanged.
    Adapters.list(Adapters.notNull(NotificationTargetAdapter, true)).accept(writer, customScalarAdapters, value.data)

  }
}
