/*
 * Writes the single articleId variable of ArticleUploadWatcherQuery as a string pair into a JSON
 * object that the caller has already begun and also closes.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.ArticleUploadWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.ArticleUploadWatcherQuery] type.
 */
internal object ArticleIdInputAdapter {
    fun writeValue(
      writer: JsonWriter,
      value: ArticleUploadWatcherQuery,
      customScalarAdapters: CustomScalarAdapters,
      indented: Boolean
    ) {
      writer.name("articleId")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.articleId)
    }
}
