/*
 * Writes the variables of the article engagement watcher query as JSON fields: articleId always,
 * asUser and asPage only when they are set.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.present
import app.graphql3.ArticleEngagementWatcherQuery

object ArticleVariablesAdapter3 {
    fun write(
        writer: JsonWriter,
        value: ArticleEngagementWatcherQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("articleId")
        StringAdapter.toJson(writer, customScalarAdapters, value.articleId)

        // An Optional.Absent value leaves the key out entirely, while Present(null) writes an
        // explicit null. For example, asUser = Present(null) with asPage = Absent writes "asUser":
        // null and no asPage key.
        if (value.asUser is Optional.Present<*>) {
            writer.name("asUser")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is Optional.Present<*>) {
            writer.name("asPage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.asPage)
        }
    }
}
