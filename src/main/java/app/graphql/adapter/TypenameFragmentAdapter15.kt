/*
 * Reads and writes FeedArticleEngagedQuery.Data2 as a __typename string together with an article
 * category rank fragment handled by PercentageCategoryAdapter. The read takes __typename in a loop
 * over RESPONSE_NAMES, rewinds, and hands the whole object to PercentageCategoryAdapter.a. The
 * write emits __typename and then calls PercentageCategoryAdapter.toJson.
 */
package app.graphql.adapter

import app.feed12.PercentageCategoryAdapter
import app.graphql3.FeedArticleEngagedQuery

object TypenameFragmentAdapter15 : n4.a_2<FeedArticleEngagedQuery.Data2> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedArticleEngagedQuery.Data2 {
        var typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.m()
        // The fragment read happens whether or not __typename was found. A missing __typename is
        // only dealt with afterwards, by the n4.f_2.a call in the constructor.
        val castArticleCategoryRankFragment = PercentageCategoryAdapter.a(reader, customScalarAdapters)
        return FeedArticleEngagedQuery.Data2(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            articleCategoryRankFragment = castArticleCategoryRankFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedArticleEngagedQuery.Data2) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedArticleEngagedQuery.Data2) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        PercentageCategoryAdapter.toJson(writer, customScalarAdapters, value.articleCategoryRankFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
