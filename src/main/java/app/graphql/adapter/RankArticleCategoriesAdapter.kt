/*
 * Reads and writes PersonalizationUserQuery.Personalization_user. Its single field,
 * rank_article_categories, is handled by RangeAdapter30 in both directions.
 */
package app.graphql.adapter

import app.graphql3.PersonalizationUserQuery

object RankArticleCategoriesAdapter : n4.a_2<PersonalizationUserQuery.Personalization_user> {
    private val RESPONSE_NAMES: List<String> = listOf("rank_article_categories")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): PersonalizationUserQuery.Personalization_user {
        var rankArticleCategories: PersonalizationUserQuery.Rank_article_categories? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // The result is cast to the non-null Rank_article_categories type, and a1 results
                // other than 0 end the loop.
                0 -> rankArticleCategories = n4.b_2.c(RangeAdapter30).a(reader, customScalarAdapters) as PersonalizationUserQuery.Rank_article_categories
                else -> break
            }
        }

        // When rank_article_categories was never seen, n4.f_2.a receives the key name before the
        // object is constructed.
        if (rankArticleCategories == null) {
            n4.f_2.a(reader, "rank_article_categories")
        }
        return PersonalizationUserQuery.Personalization_user(
            rank_article_categories = rankArticleCategories
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: PersonalizationUserQuery.Personalization_user
    ) {
        // Writing emits the one key and delegates its value to the same n4.b_2.c wrapping of
        // RangeAdapter30 used for reading.
        writer.p0("rank_article_categories")
        n4.b_2.c(RangeAdapter30).b(writer, customScalarAdapters, value.rank_article_categories)
    }
}
