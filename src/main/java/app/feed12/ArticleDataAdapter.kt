package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object ArticleDataAdapter : Adapter<OnNorroVexArticle> {

  private val RESPONSE_NAMES = listOf("article")

  /**
   * The single article field is required: missingField throws if the object ends without it, so
   * the result never holds a null article.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNorroVexArticle {
    var article: ArticleFragment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps ArticleAdapter so the nested object is opened and closed around its fields.
        0 -> article = ArticleAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> {
          if (article == null) {
            missingField(reader, "article")
          }
          return OnNorroVexArticle(
            article = article,
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNorroVexArticle) {
    writer.name("article")
    ArticleAdapter.obj().toJson(writer, customScalarAdapters, value.article)
  }
}
