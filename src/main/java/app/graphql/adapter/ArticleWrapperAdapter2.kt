/*
 * Parses the bookmark payload of BookmarkArticleSaveMutation. Its only field is a required article
 * object, which TypenameFragmentAdapterB reads and writes through obj. write emits the same key
 * that resolve expects, so its output can be read back.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.graphql3.BookmarkArticleSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleWrapperAdapter2 : Resolver<BookmarkArticleSaveMutation.BookmarkPayload> {
    private val RESPONSE_NAMES = listOf("article")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkArticleSaveMutation.BookmarkPayload {
        var article: BookmarkArticleSaveMutation.Article? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the article key appears twice, the later value overwrites the earlier one,
                // because the var is simply reassigned.
                0 -> article = obj(TypenameFragmentAdapterB, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the article key never appears, article stays null and fail receives the JSON key name
        // instead of a payload being built without an article.
        return BookmarkArticleSaveMutation.BookmarkPayload(
            article = article ?: fail(reader, "article")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkArticleSaveMutation.BookmarkPayload) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkArticleSaveMutation.BookmarkPayload) {
        writer.name("article")
        obj(TypenameFragmentAdapterB, true).write(writer, customScalarAdapters, value.article)
    }
}
