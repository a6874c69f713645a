/*
 * Reads and writes InvestSecurityBySlugQuery.InvestSecurityNode, which joins a __typename string
 * with two fragments. Reading loops for __typename, then calls reader.m() before each of the two
 * fragment reads: InvestSecurityAdapter5 first, then StatDataAdapter. Writing emits __typename and
 * then both fragments in that same order into the one object.
 */
package app.graphql.adapter

import app.feed12.InvestSecurityAdapter5
import app.feed12.StatDataAdapter
import app.graphql3.InvestSecurityBySlugQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object TypenameWithTwoRefsAdapter : a_2<InvestSecurityBySlugQuery.InvestSecurityNode> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: a0_2): InvestSecurityBySlugQuery.InvestSecurityNode {
        var typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // each fragment is read from the start of the same object
        reader.m()
        val investSecurityDetailFragment = InvestSecurityAdapter5.a(reader, customScalarAdapters)
        // This second call matters. Without it, StatDataAdapter would get the reader in whatever
        // state InvestSecurityAdapter5 left it.
        reader.m()
        val investSecurityMonthStatFragment = StatDataAdapter.a(reader, customScalarAdapters)
        // Only typename has a fallback. Both fragment values are taken exactly as their adapters
        // returned them.
        return InvestSecurityBySlugQuery.InvestSecurityNode(
            typename = typename ?: n4.f_2.a(reader, "__typename"),
            investSecurityDetailFragment = investSecurityDetailFragment,
            investSecurityMonthStatFragment = investSecurityMonthStatFragment
        )
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: InvestSecurityBySlugQuery.InvestSecurityNode) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)
        // Neither fragment gets a name from writer.p0, so their fields sit beside __typename in
        // the same object.
        InvestSecurityAdapter5.b(writer, customScalarAdapters, value.investSecurityDetailFragment)
        StatDataAdapter.b(writer, customScalarAdapters, value.investSecurityMonthStatFragment)
    }
}
