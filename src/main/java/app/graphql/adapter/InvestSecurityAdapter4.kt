/*
 * Handles the InvestFollowSecuritySave payload of InvestFollowSecuritySaveMutation. Its only
 * field, invest_security, is delegated to TypenameNodeAdapter10 wrapped by b_2.c with the flag
 * true. The b override forwards to write. The a override forwards to a private builder that loops
 * over fields until reader.a1 yields anything but 0, then returns the payload.
 */
package app.graphql.adapter

import app.graphql3.InvestFollowSecuritySaveMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

/**
 * @see [InvestFollowSecuritySaveMutation.InvestFollowSecuritySave]
 */
internal object InvestSecurityAdapter4 : a_2<InvestFollowSecuritySaveMutation.InvestFollowSecuritySave> {
    private val RESPONSE_NAMES = listOf(
        "invest_security"
    )

    override fun b(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: InvestFollowSecuritySaveMutation.InvestFollowSecuritySave,
    ) = write(writer, customScalarAdapters, value)

    override fun a(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): InvestFollowSecuritySaveMutation.InvestFollowSecuritySave
            = buildInvestFollowSecuritySaveMutationInvestFollowSecuritySave(reader, customScalarAdapters)

    fun write(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: InvestFollowSecuritySaveMutation.InvestFollowSecuritySave,
    ) {
        writer.p0("invest_security")
        // The same b_2.c(TypenameNodeAdapter10, true) wrapping appears in both write and the
        // builder, so the two directions stay symmetric. Change them together.
        b_2.c(TypenameNodeAdapter10, true).b(writer, customScalarAdapters,
            value.investSecurity)
    }

    private fun buildInvestFollowSecuritySaveMutationInvestFollowSecuritySave(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): InvestFollowSecuritySaveMutation.InvestFollowSecuritySave {
        var investSecurity: InvestFollowSecuritySaveMutation.InvestSecurity? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> investSecurity = b_2.c(TypenameNodeAdapter10, true).a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // investSecurity is never null in the result. If the key was absent, the value comes from
        // n4.f_2.a called with "invest_security".
        return InvestFollowSecuritySaveMutation.InvestFollowSecuritySave(
            investSecurity = investSecurity ?: n4.f_2.a(reader, "invest_security")
        )
    }
}
