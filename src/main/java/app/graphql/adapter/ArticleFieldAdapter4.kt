/*
 * Reads and writes the OnSysNotificationArticle part of NotificationsQuery, whose single article
 * field is handed to TypedUnionAdapter through Adapters.obj. resolve loops over the keys until
 * selectName returns anything other than 0, then builds the result. write emits the article key
 * through the same wrapper, so both directions match.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.NotificationsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ArticleFieldAdapter4 : Resolver<NotificationsQuery.OnSysNotificationArticle> {

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsQuery.OnSysNotificationArticle {
        var article: NotificationsQuery.Article? = null
        while (true) {
            when (reader.selectName(ARTICLE_KEYS)) {
                0 -> article = Adapters.obj(TypedUnionAdapter, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no article key was met, the value is still null and CoroutineFailures.missingField
        // receives the reader and the name article.
        return NotificationsQuery.OnSysNotificationArticle(
            article = article ?: CoroutineFailures.missingField(reader, "article")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.OnSysNotificationArticle) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.OnSysNotificationArticle) {
        writer.name("article")
        Adapters.obj(TypedUnionAdapter, true).write(writer, customScalarAdapters, value.article)
    }

    private val ARTICLE_KEYS = AbstractQueueBase.keys("article")

}
