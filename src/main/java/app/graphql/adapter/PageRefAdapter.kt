/*
 * Converts InvestSecurityPageArticlesQuery.Invest_security, made of an id string and an optional
 * page. The page is handled by ArticlesConnectionAdapter wrapped in b_2.c with true and then
 * b_2.b. write emits id then page. The private builder collects both in a loop and constructs the
 * object once an unhandled index comes back.
 */
package app.graphql.adapter

import app.graphql3.InvestSecurityPageArticlesQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

/**
 * @see [InvestSecurityPageArticlesQuery.Invest_security]
 */
internal object PageRefAdapter : a_2<InvestSecurityPageArticlesQuery.Invest_security> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "page"
    )

    override fun b(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: InvestSecurityPageArticlesQuery.Invest_security,
    ) = write(writer, customScalarAdapters, value)

    override fun a(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): InvestSecurityPageArticlesQuery.Invest_security
            = buildInvestSecurityPageArticlesQueryInvestSecurity(reader, customScalarAdapters)

    fun write(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: InvestSecurityPageArticlesQuery.Invest_security,
    ) {
        writer.p0("id")
        b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("page")
        // page uses b_2.b around the inner adapter on both sides. This matches its nullable
        // declaration, unlike id, which is written directly.
        b_2.b(b_2.c(ArticlesConnectionAdapter,
            true)).b(writer, customScalarAdapters, value.page)
    }

    private fun buildInvestSecurityPageArticlesQueryInvestSecurity(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): InvestSecurityPageArticlesQuery.Invest_security {
        var id: String? = null
        var page: InvestSecurityPageArticlesQuery.Page? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = b_2.a.a(reader, customScalarAdapters)
                1 -> page = b_2.b(b_2.c(ArticlesConnectionAdapter,
                    true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // id gets a fallback from n4.f_2.a when absent, but page has none. A response with only id
        // yields an Invest_security whose page is null.
        return InvestSecurityPageArticlesQuery.Invest_security(
            id = id ?: n4.f_2.a(reader, "id"),
            page = page
        )
    }
}
