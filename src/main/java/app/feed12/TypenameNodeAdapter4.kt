/*
 * Reads the creator of ArticleFeedInfo in two passes. The first loop finds __typename; then the
 * reader is rewound and ArticleAttachmentAdapter parses the whole object into accountFragment.
 * write puts the typename first and then lets ArticleAttachmentAdapter add its own fields to the
 * same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import r4.JsonReader
import r4.JsonWriter

object TypenameNodeAdapter4 : Resolver<ArticleFeedInfo.Creator> {
  private val FIELD_NAMES: List<String> = listOf(
      "__typename"
      )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleFeedInfo.Creator,
  ) = write(writer, customScalarAdapters, value)


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleFeedInfo.Creator {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename =
            Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the object again
    reader.rewind()

    val accountFragment = ArticleAttachmentAdapter.resolve(reader, customScalarAdapters)
    // __typename is required. If it was never read, fail(reader, "__typename") is called even
    // though accountFragment has already been parsed.
    return ArticleFeedInfo.Creator(
      __typename = __typename ?: fail(reader, "__typename"),
      accountFragment = accountFragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleFeedInfo.Creator,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // Writing goes through toJson on the same object used for reading, without a separate name.
    // The fragment's fields therefore sit directly beside "__typename".
    ArticleAttachmentAdapter.toJson(writer, customScalarAdapters, value.accountFragment)
  }
}
