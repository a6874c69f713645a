/*
 * Converts a creator value to and from JSON as a typename plus an account fragment. resolve reads
 * __typename, rewinds, and parses the same object with ArticleAttachmentAdapter; the typename is
 * checked only after that parse. writeValue emits the typename key and lets
 * ArticleAttachmentAdapter.toJson add its fields to the same object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter12 : Resolver<ReactionCommentArticleFragment.Creator> {
    private val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReactionCommentArticleFragment.Creator {
      var typename : String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, ArticleAttachmentAdapter would start after the fields that the
      // typename loop consumed.
      reader.rewind()
      val _accountFragment = ArticleAttachmentAdapter.resolve(reader, customScalarAdapters)

      if (typename == null) {
        fail(reader,"__typename")
      }

      return ReactionCommentArticleFragment.Creator(typename, _accountFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionCommentArticleFragment.Creator) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionCommentArticleFragment.Creator) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        ArticleAttachmentAdapter.toJson(writer, customScalarAdapters, value.accountFragment)
    }
}
