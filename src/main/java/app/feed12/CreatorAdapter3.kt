/*
 * Reads and writes FeedItemData.Article1, which pairs a __typename with fragment fields parsed by
 * TeaserFragmentAdapter from the same JSON object. Parsing makes two passes over one object, first
 * for __typename and then, after rewind, for the fragment, so the reader passed in must support
 * rewinding.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CreatorAdapter3 : Adapter<FeedItemData.Article1> {
  private val RESPONSE_KEYS = listOf("__typename")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemData.Article1
  ) = write(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedItemData.Article1 {
    var __typename: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_KEYS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    val fragment = TeaserFragmentAdapter.fromJson(reader, customScalarAdapters)
    // Checked only after the fragment read, so a fragment parse failure is reported ahead of a
    // missing __typename.
    if (__typename  == null) missingField(reader, "__typename")
    return FeedItemData.Article1(
      __typename = __typename,
      articleAudioFragment = fragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemData.Article1
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written flat into the same object after __typename, which is why
    // fromJson rewinds to read them back.
    TeaserFragmentAdapter.toJson(writer, customScalarAdapters, value.articleAudioFragment)
  }
}
