/*
 * Reads and writes FeedItemFragments.Article1, which pairs a __typename with an article preview
 * fragment held in the same JSON object. resolve reads __typename, rewinds, lets PostAdapter4
 * parse the fragment from the start of the object, then checks __typename; accept writes
 * __typename first and then the fragment.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameFragmentAdapter35 : Resolver<FeedItemFragments.Article1> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
  )

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemFragments.Article1 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reads the fragment's fields from the same object.
    reader.rewind()
    val articlePreviewFragment = PostAdapter4.resolve(reader, customScalarAdapters)

    if (__typename == null) {
      CoroutineFailures.missingField(reader, "__typename")
    }
    return FeedItemFragments.Article1(
      __typename = __typename,
      articlePreviewFragment = articlePreviewFragment
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemFragments.Article1,
  ) {
    writer.name("__typename")
    StringAdapter.write(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go straight into the object that already holds __typename, with no
    // nested key or object of their own.
    PostAdapter4.toJson(writer, customScalarAdapters,
        value.articlePreviewFragment)
  }
}
