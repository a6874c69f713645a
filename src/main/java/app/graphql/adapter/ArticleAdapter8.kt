/*
 * Converts the article part of a SysNotificationsQuery result between JSON and
 * OnSysNotificationArticle. resolve reads the single "article" key, and accept writes it back
 * through the same nonNull SysNotificationArticleAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SysNotificationsQuery
import r4.JsonReader
import r4.JsonWriter

internal object ArticleAdapter8 : Resolver<SysNotificationsQuery.OnSysNotificationArticle> {
  private val RESPONSE_NAMES = listOf("article")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SysNotificationsQuery.OnSysNotificationArticle {
    var article: SysNotificationsQuery.Article? = null
    while (true) {
      // selectName answers with the key's position in RESPONSE_NAMES, so 0 means "article", and
      // any other answer ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> article = Adapters.nonNull(SysNotificationArticleAdapter, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object without "article" leaves the local null, and that null goes to
    // CoroutineFailures.missingType.
    return SysNotificationsQuery.OnSysNotificationArticle(
        article = article ?: CoroutineFailures.missingType(reader, "article")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SysNotificationsQuery.OnSysNotificationArticle) {
    writer.name("article")
    Adapters.nonNull(SysNotificationArticleAdapter, true).accept(writer, customScalarAdapters, value.article)
  }
}
