/*
 * Maps the response of CurrentBusinessDeleteMutation to and from JSON. Its only field,
 * currentbusiness_delete, is nullable and has no fail call. A response without that key, or with
 * null, still yields Data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentBusinessDeleteMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentBusinessDeleteAdapter : Resolver<CurrentBusinessDeleteMutation.Data> {
  val RESPONSE_NAMES = listOf("currentbusiness_delete")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentBusinessDeleteMutation.Data {
    var currentbusinessDelete: CurrentBusinessDeleteMutation.CurrentbusinessDelete? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper accepts JSON null here; an object is handed to
        // CurrentBusinessFieldAdapter.
        0 -> currentbusinessDelete =
            Adapters.nullable(Adapters.obj(CurrentBusinessFieldAdapter, true)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both a null value and a missing key end up as Data(currentbusinessDelete = null), so callers
    // cannot tell the two apart.
    return CurrentBusinessDeleteMutation.Data(
      currentbusinessDelete = currentbusinessDelete
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      CurrentBusinessDeleteMutation.Data) {
    // The key is always written, even when currentbusinessDelete is null; the nullable wrapper
    // handles the null value.
    writer.name("currentbusiness_delete")
    Adapters.nullable(Adapters.obj(CurrentBusinessFieldAdapter,
        true)).accept(writer, customScalarAdapters, value.currentbusinessDelete)
  }
}
