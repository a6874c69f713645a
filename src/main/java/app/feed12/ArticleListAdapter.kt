/*
 * Builds an InvestSecurityFeedFragment from a reader in a and writes one in b. The method a fills
 * __typename and articles in a loop, then calls reader.m() and passes the same reader to
 * InvestSecurityAdapter22 for investSecurityFragment. The method b follows the same order and ends
 * with that adapter on the same writer.
 */
package app.feed12

object ArticleListAdapter : n4.a_2<app.feed12.InvestSecurityFeedFragment> {
    /**
     * The positions in this list match the when branches in a: index 0 sets __typename and index 1
     * sets articles.
     */
    private val FIELD_NAMES : List<String> = listOf("__typename", "articles")

    override fun a(reader : r4.f_2, customScalarAdapters : n4.a0_2) : app.feed12.InvestSecurityFeedFragment {
        var __typename : String? = null

        var articles : app.feed12.InvestSecurityFeedFragment.Articles? = null

        while(true) {
            when(reader.a1(FIELD_NAMES)) {
            0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)

            1 -> articles = n4.b_2.d(RangeCountAdapter, false).a(reader, customScalarAdapters)

            else -> break
            }
        }
        // the fragment fields are read again from the same object
        reader.m()
        val investSecurityFragment = InvestSecurityAdapter22.a(reader, customScalarAdapters)
        // If the loop never set a field, its name goes to n4.f_2.a instead of leaving the field
        // null.
        return app.feed12.InvestSecurityFeedFragment(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            articles = articles ?: n4.f_2.a(reader, "articles"),
            investSecurityFragment = investSecurityFragment
        )
    }

    override fun b(writer : r4.h_2, customScalarAdapters : n4.a0_2, value: app.feed12.InvestSecurityFeedFragment) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("articles")
        n4.b_2.d(RangeCountAdapter, false).b(writer, customScalarAdapters, value.articles)
        InvestSecurityAdapter22.b(writer, customScalarAdapters, value.investSecurityFragment)
    }

}
