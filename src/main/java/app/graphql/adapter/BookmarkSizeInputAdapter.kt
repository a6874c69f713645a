/*
 * Writes the two variables of BookmarkSeriesSaveMutation into a JSON object that the caller has
 * opened. bookmark goes through a fragment wrapper around LinkInputAdapter, then sizeSeriesCoverM
 * goes through KeyScalarAdapter. Both keys are written unconditionally, in that order.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.LinkInputAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.BookmarkSeriesSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.BookmarkSeriesSaveMutation] type.
 */
internal object BookmarkSizeInputAdapter {
    fun writeValue(
      writer: JsonWriter,
      value: BookmarkSeriesSaveMutation,
      customScalarAdapters: CustomScalarAdapters,
      indented: Boolean
    ) {
      writer.name("bookmark")
      Adapters.fragment(LinkInputAdapter).accept(writer, customScalarAdapters, value.bookmark)
      writer.name("sizeSeriesCoverM")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
    }
}
