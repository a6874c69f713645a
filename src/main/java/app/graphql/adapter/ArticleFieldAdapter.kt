/*
 * Converts the top-level data object of ArticleTopicsQuery between JSON and its model, reading and
 * writing only the "article" key and handing its nested object to ArticleTopicsArticleAdapter in
 * both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ArticleFieldAdapter : Resolver<ArticleTopicsQuery.Data> {
  private val articleFieldKeys = listOf("article")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleTopicsQuery.Data {
    var article: ArticleTopicsQuery.Article? = null

    // selectName gives 0 only for "article"; any other result ends the loop, and with no null
    // check afterwards an absent or null article leaves Data holding null.
    while (true) {
      when (reader.selectName(articleFieldKeys)) {
        0 -> article = Adapters.nullable(Adapters.obj(ArticleTopicsArticleAdapter)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return ArticleTopicsQuery.Data(article)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, data: ArticleTopicsQuery.Data) {
    writer.name("article")
    Adapters.nullable(Adapters.obj(ArticleTopicsArticleAdapter)).accept(writer, customScalarAdapters, data.article)
  }
}
