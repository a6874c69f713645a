/*
 * Reads and writes SearchItemArticleFragmentData. The __typename and id fields are pulled out in
 * one pass, then the reader is rewound and ArticleTeaserAdapter reads the same object again for
 * the onSearchItemArticle part. Writing puts both fields and then that part's fields into a single
 * object, which the caller has already opened.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BlockFragmentAdapter2 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  public fun readBlockFragment(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): SearchItemArticleFragmentData {
    // Seeded with the __typename the caller already read; a __typename key in the stream overwrites
    // it.
    var __typename: String? = __typename
    var id: String? = null

    // selectName gives the index of the next known field in RESPONSE_NAMES, and any other result
    // ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The rewind is needed because the loop has consumed the object; without it,
    // ArticleTeaserAdapter would start at the object's end.
    reader.rewind()
    val onSearchItemArticle: ArticleSearchItem.OnSearchItemArticle = ArticleTeaserAdapter.resolve(reader,
        customScalarAdapters)

    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    return SearchItemArticleFragmentData(
      __typename = __typename,
      id = id,
      onSearchItemArticle = onSearchItemArticle
    )
  }

  public fun writeBlockFragment(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchItemArticleFragmentData,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    ArticleTeaserAdapter.writeValue(writer, customScalarAdapters, value.onSearchItemArticle)
  }
}
