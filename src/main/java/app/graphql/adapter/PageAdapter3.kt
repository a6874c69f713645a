/*
 * Converts the Data of PageAccountMeldeTraQuery, which holds one optional page, to and from JSON.
 * resolve reads page through ActorTypenameAdapter, wrapped in Adapters.obj and Adapters.nullable,
 * and builds Data without any required-field check. write emits the page key through the same
 * chain.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageAccountMeldeTraQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * Top-level data of PageAccountMeldeTraQuery.
 */
object PageAdapter3: Resolver<PageAccountMeldeTraQuery.Data> {
  /**
   * The loop below maps only index 0 of this list, the page key. Any other selectName result ends
   * it.
   */
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("page")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageAccountMeldeTraQuery.Data {
    var page: PageAccountMeldeTraQuery.Page? = null

    // A response without a page key yields Data with page null, since nothing here rejects it.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> page = Adapters.nullable(Adapters.obj(ActorTypenameAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return PageAccountMeldeTraQuery.Data(page = page)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAccountMeldeTraQuery.Data) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PageAccountMeldeTraQuery.Data) {
    writer.name("page")
    Adapters.nullable(Adapters.obj(ActorTypenameAdapter, true)).write(writer, customScalarAdapters, value.page)
  }
}
