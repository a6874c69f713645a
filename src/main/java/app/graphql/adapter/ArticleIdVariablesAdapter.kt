/*
 * Writes the variables of an ArticleTopicsQuery into a writer, in the order articleId, before,
 * limit.
 */
package app.graphql.adapter

import app.graphql3.ArticleTopicsQuery

object ArticleIdVariablesAdapter {
    fun write(writer: r4.h_2, value: ArticleTopicsQuery, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
        writer.p0("articleId")
        n4.b_2.a.b(writer, customScalarAdapters, value.articleId)
        // before and limit are each written, key and value, only when they are n4.y0_2.c_2
        // instances; otherwise the key is left out.
        if (value.before is n4.y0_2.c_2<*>) {
            writer.p0("before")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.before)
        }
        if (value.limit is n4.y0_2.c_2<*>) {
            writer.p0("limit")
            n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limit)
        }
    }
}
