/*
 * Reads and writes the single article_categories field of CategoriesQuery.Data. In both directions
 * the nested value goes through RangeAdapter44 wrapped by n4.b_2.d(..., false, 1, null), so
 * reading and writing use the same adapter chain.
 */
package app.graphql.adapter

import app.graphql3.CategoriesQuery.Article_categories
import app.graphql3.CategoriesQuery.Data

internal object ArticleCategoriesAdapter : n4.a_2<Data> {
    private val RESPONSE_NAMES = listOf(
        "article_categories"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): Data {
        var articleCategories: Article_categories? = null
        // The body runs only while reader.a1 returns 0, the index of "article_categories" in the
        // one-entry list, and a repeated field overwrites the earlier value.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            articleCategories = n4.b_2.d(RangeAdapter44, false, 1, null).a(reader, customScalarAdapters)
        }
        // When articleCategories is still null after the loop, the value comes from
        // n4.f_2.a(reader, "article_categories").
        return Data(
            article_categories = articleCategories ?: n4.f_2.a(reader, "article_categories")
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Data
    ) {
        writer.p0("article_categories")
        n4.b_2.d(RangeAdapter44, false, 1, null).b(writer, customScalarAdapters, value.article_categories)
    }
}
