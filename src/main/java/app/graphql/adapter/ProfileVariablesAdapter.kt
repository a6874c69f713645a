/*
 * Writes the variables of CommentArticleSaveMutation as JSON pairs in a fixed order. target is
 * written as a string and input through HiddenInputAdapter, both on every call. asUser and asPage
 * are written only when Optional2.Present, and the three size keys close the list through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.HiddenInputAdapter
import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.CommentArticleSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: CommentArticleSaveMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ): Unit {
    writer.name("target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.target)
    writer.name("input")
    Adapters.obj(HiddenInputAdapter).accept(writer, customScalarAdapters, value.input)
    // asUser and asPage add no key at all unless they are Present.
    if (value.asUser is Optional2.Present<*>) {
      writer.name("asUser")
      Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.asUser)
    }
    if (value.asPage is Optional2.Present<*>) {
      writer.name("asPage")
      Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.asPage)
    }
    // The three size keys are written on every call.
    writer.name("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
