/*
 * Builds ArticleFragment.Data by reading one JSON object twice. The first pass keeps only
 * __typename; then, after a rewind, PostAdapter3 reads the whole object into
 * commentArticleFragment.
 */
package app.feed12

import app.feed12.ArticleFragment.Data
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypedFragmentAdapter18 : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // PostAdapter3 starts from the rewound position, so it sees the same keys as the first pass.
    // The reader must support rewind, and PostAdapter3's failures surface before the __typename
    // check.
    val commentArticleFragment = PostAdapter3.fromJson(reader, customScalarAdapters)
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return Data(
      __typename = __typename,
      commentArticleFragment = commentArticleFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // PostAdapter3 writes into the same object after __typename, so the fragment's keys sit beside
    // it rather than under a nested key.
    PostAdapter3.toJson(writer, customScalarAdapters,
        value.commentArticleFragment)
  }
}
