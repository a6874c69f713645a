/*
 * Converts between JSON and Security.Page, which has an id string and an optional profile object
 * whose fields WebsiteAdapter handles. accept writes the two keys in the same order as
 * RESPONSE_NAMES.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileAdapter3 : Resolver<Security.Page> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "profile")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Security.Page {
    var id: String? = null
    var profile: Security.Profile? = null
    while(true) {
      // Each branch index matches a position in RESPONSE_NAMES, so reordering that list means
      // renumbering these branches.
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> profile = Adapters.b(Adapters.d(WebsiteAdapter)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only id is required; a missing profile stays null and is passed through unchanged.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    return Security.Page(
      id = id,
      profile = profile
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Security.Page)
      {
    writer.p0("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.p0("profile")
    Adapters.b(Adapters.d(WebsiteAdapter)).accept(writer, customScalarAdapters, value.profile)
  }
}
