/*
 * Maps the top-level data of PageAccountWatcherQuery, which holds one page field, to and from
 * JSON. NotificationQuestionAnswerAdapter handles the body of page, wrapped in notNull and then
 * nullable in both directions, so reading and writing agree.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageAccountWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NotificationPaymentPayAdapter : Resolver<PageAccountWatcherQuery.Data> {
  private val RESPONSE_NAMES = listOf("page")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageAccountWatcherQuery.Data {
    var page: PageAccountWatcherQuery.Page? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The result is stored in a nullable Page, and no presence check follows the loop.
        0 -> page = Adapters.nullable(Adapters.notNull(NotificationQuestionAnswerAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing page key leaves the field null instead of causing a failure.
    return PageAccountWatcherQuery.Data(
      page = page
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAccountWatcherQuery.Data) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAccountWatcherQuery.Data) {
    writer.name("page")
    // This is the same nullable-over-notNull chain as in resolve.
    Adapters.nullable(Adapters.notNull(NotificationQuestionAnswerAdapter, true)).accept(writer, customScalarAdapters, value.page)
  }
}
