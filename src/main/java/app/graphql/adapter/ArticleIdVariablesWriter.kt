/*
 * Writes the single articleId variable of an ArticleUpdatedTimeWatcherQuery: the name goes to
 * writer.p0 first, then the value goes through n4.b_2.a.
 */
package app.graphql.adapter

import app.graphql3.ArticleUpdatedTimeWatcherQuery

object ArticleIdVariablesWriter {
    fun writeVariables(
            writer: r4.h_2,
            value: ArticleUpdatedTimeWatcherQuery,
            customScalarAdapters: n4.a0_2,
            withDefaultValues: Boolean,
    ) {
        writer.p0("articleId")
        n4.b_2.a.b(writer, customScalarAdapters, value.articleId)
    }
}
