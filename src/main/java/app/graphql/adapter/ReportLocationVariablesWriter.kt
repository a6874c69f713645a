/*
 * Writes the FeedbackLocationMutation inputs: locationId as a string, then reason through
 * FormatValueAdapter.toJson.
 */
package app.graphql.adapter

import app.adapter2.FormatValueAdapter
import app.graphql3.FeedbackLocationMutation
import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import r4.h_2

/**
 * @see [FeedbackLocationMutation]
 */
internal object ReportLocationVariablesWriter {
    fun write(
        writer: h_2,
        value: FeedbackLocationMutation,
        customScalarAdapters: a0_2,
        emitDefaults: Boolean,
    ) {
        // Both keys are written unconditionally and in this order; emitDefaults does not affect
        // the output.
        writer.p0("locationId")
        b_2.a.b(writer, customScalarAdapters, value.locationId)

        writer.p0("reason")
        FormatValueAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
}
