/*
 * Turns an Article object into NorroVexFragment2.Article and back. The reader first picks out
 * __typename, then rewinds to the object's start so that ArticleAdapter11 reads the article
 * content fields from the same data. When writing, the typename comes first, followed by whatever
 * ArticleAdapter11 emits.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object TypedNodeAdapter4 : Adapter<NorroVexFragment2.Article> {
  private val NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NorroVexFragment2.Article {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        // __typename is the only listed name, so a result of 0 stores it and any other result
        // stops the scan.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again from its start for the fragment fields.
    reader.rewind()
    val articleContentFragment = ArticleAdapter11.fromJson(reader, customScalarAdapters)

    // If no __typename key was seen, missingField is called with the reader and the field name
    // instead of building a value.
    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return NorroVexFragment2.Article(
      __typename = __typename,
      articleContentFragment = articleContentFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NorroVexFragment2.Article,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The content fields share the current object with __typename, and no new object is opened for
    // them.
    ArticleAdapter11.toJson(writer, customScalarAdapters, value.articleContentFragment)
  }
}
