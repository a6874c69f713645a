/*
 * Writes the variables of an ArticleReactionsQuery as name/value pairs. It opens no object itself,
 * so the caller must already have begun one. The four paging inputs are written only when present,
 * while the two photo sizes are written on every call.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ArticleReactionsQuery
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleVariablesAdapter2 {
  fun writeVariables(
    writer: JsonWriter,
    value: ArticleReactionsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Only Present values get a key, so an absent articleId emits nothing at all. Because the name
    // is written before the optional string adapter runs, a Present wrapper holding null still
    // gets its key.
    if (value.articleId is Optional2.Present<*>) {
    	writer.name("articleId")
    	Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.articleId)
    }
    if (value.before is Optional2.Present<*>) {
    	writer.name("before")
    	Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.before)
    }
    if (value.after is Optional2.Present<*>) {
    	writer.name("after")
    	Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.after)
    }
    // limit follows the same rule, but it goes through the nullable Int adapter instead of the
    // string one.
    if (value.limit is Optional2.Present<*>) {
    	writer.name("limit")
    	Adapters.optional(Adapters.NullableIntAdapter).write(writer, customScalarAdapters, value.limit)
    }

    // The two photo-size keys have no Present check. They are written on every call, after the
    // optional keys, through KeyScalarAdapter.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
