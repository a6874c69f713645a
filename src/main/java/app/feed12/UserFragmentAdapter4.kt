/*
 * Reads and writes an AgencyPageBusinessFragment.Page from a JSON object with the keys id, name
 * and profile. Only id is required. name and profile go through nullable adapters, and a missing
 * key leaves them null with no failure check. The profile value is handed to PhotoAdapter9 in both
 * directions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFragmentAdapter4 : Resolver<AgencyPageBusinessFragment.Page> {
  private val fieldNames = listOf("id", "name", "profile")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgencyPageBusinessFragment.Page {
    var id: String? = null
    var name: String? = null
    var profile: AgencyPageBusinessFragment.Profile2? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        2 -> profile = Adapters.nullable(Adapters.obj(PhotoAdapter9)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id is checked after reading, so an object with just an id still yields a Page with null
    // name and profile.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    return AgencyPageBusinessFragment.Page(
      id = id,
      name = name,
      profile = profile,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgencyPageBusinessFragment.Page) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AgencyPageBusinessFragment.Page,
  ) {
    writer.name("id")
    Adapters.StringAdapter.write(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.id,
    )

    // The name and profile keys are written every time, whether or not their values are null, in
    // the fixed order id, name, profile.
    writer.name("name")
    Adapters.NullableStringAdapter.write(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.name,
    )

    writer.name("profile")
    Adapters.nullable(Adapters.obj(PhotoAdapter9)).write(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.profile,
    )
  }
}
