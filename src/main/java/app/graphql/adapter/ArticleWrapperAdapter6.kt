/*
 * Converts the data root of ArticleMultiColumnWatcherQuery to and from JSON, holding one optional
 * article. resolve reads keys through RESPONSE_NAMES until selectName returns anything but 0,
 * passing the article object to TypedObjectAdapter4 wrapped as nullable. write, reached through
 * accept, emits the same key through that same wrapped adapter, so both directions share one
 * nested shape.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.ArticleMultiColumnWatcherQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleWrapperAdapter6 : Resolver<ArticleMultiColumnWatcherQuery.Data> {
  /**
   * Index 0 of this list is the only branch in resolve, so it must stay "article".
   */
  private val RESPONSE_NAMES = AbstractQueueBase.single("article")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleMultiColumnWatcherQuery.Data) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleMultiColumnWatcherQuery.Data {
    var _article: ArticleMultiColumnWatcherQuery.Article? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null or an absent key leaves _article null, which Data accepts because article is
        // optional.
        0 -> _article = nullable(obj(TypedObjectAdapter4, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return ArticleMultiColumnWatcherQuery.Data(
        article = _article
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleMultiColumnWatcherQuery.Data) {
    writer.name("article")
    nullable(obj(TypedObjectAdapter4, true)).accept(writer, customScalarAdapters, value.article)
  }
}
