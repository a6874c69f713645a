/*
 * Maps ArticleEngagementWatcherQuery.Click, which holds one nullable integer under the key share.
 * resolve requires nothing, so a missing key gives share null. write always emits share through
 * Adapters.NullableIntAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleEngagementWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ShareFieldAdapter : Resolver<ArticleEngagementWatcherQuery.Click> {
  val RESPONSE_NAMES = listOf("share")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleEngagementWatcherQuery.Click {
    var share : Int? = null

    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        // A missing share key and "share": null both leave share null. The difference is lost once
        // Click is built.
        0 -> share = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // With no required field there is no CoroutineFailures check. An empty object resolves to
    // Click(share = null).
    return ArticleEngagementWatcherQuery.Click(
      share = share
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleEngagementWatcherQuery.Click) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleEngagementWatcherQuery.Click
  ) {
    writer.name("share")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.share)
  }
}
