/*
 * Converts a JSON object with one required "article" field into NotificationArticleCommentFragment
 * and back. The nested article is handed to TypenameWrapperAdapter, wrapped by obj with the same
 * flag, in both directions.
 */
package app.feed12

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj

object ArticleAdapter6: Resolver<NotificationArticleCommentFragment> {
    private val RESPONSE_NAMES = listOf("article")
    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NotificationArticleCommentFragment {
        var article: NotificationArticleCommentFragment.Article? = null

        // Fields are taken in whatever order they arrive. The loop ends at the first selectName
        // result other than 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> article = obj(TypenameWrapperAdapter, true).resolve(reader, customScalarAdapters)
                else ->break
            }
        }

        // If no article value was read, reader.fail is called with the field name and no fragment
        // is built.
        val checkArticle = article ?: reader.fail("article")
        return NotificationArticleCommentFragment(checkArticle)
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationArticleCommentFragment
    ) {
        writer.name("article")
        obj(TypenameWrapperAdapter, true).accept(writer, customScalarAdapters, value.article)
    }
}
