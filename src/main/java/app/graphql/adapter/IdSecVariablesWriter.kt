/*
 * Writes the variables of AudioPlayMutation: id through n4.b_2.a and then sec through n4.b_2.b,
 * each after its name is passed to writer.p0.
 */
package app.graphql.adapter

import app.graphql3.AudioPlayMutation

object IdSecVariablesWriter {
    fun writeVariables(
            writer: r4.h_2,
            value: AudioPlayMutation,
            customScalarAdapters: n4.a0_2,
            withDefaultValues: Boolean,
    ) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("sec")
        n4.b_2.b.b(writer, customScalarAdapters, value.sec)
    }
}
