/*
 * Maps a JSON object with one "action" field to a BookmarkArticlesQuery.ArticleBookmark and back,
 * leaving the action value itself to ActionAdapter2 in both directions. resolve reads matching
 * keys until selectName returns an index outside the list, then builds the result, and accept just
 * forwards to writeValue.
 */
package app.graphql.adapter

import app.adapter2.ActionAdapter2
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarkArticlesQuery
import app.schema.BookmarkAction
import r4.JsonReader
import r4.JsonWriter

object ActionAdapter4 : Resolver<BookmarkArticlesQuery.ArticleBookmark> {
    private val RESPONSE_NAMES = listOf("action")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkArticlesQuery.ArticleBookmark {
        var action: BookmarkAction? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> action = ActionAdapter2.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing action goes to CoroutineFailures.fail with its JSON name instead of the object
        // being built with null.
        return BookmarkArticlesQuery.ArticleBookmark(
            action = action ?: CoroutineFailures.fail(reader, "action"),
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkArticlesQuery.ArticleBookmark) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkArticlesQuery.ArticleBookmark) {
        writer.name("action")
        ActionAdapter2.toJson(writer, customScalarAdapters, value.action())

    }
}
