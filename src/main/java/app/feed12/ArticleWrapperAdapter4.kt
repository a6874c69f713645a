/*
 * Maps an object holding one required article key to ArticlePreviewFragment.OnNorroVexArticle and
 * back, and IdFragmentAdapter does the inner article reading and writing in both directions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * OnNorroVexArticle wraps a single article, which must be present.
 */
object ArticleWrapperAdapter4 : Resolver<ArticlePreviewFragment.OnNorroVexArticle> {

  private val responseNames = AbstractQueueBase.of("article")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticlePreviewFragment.OnNorroVexArticle {
    var article: ArticlePreviewFragment.Article? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        // A repeated article key overwrites the earlier value, so the last one read wins.
        0 -> article = Adapters.nullable(IdFragmentAdapter, false).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The check runs after the loop, so the key may appear anywhere in the object. An absent key
    // and a read that yields null both leave article null and reach fail with "article".
    if (article == null) {
      CoroutineFailures.fail(reader, "article")
    }
    return ArticlePreviewFragment.OnNorroVexArticle(
      article = article,
    )
  }

  public override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticlePreviewFragment.OnNorroVexArticle,
  ) {
    writer.name("article")
    Adapters.nullable(IdFragmentAdapter, false).accept(writer, customScalarAdapters, value.article)
  }
}
