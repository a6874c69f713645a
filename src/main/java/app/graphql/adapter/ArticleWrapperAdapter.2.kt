package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarkArticlePreviewWatcherQuery
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object ArticleWrapperAdapter : Resolver<BookmarkArticlePreviewWatcherQuery.Data> {
  private val RESPONSE_NAMES = AbstractQueueBase.of("article")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BookmarkArticlePreviewWatcherQuery.Data) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * article has no required check. Both a missing key and a JSON null give Data with article =
   * null.
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BookmarkArticlePreviewWatcherQuery.Data {
    var article: BookmarkArticlePreviewWatcherQuery.Article? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The same nullable/obj chain with the second argument true is used in write, so both
        // directions agree.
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
    // The key must stay "article" to match RESPONSE_NAMES.
    writer.name("article")
    Adapters.nullable(Adapters.obj(BookmarkAdapter,
        true)).accept(writer, customScalarAdapters, value.article)

  }
}
