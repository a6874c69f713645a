/*
 * Writes the variables of the share-create mutation as name/value pairs into an object the caller
 * has already opened. Each optional variable is written only when it is Optional2.Present, while
 * the five size keys are written on every call, in a fixed order.
 */
package app.graphql.adapter

import app.adapter2.ItemInputAdapter
import app.adapter2.KeyScalarAdapter
import app.adapter2.TypeIdInputAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ArticleSaveCreateShareMutation
import r4.JsonWriter

/**
 * Writes the variables of ArticleSaveCreateShareMutation, as ArticleSaveEditShareVariablesAdapter
 * does for the edit: optional variables only when Present, the five sizes always.
 */
object UserQueryWriter {
  fun serializeVariables(writer: JsonWriter, value: ArticleSaveCreateShareMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    // An absent origin leaves out the name entirely. A Present holding null still writes "origin"
    // and passes the null to the nullable adapter.
    if (value.origin is Optional2.Present<*>) {
      writer.name("origin")
      Adapters.optional(Adapters.nullable(Adapters.obj(TypeIdInputAdapter)))
          .write(writer, customScalarAdapters, value.origin)
    }
    // blocks goes through Adapters.list of Adapters.obj(ItemInputAdapter), so each list element is
    // written through ItemInputAdapter.
    if (value.blocks is Optional2.Present<*>) {
      writer.name("blocks")
      Adapters.optional(Adapters.nullable(Adapters.list(Adapters.obj(ItemInputAdapter))))
          .write(writer, customScalarAdapters, value.blocks)
    }
    if (value.asUser is Optional2.Present<*>) {
      writer.name("asUser")
      Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.asUser)
    }
    if (value.asPage is Optional2.Present<*>) {
      writer.name("asPage")
      Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.asPage)
    }
    // The size variables have no Present check, so value must carry all five. For example, with
    // only asUser Present, the output holds asUser followed by the five size names.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    writer.name("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
    writer.name("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
  }
}
