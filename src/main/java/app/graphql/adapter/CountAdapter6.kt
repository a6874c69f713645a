/*
 * Reads and writes the one-field LannoVelArticleQuery.Sad, whose count is an Int handled by
 * n4.b_2.b.
 */
package app.graphql.adapter

import app.graphql3.LannoVelArticleQuery

object CountAdapter6: n4.a_2<LannoVelArticleQuery.Sad> {
    
    private val RESPONSE_NAMES = listOf("count")
    
    override fun a(
        reader: r4.f_2, 
        customScalarAdapters: n4.a0_2
        ): LannoVelArticleQuery.Sad {
        var count: Int? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Runs only after the loop breaks, so a missing count is passed with its name to n4.f_2.a
        // before Sad is built.
        if (count == null) n4.f_2.a(reader, "count")
        return LannoVelArticleQuery.Sad(count)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LannoVelArticleQuery.Sad) {
        writer.p0("count")
        n4.b_2.b.b(writer, customScalarAdapters, value.count)
    }
}
