/*
 * Serializes the variables of ArticlesPageSeriesQuery into the given writer as name/value pairs,
 * without opening or closing an object. pageId and status are always written, through
 * StringAdapter and CategoryAdapter. dateBefore, beforeId and limit are written only when Present,
 * and the four photo size keys close the sequence on every call. Each also block returns the same
 * query object, so the chain does nothing but fix the order in which keys appear.
 */
package app.graphql.adapter

import app.adapter2.CategoryAdapter
import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ArticlesPageSeriesQuery
import r4.JsonWriter

object ArticlesPageSeriesVariablesAdapter {
  fun serialize(writer: JsonWriter, value: ArticlesPageSeriesQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    value.also {
      writer.name("pageId")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, it.pageId)
    }.also {
      writer.name("status")
      CategoryAdapter.writeValue(writer, customScalarAdapters, it.status)
    }.also {
      // The three optional paging inputs are skipped entirely when not Present. For example, a
      // call with none of them set writes only six keys: pageId, status and the four sizes.
      if(it.dateBefore is Optional2.Present<*>) {
        writer.name("dateBefore")
        Adapters.optional(Adapters.NullableStringAdapter)
            .write(writer, customScalarAdapters, it.dateBefore)
      }
    }.also {
      if(it.beforeId is Optional2.Present<*>) {
        writer.name("beforeId")
        Adapters.optional(Adapters.NullableStringAdapter)
            .write(writer, customScalarAdapters, it.beforeId)
      }
    }.also {
      if(it.limit is Optional2.Present<*>) {
        writer.name("limit")
        Adapters.optional(Adapters.NullableIntAdapter)
            .write(writer, customScalarAdapters, it.limit)
      }
    }.also {
      writer.name("sizeProfilePhotoS")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, it.sizeProfilePhotoS)
    }.also {
      writer.name("sizeProfilePhotoM")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, it.sizeProfilePhotoM)
    }.also {
      writer.name("sizePostTeaserM")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, it.sizePostTeaserM)
    }.also {
      writer.name("sizePhotoM")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, it.sizePhotoM)
    }
  }
}
