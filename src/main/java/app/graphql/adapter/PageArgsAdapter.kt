/*
 * Serialises the variables of the draft-articles query into a JSON writer. Required variables are
 * written unconditionally. The Optional ones appear only when set, so an absent value leaves its
 * key out instead of sending null.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.MenuScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional
import app.graphql3.DraftArticlesQuery
import r4.JsonWriter

object PageArgsAdapter {
  fun toJson(
    writer: JsonWriter,
    value: DraftArticlesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.run {
      name("pageId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.pageId)
      // A Present value may itself hold null, which is why each nullable adapter is wrapped in
      // present.
      if (value.before is Optional.Present<*>) {
        name("before")
        Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,value.before)
      }
      if (value.limit is Optional.Present<*>) {
        name("limit")
        Adapters.present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters,value.limit)
      }
      if (value.articleType is Optional.Present<*>) {
        name("articleType")
        Adapters.present(Adapters.nullable(MenuScalarAdapter)).toJson(writer, customScalarAdapters,
            value.articleType)
      }
      // All four image-size variables go through KeyScalarAdapter, the custom scalar adapter for
      // their type.
      name("sizeProfilePhotoS")
      KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
      name("sizeProfilePhotoM")
      KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)
      name("sizePostTeaserM")
      KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePostTeaserM)
      name("sizePhotoM")
      KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePhotoM)
    }
  }
}
