/*
 * Reads and writes the top-level Data of SysNotificationsQuery, whose single key
 * "sys_notifications" is passed to RangeAdapter57 through Adapters.nullable. resolve loops over
 * the object's keys and then checks that a value was stored. accept writes that one key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SysNotificationsQuery.Data
import app.graphql3.SysNotificationsQuery.Sys_notifications
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SysNotificationsAdapter : Resolver<Data> {
  private val RESPONSE_NAMES = listOf("sys_notifications")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _sysNotifications: Sys_notifications? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Here RangeAdapter57 is passed straight to Adapters.nullable, without the Adapters.obj
        // wrapping that the other adapters use for object fields.
        0 -> _sysNotifications = Adapters.nullable(RangeAdapter57).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val sysNotifications = _sysNotifications
    // With no "sys_notifications" key, the stored value stays null, and the reader goes to
    // CoroutineFailures.fail with that name.
    if (sysNotifications == null) {
      CoroutineFailures.fail(reader, "sys_notifications")
    }

    return Data(
      sys_notifications = sysNotifications
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("sys_notifications")
    Adapters.nullable(RangeAdapter57).accept(writer, customScalarAdapters, value.sys_notifications)
  }
}
