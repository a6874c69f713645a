/*
 * Maps PageQuery.Data, a single page key whose object is handled by TypedOwnerAdapter inside
 * Adapters.nullable. resolve has no required-field check, so a missing page key yields a Data with
 * page null. write always emits the page key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageFieldAdapter : Resolver<PageQuery.Data> {
  val RESPONSE_NAMES = listOf("page")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageQuery.Data {
    var page : PageQuery.Page? = null

    // Keys other than page are skipped by selectName, and -1 at the end of the object breaks the
    // loop.
    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        0 -> page = Adapters.nullable(Adapters.obj(TypedOwnerAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Absent and explicit null page are not told apart: both leave page null here.
    return PageQuery.Data(
      page = page
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageQuery.Data) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageQuery.Data
  ) {
    writer.name("page")
    Adapters.nullable(Adapters.obj(TypedOwnerAdapter, true)).write(writer, customScalarAdapters, value.page)
  }
}
