/*
 * Converts the top-level Data of ArticleContentWatcherQuery between JSON and Kotlin through its
 * one nullable "article" field. Reading hands the nested object to TypenameFieldAdapter2, wrapped
 * as a buffered, nullable object. Writing emits the same key through the same wrapper chain, so
 * both directions match.
 */
package app.graphql.adapter

import app.graphql3.ArticleContentWatcherQuery.Article
import app.graphql3.ArticleContentWatcherQuery.Data
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ArticleAdapter10 : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
      "article"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    // Stays null if the key never appears or holds JSON null, which Data accepts because article
    // is optional.
    var _article: Article? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _article =
            TypenameFieldAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Data(
        article = _article
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    writer.name("article")
    TypenameFieldAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.article)
  }
}
