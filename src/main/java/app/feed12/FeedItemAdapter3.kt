/*
 * Converts a polymorphic FeedItem8 to and from JSON by dispatching on __typename. Reading sends
 * "FeedItemArticle" to FeedItemArticleAdapter2 and any other name to FeedItemOtherAdapter. Writing
 * picks the same helper from the value's runtime class.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object FeedItemAdapter3 : Adapter<FeedItem8> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItem8 {
    val __typename = reader.readTypename()

    if (__typename == "FeedItemArticle") {
      return FeedItemArticleAdapter2.readFields(reader, customScalarAdapters, __typename)
    }

    // Any other __typename, including ones this code does not list, is read by the fallback
    // reader, which receives that name.
    return FeedItemOtherAdapter.readFields(reader, customScalarAdapters, __typename)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItem8) {
    when(value) {
      is FeedItemArticleData -> FeedItemArticleAdapter2.writeFields(writer, customScalarAdapters, value)
      is FeedItemOtherData -> FeedItemOtherAdapter.writeFields(writer, customScalarAdapters, value)
    }
  }
}
