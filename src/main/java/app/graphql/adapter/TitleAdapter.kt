package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleTeaser
import app.json.JsonReader
import app.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * ArticleTeaser has a single optional key, "title".
 */
object TitleAdapter : Resolver<ArticleTeaser> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOfOne("title")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleTeaser,
  ) = write(writer, customScalarAdapters, value as ArticleTeaser)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleTeaser {
    var title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = Adapters.OptionalStringAdapter.resolve(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // There is no failure path, so a missing or null "title" leaves title null and the object is
    // still built. A repeated key keeps the last value.
    return ArticleTeaser(title)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleTeaser) {
    writer.name("title")
    Adapters.OptionalStringAdapter.accept(writer, customScalarAdapters, value.title)
  }
}
