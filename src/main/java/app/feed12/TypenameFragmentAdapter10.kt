/*
 * Converts the article case of SearchItem2 between JSON and SearchItem2.Article. It reads the
 * typename itself and then hands the whole object, from its start, to SearchItemArticleAdapter for
 * the embedded article fragment. On write, the typename goes first and the fragment adapter adds
 * its fields to the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object TypenameFragmentAdapter10 : Adapter<SearchItem2.Article> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchItem2.Article {
    var typename: String? = null
    // Stops at the first name other than __typename. The typename is checked only after the
    // fragment has been read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The article fragment is read again from the start of the same object.
    reader.rewind()
    val articleFragment = SearchItemArticleAdapter.fromJson(reader, customScalarAdapters)
    return SearchItem2.Article(
      __typename = typename ?: missingField(reader, "__typename"),
      articleSearchPostViewFragment = articleFragment,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchItem2.Article,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name or object begin is written here, so the fragment's fields land in the object the
    // caller opened.
    SearchItemArticleAdapter.toJson(writer, customScalarAdapters, value.articleSearchPostViewFragment)
  }
}
