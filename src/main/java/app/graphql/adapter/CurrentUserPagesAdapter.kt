/*
 * Reads and writes CurrentUserPagesCountQuery.Data, whose one required field currentuser_pages is
 * a nested object handled by CountAdapter2. resolve gathers the field and then enforces its
 * presence. writeTyped writes the field back through the same obj wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.CurrentUserPagesCountQuery
import app.graphql3.CurrentUserPagesCountQuery.CurrentuserPages
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CurrentUserPagesAdapter : Resolver<CurrentUserPagesCountQuery.Data> {
  private val fieldNames = listOf("currentuser_pages")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserPagesCountQuery.Data) = writeTyped(writer, customScalarAdapters, value)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
      : CurrentUserPagesCountQuery.Data {

    var `currentuserPages`: CurrentuserPages? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // obj is given CountAdapter2 alone, without the extra true argument that the other
        // nested-object adapters in this package pass.
        0 -> `currentuserPages` =
            Adapters.obj(CountAdapter2).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The error names the JSON key currentuser_pages, not the Kotlin property, so the message
    // matches the response document.
    if (`currentuserPages` == null) fail(reader, "currentuser_pages")
    return CurrentUserPagesCountQuery.Data(`currentuserPages` = `currentuserPages`)
  }

  fun writeTyped(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserPagesCountQuery.Data) {
    writer.name("currentuser_pages")
    // There is no nullable wrapper on either side, which matches the presence check in resolve.
    Adapters.obj(CountAdapter2).accept(writer, customScalarAdapters, value.`currentuserPages`)
  }
}
