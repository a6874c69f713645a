/*
 * Reads and writes PersonalizationUserQuery.Rank_article_categories, whose single field "range" is
 * an object passed to BeforeDataAdapter20 through the same n4.b_2.c wrapper when reading and when
 * writing.
 */
package app.graphql.adapter

import app.graphql3.PersonalizationUserQuery.Range
import app.graphql3.PersonalizationUserQuery.Rank_article_categories

object RangeAdapter30 : n4.a_2<Rank_article_categories> {
    private val responseNames = listOf("range")
    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): Rank_article_categories {
        var range: Range? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                0 -> range = n4.b_2.c(BeforeDataAdapter20).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // When "range" never matched index 0, the Range given to the constructor comes from
        // n4.f_2.a with the reader and "range", rather than being left null.
        return Rank_article_categories(range = range ?: n4.f_2.a(reader, "range"))
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Rank_article_categories
    ) {
        writeRange(writer, customScalarAdapters, value)
    }

    fun writeRange(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Rank_article_categories
    ) {
        writer.p0("range")
        n4.b_2.c(BeforeDataAdapter20).b(writer, customScalarAdapters, value.range)
    }
}
