/*
 * Describes a GraphQL mutation that sends feedback about a location with a reason, and holds its
 * Boolean result. It implements r0_2 rather than a1_2, yet supplies the same a() to e() methods.
 * The variables go out through ReportLocationVariablesWriter, and the adapter and root fields live
 * once in QueryDocument.
 */
package app.graphql3

import app.graphql.adapter.FeedbackLocationSaveAdapter
import app.graphql.adapter.ReportLocationVariablesWriter
import app.graphql2.FeedbackLocationSaveMutation
import app.schema.Columns
import app.schema.FeedbackLocationReason
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

/**
 * locationId and reason fill $locationId and $reason, which are both declared non-null in the
 * mutation text.
 */
class FeedbackLocationMutation(
    val locationId: String,
    val reason: FeedbackLocationReason
) : r0_2<FeedbackLocationMutation.Data> {
    // Adapter that parses the response data
    override fun a(): a_2<Data> = QueryDocument.adapter

    // Hash that identifies the operation
    override fun b(): String = "c85cb080d3812865976e07334eef6aa1b1753b198b3b08814e196424b34925bd"

    // GraphQL document of the operation
    override fun c(): String = QueryDocument.queryString()

    // Writes the operation variables
    override fun d(
        writer: h_2,
        customScalarAdapters: a0_2,
        withDefaults: Boolean
    ) {
        ReportLocationVariablesWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    // Root field of the response
    override fun e(): r_2 = QueryDocument.responseFields

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackLocationMutation) return false
        if (locationId != other.locationId) return false
        if (reason != other.reason) return false
        return true
    }

    /**
     * Equal mutations hash alike because hashCode folds in the same two fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = locationId.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun name(): String = "FeedbackLocation"

    override fun toString(): String =
        "FeedbackLocationMutation(locationId=$locationId, reason=$reason)"

    /**
     * feedback_location_save has no selection set in the document, so the whole response is one
     * Boolean.
     */
    class Data(
        val feedbackLocationSave: Boolean
    ) : r0_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (feedbackLocationSave != other.feedbackLocationSave) return false
            return true
        }

        /**
         * This follows the JVM Boolean hash, giving 1231 for true and 1237 for false.
         */
        override fun hashCode(): Int = feedbackLocationSave.hashCode()

        override fun toString(): String = "Data(feedback_location_save=$feedbackLocationSave)"
    }

    companion object QueryDocument {
        private val adapter: a_2<Data> = b_2.d(FeedbackLocationSaveAdapter, false)

        /**
         * Uses Columns.accessors.mutationType as the root type, because the operation is a
         * mutation rather than a query.
         */
        private val responseFields: r_2 = r_2.a_2("data", Columns.accessors.mutationType).e(
            FeedbackLocationSaveMutation.INSTANCE.selections
        ).c()

        /**
         * The ${'$'} pieces become literal dollar signs, and trimMargin leaves the whole mutation
         * on one line.
         */
        fun queryString(): String =
            """
    |mutation FeedbackLocation(${'$'}locationId: ID!, ${'$'}reason: FeedbackLocationReason!) { feedback_location_save(location: ${'$'}locationId, reason: ${'$'}reason) }
    """.trimMargin("|")

    }
}
