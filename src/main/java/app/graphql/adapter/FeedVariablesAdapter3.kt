/*
 * Writes the variables of InvestSecurityArticlesQuery to a writer, each under its own name. id,
 * limit, the five size keys and updateCurrentUserRemainingEnergy are always written. before,
 * sentiment, dateBefore, asUser and asPage are written only when their value is an n4.y0_2.c_2.
 * The order of the writes in writeVariables is the order in which the names come out.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.InvestSecurityArticleSentimentAdapter
import app.graphql3.InvestSecurityArticlesQuery

object InvestSecurityArticlesVariablesAdapter {
    fun writeVariables(
        writer: r4.h_2,
        variables: InvestSecurityArticlesQuery,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean
    ) = variables.run {
        // id goes through n4.b_2.a, the same adapter the response adapters here use for their id
        // fields.
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, this@run.id)

        // Optional variables are only written when present
        if (this@run.before is n4.y0_2.c_2<*>) {
            writer.p0("before")
            n4.b_2.e(n4.b_2.i).b(writer, customScalarAdapters, this@run.before)
        }
        writer.p0("limit")
        n4.b_2.b.b(writer, customScalarAdapters, this@run.limit)

        if (this@run.sentiment is n4.y0_2.c_2<*>) {
            writer.p0("sentiment")
            // sentiment goes through InvestSecurityArticleSentimentAdapter inside the wrapping. The other optional
            // variables share n4.b_2.i.
            n4.b_2.e(n4.b_2.b(InvestSecurityArticleSentimentAdapter)).b(writer, customScalarAdapters, this@run.sentiment)
        }
        if (this@run.dateBefore is n4.y0_2.c_2<*>) {
            writer.p0("dateBefore")
            n4.b_2.e(n4.b_2.i).b(writer, customScalarAdapters, this@run.dateBefore)
        }
        if (this@run.asUser is n4.y0_2.c_2<*>) {
            writer.p0("asUser")
            n4.b_2.e(n4.b_2.i).b(writer, customScalarAdapters, this@run.asUser)
        }
        if (this@run.asPage is n4.y0_2.c_2<*>) {
            writer.p0("asPage")
            n4.b_2.e(n4.b_2.i).b(writer, customScalarAdapters, this@run.asPage)
        }
        // The five size variables are written unconditionally, each through KeyScalarAdapter:
        // profile photo S, profile photo M, photo M, comment photo M, then post teaser M.
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.b(writer, customScalarAdapters, this@run.sizeProfilePhotoS)

        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.b(writer, customScalarAdapters, this@run.sizeProfilePhotoM)

        writer.p0("sizePhotoM")
        KeyScalarAdapter.b(writer, customScalarAdapters, this@run.sizePhotoM)

        writer.p0("sizeCommentPhotoM")
        KeyScalarAdapter.b(writer, customScalarAdapters, this@run.sizeCommentPhotoM)

        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.b(writer, customScalarAdapters, this@run.sizePostTeaserM)

        // updateCurrentUserRemainingEnergy comes last and goes through n4.b_2.f.
        writer.p0("updateCurrentUserRemainingEnergy")
        n4.b_2.f.b(writer, customScalarAdapters, this@run.updateCurrentUserRemainingEnergy)

    }
}
