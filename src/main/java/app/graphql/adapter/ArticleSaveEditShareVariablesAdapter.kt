/*
 * Writes the variables of an ArticleSaveEditShareMutation as JSON name/value pairs into the writer
 * passed in, in a fixed order: articleId, blocks, asUser and asPage, then the five photo size
 * keys. The four Optional2 fields appear only when they are Present, while the size fields are
 * always written through KeyScalarAdapter. Nothing here opens or closes an object, so the caller
 * must already have the writer inside one.
 */
package app.graphql.adapter

import app.adapter2.ItemInputAdapter
import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ArticleSaveEditShareMutation
import r4.JsonWriter

object ArticleSaveEditShareVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: ArticleSaveEditShareMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    value.also {
      // A non-Present articleId produces no key at all. The name call and the value write sit
      // inside the same check so that every name is paired with exactly one value.
      if(it.articleId is Optional2.Present<*>) {
        writer.name("articleId")
        Adapters.optional(Adapters.NullableStringAdapter)
            .write(writer, customScalarAdapters, it.articleId)
      }
    }.also {
      if(it.blocks is Optional2.Present<*>) {
        writer.name("blocks")
        Adapters.optional(Adapters.nullable(Adapters.list(Adapters.obj(ItemInputAdapter))))
            .write(writer, customScalarAdapters, it.blocks)
      }
    }.also {
      if(it.asUser is Optional2.Present<*>) {
        writer.name("asUser")
        Adapters.optional(Adapters.NullableStringAdapter)
            .write(writer, customScalarAdapters, it.asUser)
      }
    }.also {
      if(it.asPage is Optional2.Present<*>) {
        writer.name("asPage")
        Adapters.optional(Adapters.NullableStringAdapter)
            .write(writer, customScalarAdapters, it.asPage)
      }
    }.also {
      // The size keys have no Present check. They are written on every call, after whichever
      // optional keys were emitted.
      writer.name("sizeProfilePhotoS")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, it.sizeProfilePhotoS)
    }.also {
      writer.name("sizeProfilePhotoM")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, it.sizeProfilePhotoM)
    }.also {
      writer.name("sizePhotoM")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, it.sizePhotoM)
    }.also {
      writer.name("sizeCommentPhotoM")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, it.sizeCommentPhotoM)
    }.also {
      writer.name("sizePostTeaserM")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, it.sizePostTeaserM)
    }
  }
}
