/*
 * Reads the business-admin branch of a notification item. It first scans the object for
 * __typename, then rewinds and passes the whole object to BusinessAdapter2, and only then requires
 * that __typename was present. Writing emits __typename and then the fragment's fields in the same
 * object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedItemAdapter : Resolver<NotificationItem.OnNotificationBusinessAdmin> {
  private val RESPONSE_NAMES = AbstractQueueBase.singletonList("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationItem.OnNotificationBusinessAdmin {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again.
    reader.rewind()
    // The fragment is read before the __typename check. A missing __typename is therefore reported
    // only after BusinessAdapter2 has consumed the object.
    val businessAdminFragment = BusinessAdapter2.read(reader, customScalarAdapters)
    // An object without __typename is reported through CoroutineFailures.fail with that field
    // name.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return NotificationItem.OnNotificationBusinessAdmin(
        __typename = typename,
        notificationBusinessAdminFragment = businessAdminFragment
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotificationItem.OnNotificationBusinessAdmin,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go into the same object as __typename, matching the single-object
    // layout that resolve expects.
    BusinessAdapter2.writeBusiness(writer, customScalarAdapters, value.notificationBusinessAdminFragment)
  }
}
