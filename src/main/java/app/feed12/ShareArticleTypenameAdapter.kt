/*
 * Produces FeedItemShareArticleFragment.Article by reading "__typename", rewinding, and passing
 * the same object to PageFragmentAdapter4 to build articleFragment. Writing puts "__typename"
 * first and then lets PageFragmentAdapter4 add its own output.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ShareArticleTypenameAdapter : Resolver<FeedItemShareArticleFragment.Article> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemShareArticleFragment.Article {
    var __typename: String? = null
    // The loop continues only while selectName returns 0 for "__typename"; the first other result
    // stops it before the rewind.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = StringAdapter.resolve(reader, customScalarAdapters)
    }

    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    // This parse happens before the null check, so PageFragmentAdapter4 reads the object even when
    // "__typename" is absent.
    val articleFragment = PageFragmentAdapter4.resolve(reader, customScalarAdapters)

    if (__typename == null) {
      fail(reader, "__typename")
    }

    return FeedItemShareArticleFragment.Article(
      __typename = __typename,
      articleFragment = articleFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemShareArticleFragment.Article) = writeValue(writer, customScalarAdapters, value)

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemShareArticleFragment.Article) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PageFragmentAdapter4.toJson(writer, customScalarAdapters, value.articleFragment)
  }
}
