/*
 * resolve first scans the object for __typename, then rewinds the reader and lets PostAdapter4
 * parse the whole object again. accept writes __typename and then lets PostAdapter4 add its fields
 * to the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads an FeedItemArticleTypes.Article1 from one object that holds both __typename and the article preview fields.
 */
object TypenameFragmentAdapter20 : Resolver<FeedItemArticleTypes.Article1> {
  private val keys: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemArticleTypes.Article1
      {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(keys)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read from the same object again.
    reader.rewind()
    // This call must come after the rewind, so PostAdapter4 starts from the first field and not
    // from where the __typename loop stopped.
    val articlePreviewFragment = PostAdapter4.resolve(reader, customScalarAdapters)
    // __typename is checked only after PostAdapter4 returns, so any failure thrown by PostAdapter4
    // comes before a failure for a missing __typename.
    return FeedItemArticleTypes.Article1(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      articlePreviewFragment = articlePreviewFragment,
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemArticleTypes.Article1,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    PostAdapter4.accept(writer, customScalarAdapters, value.articlePreviewFragment)
  }
}
