/*
 * Converts the SysNotifications object of NotificationsQuery, which has one required range,
 * between JSON and objects. resolve passes the nested range object to PageDataAdapter6 through obj
 * and insists it was found. write emits the key, then the range through the same obj wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.graphql3.NotificationsQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeOnlyAdapter2 : Resolver<NotificationsQuery.SysNotifications> {
  private val RESPONSE_NAMES = AbstractQueueBase.single("range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.SysNotifications) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsQuery.SysNotifications {
    var _range: NotificationsQuery.SysRange? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // With no nullable wrapper, range is read as a non-null object.
        0 -> _range = obj(PageDataAdapter6).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // When the range key never matched, _range stays null and fail is called with "range".
    return NotificationsQuery.SysNotifications(
        range = _range ?: fail(reader, "range")
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.SysNotifications) {
    writer.name("range")
    obj(PageDataAdapter6).accept(writer, customScalarAdapters, value.range)
  }
}
