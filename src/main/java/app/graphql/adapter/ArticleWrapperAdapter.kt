/*
 * Converts between JSON response objects and two generated data holders that each carry one
 * nullable article field. ArticleWrapperAdapter reads and writes Target through
 * TypenameAndMetaAdapter3, and BookmarkArticlePreviewWatcherDataAdapter does the same for
 * BookmarkArticlePreviewWatcherQuery.Data through BookmarkAdapter. In both, resolve expects a
 * reader already inside the object, and writeValue or write emits only name and value pairs, so
 * the caller must open and close the object. Neither has a required field, so no path calls fail.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.DiamondTransferSaveMutation.Article
import app.graphql3.DiamondTransferSaveMutation.Target
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.Adapters
import app.graphql3.BookmarkArticlePreviewWatcherQuery
import app.util.AbstractQueueBase

object ArticleWrapperAdapter : Resolver<Target> {
  private val RESPONSE_NAMES: List<String> = listOf("article")

  /**
   * Any selectName result other than 0 ends the loop, so article stays null when the key never
   * appears; {} gives Target(article = null).
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Target {
    var article: Article? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> article = nullable(obj(TypenameAndMetaAdapter3, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return Target(
        article = article
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Target) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Target) {
    writer.name("article")
    nullable(obj(TypenameAndMetaAdapter3, true)).writeValue(writer, customScalarAdapters, value.article)
  }
}

object BookmarkArticlePreviewWatcherDataAdapter : Resolver<BookmarkArticlePreviewWatcherQuery.Data> {
  private val RESPONSE_NAMES = AbstractQueueBase.of("article")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BookmarkArticlePreviewWatcherQuery.Data) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * This uses the same loop as ArticleWrapperAdapter.resolve, matched against the list built by
   * AbstractQueueBase.of; a repeated article key overwrites the earlier value.
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BookmarkArticlePreviewWatcherQuery.Data {
    var article: BookmarkArticlePreviewWatcherQuery.Article? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> article = Adapters.nullable(Adapters.obj(BookmarkAdapter,
            true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }


    return BookmarkArticlePreviewWatcherQuery.Data(
        article = article
    )

  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BookmarkArticlePreviewWatcherQuery.Data) {
    writer.name("article")
    Adapters.nullable(Adapters.obj(BookmarkAdapter,
        true)).accept(writer, customScalarAdapters, value.article)

  }
}
