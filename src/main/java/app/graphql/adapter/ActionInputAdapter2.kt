/*
 * Serializes the variables of ReactionArticleSaveMutation as name/value pairs into a JSON object
 * that the caller has already opened. The three optional ids are written only when wrapped in
 * Optional2.Present, so an absent one leaves no key at all. The action value is always written,
 * through EventIdAdapter.
 */
package app.graphql.adapter

import app.adapter2.EventIdAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ReactionArticleSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.ReactionArticleSaveMutation] type.
 */
internal object ActionInputAdapter2 {
    fun writeValue(
      writer: JsonWriter,
      value: ReactionArticleSaveMutation,
      customScalarAdapters: CustomScalarAdapters,
      indented: Boolean
    ) {
      // The Present check guards both the name and the value call. Writing the name without its
      // value would leave the object malformed. The same pattern repeats for asUser and asPage.
      if (value.articleId is Optional2.Present<*>) {
        writer.name("articleId")
        Adapters.optional(Adapters.CursorAdapter).write(writer, customScalarAdapters, value.articleId)
      }
      writer.name("action")
      EventIdAdapter.writeValue(writer, customScalarAdapters, value.action)
      if (value.asUser is Optional2.Present<*>) {
        writer.name("asUser")
        Adapters.optional(Adapters.CursorAdapter).write(writer, customScalarAdapters, value.asUser)
      }
      if (value.asPage is Optional2.Present<*>) {
        writer.name("asPage")
        Adapters.optional(Adapters.CursorAdapter).write(writer, customScalarAdapters, value.asPage)
      }
    }
}
