/*
 * Converts the response's top-level data object to and from JSON. That object holds one optional
 * "article" field, whose nested object goes through TypenameAdapter7. fromJson fills the field
 * when its name comes up and builds Data once the loop ends. toJson writes the same single field
 * back.
 */
package app.graphql.adapter

import app.graphql3.ArticleAuthorWatcherQuery.Article
import app.graphql3.ArticleAuthorWatcherQuery.Data
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ArticleFieldAdapter3 : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
      "article",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _article: Article? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object so its adapter can rewind over it. nullable() turns
        // a JSON null into a null article, and a missing key leaves it null as well.
        0 -> _article = TypenameAdapter7.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
        article = _article,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("article")
    TypenameAdapter7.obj(true).nullable()
        .toJson(writer, customScalarAdapters, value.article)
  }
}
