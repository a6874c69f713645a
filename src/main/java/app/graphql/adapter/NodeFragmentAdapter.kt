/*
 * Builds a LocationData from its __typename plus the fields that SecurityReviewsAdapter reads from
 * the same JSON object, and writes both back into that one object. Reading takes two passes over
 * the object: first the typename loop, then a full pass by the fragment adapter after the reset.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SecurityReviewsAdapter
import app.graphql3.BookmarkArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object NodeFragmentAdapter : Resolver<BookmarkArticlesQuery.LocationData> {
  private object RESPONSE_NAMES {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BookmarkArticlesQuery.LocationData {
    var typename: String? = null
    while(true) {
      when (reader.a1(RESPONSE_NAMES.RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reset the reader so the fragment adapter reads the same object again
    reader.m()
    // The fragment is resolved before the result is built, so the failure call for a missing
    // __typename happens only after this read returns.
    val nodeFragment = SecurityReviewsAdapter.resolve(reader, customScalarAdapters)
    return BookmarkArticlesQuery.LocationData(
      typename = if (typename == null) CoroutineFailures.fail(reader, "__typename") else typename,
      locationWithReviewsFragment = nodeFragment
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BookmarkArticlesQuery.LocationData,
  ) {
    writer.p0("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename())

    // Nothing is written between __typename and the fragment, so the fragment's output shares the
    // object with __typename, in the same layout that resolve reads.
    SecurityReviewsAdapter.toJson(writer, customScalarAdapters, value.locationWithReviewsFragment())
  }
}
