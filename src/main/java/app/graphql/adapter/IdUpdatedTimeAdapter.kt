/*
 * Converts a JSON object with "id" and "updated_time" to an ArticleUpdatedTimeWatcherQuery.Article
 * and back. The id is a plain string. The timestamp is a Calendar handled, in both directions, by
 * whichever adapter customScalarAdapters supplies for DateType.type, so how the date is parsed and
 * formatted is decided outside this object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleUpdatedTimeWatcherQuery
import app.schema.DateType
import java.util.Calendar
import r4.JsonReader
import r4.JsonWriter

object IdUpdatedTimeAdapter : Resolver<ArticleUpdatedTimeWatcherQuery.Article> {
    private val RESPONSE_NAMES = listOf("id", "updated_time")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleUpdatedTimeWatcherQuery.Article {
        var id: String? = null
        var updatedTime: Calendar? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // The Calendar adapter is looked up on every read from the customScalarAdapters
                // passed in, so a different registry can change how dates are parsed.
                1 -> updatedTime = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required, and id is checked before updated_time; a missing one goes to
        // CoroutineFailures.fail with its JSON name.
        return ArticleUpdatedTimeWatcherQuery.Article(
            id = id ?: CoroutineFailures.fail(reader, "id"),
            updated_time = updatedTime ?: CoroutineFailures.fail(reader, "updated_time"),
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleUpdatedTimeWatcherQuery.Article) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleUpdatedTimeWatcherQuery.Article) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

        writer.name("updated_time")
        customScalarAdapters.adapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.updated_time)

    }
}
