/*
 * Reads and writes ArticleCommentsQuery's top-level data. That data holds one key, article, whose
 * object is handled by TypenameAndStatusAdapter inside Adapters.obj with true and
 * Adapters.nullable.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleCommentsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** ArticleCommentsQuery's data: the article, null when the id names none. */
object ArticleCommentsDataAdapter : Resolver<ArticleCommentsQuery.Data> {
  private val RESPONSE_NAMES = listOf("article")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleCommentsQuery.Data {
    var article: ArticleCommentsQuery.Article? = null
    // If the key never appears, article keeps its null default, the same value Data holds for an
    // unknown article.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      article = Adapters.nullable(Adapters.obj(TypenameAndStatusAdapter, true)).resolve(reader, customScalarAdapters)
    }
    return ArticleCommentsQuery.Data(article)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCommentsQuery.Data) {
    // The key is written on every call, whatever article holds.
    writer.name("article")
    Adapters.nullable(Adapters.obj(TypenameAndStatusAdapter, true)).accept(writer, customScalarAdapters, value.article)
  }
}
