/*
 * Builds ReactionArticleFragment.Creator from one JSON object that carries both a __typename and
 * the fields of an account fragment. The typename is read first; then the reader is rewound and
 * ArticleAttachmentAdapter reads the same object into accountFragment. accept mirrors this: it
 * writes __typename and lets ArticleAttachmentAdapter add its fields to the same object.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReactionArticleCreatorAdapter : Resolver<ReactionArticleFragment.Creator> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReactionArticleFragment.Creator {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start.
    reader.rewind()
    val accountFragment = ArticleAttachmentAdapter.resolve(reader, customScalarAdapters)
    // The __typename requirement is checked only after the fragment has been read, so
    // ArticleAttachmentAdapter runs even when the key is absent.
    return ReactionArticleFragment.Creator(
      __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
      accountFragment = accountFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionArticleFragment.Creator) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    ArticleAttachmentAdapter.accept(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.accountFragment
    )
  }
}
