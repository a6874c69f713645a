/*
 * Two adapters work together. ArticleStatsDataAdapter handles the query's data object and
 * delegates its nullable article to ArticleStatsArticleAdapter, wrapped by Adapters.obj with true.
 * That adapter reads __typename, rewinds the reader and hands the same object to PostAdapter for
 * the fragment's fields. Writing mirrors this, emitting __typename and then PostAdapter's fields
 * into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PostAdapter
import app.graphql3.ArticleStatsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * ArticleStatsQuery's data: article(id:) { __typename ...ArticleStatsFragment }, null when the article is not found.
 */
object ArticleStatsDataAdapter : Resolver<ArticleStatsQuery.Data> {
  private val RESPONSE_NAMES = listOf("article")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsQuery.Data {
    var article: ArticleStatsQuery.Article? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> article = Adapters.nullable(Adapters.obj(ArticleStatsArticleAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return ArticleStatsQuery.Data(article = article)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsQuery.Data) {
    writer.name("article")
    Adapters.nullable(Adapters.obj(ArticleStatsArticleAdapter, true)).accept(writer, customScalarAdapters, value.article)
  }
}

/** The article's __typename with the ArticleStatsFragment fields that PostAdapter reads from the same object. */
object ArticleStatsArticleAdapter : Resolver<ArticleStatsQuery.Article> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsQuery.Article {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind returns the reader to the start of the object, so PostAdapter sees every field,
    // __typename included. Without it, the fragment would be read from a reader already past the
    // fields this loop consumed.
    reader.rewind()
    val articleStatsFragment = PostAdapter.resolve(reader, customScalarAdapters)
    // __typename is checked only after PostAdapter has run, so a missing __typename is reported
    // through CoroutineFailures.missingField once the fragment is read.
    return ArticleStatsQuery.Article(
      __typename = __typename ?: CoroutineFailures.missingField(reader, "__typename"),
      articleStatsFragment = articleStatsFragment,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsQuery.Article) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PostAdapter.accept(writer, customScalarAdapters, value.articleStatsFragment)
  }
}
