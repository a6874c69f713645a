/*
 * Reads and writes InvestFollowSecurityAcknowledgeMutation.Data with its single nested field
 * invest_follow_security_acknowledge. The nested value goes through the adapter from
 * AcknowledgedUserAdapter.c().b() both ways. Unlike its sibling adapters, this one treats the
 * field as optional.
 */
package app.graphql.adapter

import app.graphql3.InvestFollowSecurityAcknowledgeMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b
import app.coroutine.context.c
import r4.f_2
import r4.h_2

object InvestFollowSecurityAcknowledgeAdapter : a_2<InvestFollowSecurityAcknowledgeMutation.Data> {
    private val RESPONSE_NAMES = listOf("invest_follow_security_acknowledge")

    override fun a(reader: f_2, customScalarAdapters: a0_2): InvestFollowSecurityAcknowledgeMutation.Data {
        var investFollowSecurityAcknowledge: InvestFollowSecurityAcknowledgeMutation.Invest_follow_security_acknowledge? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> investFollowSecurityAcknowledge = AcknowledgedUserAdapter.c().b().a(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no n4.f_2.a fallback here. If the key never appears,
        // invest_follow_security_acknowledge is built as null.
        return InvestFollowSecurityAcknowledgeMutation.Data(
            invest_follow_security_acknowledge = investFollowSecurityAcknowledge
        )
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: InvestFollowSecurityAcknowledgeMutation.Data) {
        writer.p0("invest_follow_security_acknowledge")
        // The name is written even when the value is null, and the null is handed to the same
        // delegate used for reading.
        AcknowledgedUserAdapter.c().b().b(writer, customScalarAdapters, value.invest_follow_security_acknowledge)
    }
}
