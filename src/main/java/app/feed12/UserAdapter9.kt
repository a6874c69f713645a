/*
 * Reads and writes LocationFragment.Page, an object with a required id, an optional name, and
 * optional nested auth and follow objects handled by FollowStatusAdapter and ActionAdapter19.
 */
package app.feed12

import app.feed12.LocationFragment.Auth1
import app.feed12.LocationFragment.Follow

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import app.coroutine.context.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter9: Resolver<LocationFragment.Page> {
  /**
   * Indexes 0 to 3 select the branches in resolve, so the list order and the when branches must
   * change together.
   */
  private val FIELD_NAMES = listOf("id", "name", "auth", "follow")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationFragment.Page {
    var id: String? = null
    var name: String? = null
    var auth: Auth1? = null
    var follow: Follow? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.resolve(reader, customScalarAdapters)
        // auth and follow go through obj().nullable() wrappers and, like name, are never checked
        // for presence.
        2 -> auth = FollowStatusAdapter.obj().nullable().resolve(reader, customScalarAdapters)
        3 -> follow = ActionAdapter19.obj().nullable().resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is the only required field, so an object with just id yields Page(id, null, null, null).
    if (id == null) missingField(reader, "id")

    return LocationFragment.Page(id, name, auth, follow)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationFragment.Page) {
    // All four keys are written on every call in a fixed order, with the nested objects going
    // through the same wrapped adapters used for reading.
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.name)
    writer.name("auth")
    FollowStatusAdapter.obj().nullable().accept(writer, customScalarAdapters, value.auth)
    writer.name("follow")
    ActionAdapter19.obj().nullable().accept(writer, customScalarAdapters, value.follow)
  }
}
