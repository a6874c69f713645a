/*
 * Converts the top-level JSON object of ArticleEngagementWatcherQuery to and from its Data value,
 * whose only field is article. resolve reads the object field by field and passes the article
 * value to ArticleNodeAdapter, wrapped in Adapters.obj and Adapters.nullable. write emits the same
 * single key through the same adapter chain, so both directions use one set of adapters.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleEngagementWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ArticleAdapter3: Resolver<ArticleEngagementWatcherQuery.Data> {
  /**
   * The when branch below assumes that "article" sits at index 0 of this list.
   */
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("article")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleEngagementWatcherQuery.Data {
    var article: ArticleEngagementWatcherQuery.Article? = null

    // The loop runs until selectName yields an index the when does not handle. An absent article
    // key leaves article null, and no failure is raised for it.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> article = Adapters.nullable(Adapters.obj(ArticleNodeAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return ArticleEngagementWatcherQuery.Data(article = article)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleEngagementWatcherQuery.Data) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleEngagementWatcherQuery.Data) {
    writer.name("article")
    Adapters.nullable(Adapters.obj(ArticleNodeAdapter, true)).write(writer, customScalarAdapters, value.article)
  }
}
