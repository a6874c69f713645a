/*
 * Converts ArticleEngagementWatcherQuery.AllStat to and from JSON. Its single click field is a
 * nested object that ShareFieldAdapter reads and writes, each time wrapped in Adapters.obj.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleEngagementWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ClickAdapter : Resolver<ArticleEngagementWatcherQuery.AllStat> {
  private val RESPONSE_NAMES = listOf("click")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleEngagementWatcherQuery.AllStat {
    var click: ArticleEngagementWatcherQuery.Click? = null
    // The loop runs until selectName returns anything other than 0. If the click key appears
    // twice, the second value overwrites the first, so the last one wins.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            click = Adapters.obj(ShareFieldAdapter).resolve(reader, customScalarAdapters)
          }

        else -> break
      }
    }
    // If no click key was read, click is still null, and CoroutineFailures.fail receives the field
    // name instead of a model being built with null.
    return ArticleEngagementWatcherQuery.AllStat(
            click = click ?: CoroutineFailures.fail(reader, "click")
    )
  }

  /**
   * Only the click name and its value are emitted; the surrounding braces are left to the caller.
   */
  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticleEngagementWatcherQuery.AllStat
  ) {
    writer.name("click")
    Adapters.obj(ShareFieldAdapter).accept(writer, customScalarAdapters, value.click)
  }
}
