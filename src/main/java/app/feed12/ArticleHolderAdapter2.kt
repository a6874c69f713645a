/*
 * Converts a JSON object that holds an "article" key into ArticleBlocksFragment.OnNorroVexArticle
 * and writes it back out. In both directions the nested object goes to IdAdapter10, wrapped by
 * Adapters.obj.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleHolderAdapter2 : Resolver<ArticleBlocksFragment.OnNorroVexArticle> {
  private val RESPONSE_NAMES = listOf(
      "article"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleBlocksFragment.OnNorroVexArticle {
    var article: ArticleBlocksFragment.Article? = null
    while(true) {
      // selectName gives index 0 for "article", and any other result leaves the loop, so a later 0
      // overwrites an earlier article.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> article = Adapters.obj(IdAdapter10).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // "article" is required. If the key is absent, missingField is called before
    // ArticleBlocksFragment.OnNorroVexArticle is built.
    if (article == null) {
      CoroutineFailures.missingField(reader, "article")
    }

    return ArticleBlocksFragment.OnNorroVexArticle(
        article = article
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleBlocksFragment.OnNorroVexArticle) {
    // The key is written first, and the nested writer then emits the article object under it.
    writer.name("article")
    Adapters.obj(IdAdapter10).accept(writer, customScalarAdapters, value.article)
  }
}
