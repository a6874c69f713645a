/*
 * Converts ArticleBlocksFragment.Attachment between JSON and objects. The __typename key is
 * handled here, and every other field is handled by ArticleAttachmentAdapter5 over the same JSON
 * object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReferenceWrapperAdapter : Resolver<ArticleBlocksFragment.Attachment> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ArticleBlocksFragment.Attachment {
    var typeName: String? = null
    // Only __typename is looked for, and any other name ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typeName = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // ArticleAttachmentAdapter5 reads from the object's start. It runs before the __typename check
    // below because arguments are evaluated in the order they are written.
    reader.rewind()
    return ArticleBlocksFragment.Attachment(
      articleAttachmentFragment = ArticleAttachmentAdapter5.resolve(reader, customScalarAdapters),
      __typename = typeName ?: CoroutineFailures.fail(reader, "__typename"),
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleBlocksFragment.Attachment,
  ) {
    writeBody(writer, customScalarAdapters, value)
  }

  /**
   * Puts __typename first and then the attachment fields into the object the caller opened, so
   * both sit side by side.
   */
  fun writeBody(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleBlocksFragment.Attachment,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    ArticleAttachmentAdapter5.toJson(writer, customScalarAdapters, value.articleAttachmentFragment)
  }
}
