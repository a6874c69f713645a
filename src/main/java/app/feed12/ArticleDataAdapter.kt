/*
 * Reads and writes the inline fragment OnNorroVexArticle, whose single required key "article" is
 * handed to ArticleStatsArticleAdapter inside obj(). fromJson loops until selectName matches no
 * name and then builds the result. toJson emits only the name and the nested object, leaving the
 * outer object to the caller.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object ArticleDataAdapter : Adapter<ArticleStatsFragment.OnNorroVexArticle> {

  private val RESPONSE_NAMES = listOf("article")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.OnNorroVexArticle {
    var article: ArticleStatsFragment.Article? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps ArticleStatsArticleAdapter so the nested object is opened and closed around its fields.
        0 -> article = ArticleStatsArticleAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> {
          // An object without "article", including an empty one, makes missingField throw rather
          // than produce a result with a null article.
          if (article == null) {
            missingField(reader, "article")
          }
          return ArticleStatsFragment.OnNorroVexArticle(
            article = article,
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.OnNorroVexArticle) {
    writer.name("article")
    ArticleStatsArticleAdapter.obj().toJson(writer, customScalarAdapters, value.article)
  }
}
