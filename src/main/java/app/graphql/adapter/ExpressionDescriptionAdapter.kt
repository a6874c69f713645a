/*
 * Reads and writes a topic regex entry from the config query: two required strings, expression and
 * description, both handled by n4.b_2.a.
 */
package app.graphql.adapter

import app.graphql3.ConfigQuery

object ExpressionDescriptionAdapter : n4.a_2<ConfigQuery.TopicRegex> {
    private val RESPONSE_NAMES = listOf("expression", "description")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ConfigQuery.TopicRegex {
        var expression: String? = null
        var description: String? = null
        while (true) {
            // Index 0 fills expression and index 1 fills description, following the order of
            // RESPONSE_NAMES. The loop accepts the two in either order.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> expression = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> description = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each field falls back to n4.f_2.a on its own, so a missing description is passed to
        // n4.f_2.a under its own name even when expression was read.
        return ConfigQuery.TopicRegex(
                expression = expression ?: n4.f_2.a(reader, "expression"),
                description = description ?: n4.f_2.a(reader, "description")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ConfigQuery.TopicRegex) {
        writer.p0("expression")
        n4.b_2.a.b(writer, customScalarAdapters, value.expression)
        writer.p0("description")
        n4.b_2.a.b(writer, customScalarAdapters, value.description)
    }
}
