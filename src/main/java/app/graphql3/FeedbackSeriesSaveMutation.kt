package app.graphql3

import app.graphql.adapter.FeedbackSaveAdapter
import app.graphql.adapter.SeriesReasonWriter
import app.schema.FeedbackSeriesReason
import app.schema.MutationType
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

@Suppress(
    "UNCHECKED_CAST",
    "EXPERIMENTAL_API_USAGE",
    "EXPERIMENTAL_UNSIGNED_LITERALS",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "PropertyName",
    "RemoveRedundantQualifierName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveEmptyParenthesesFromLambdaCall",
    "PropertyName",
    "unused",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "ObjectPropertyName",
    "ClassName",
    "SpellCheckingInspection"
)
/**
 * Both variables are non-null here and are declared non-null (ID!, FeedbackSeriesReason!) in the
 * document, so neither can be left out.
 */
class FeedbackSeriesSaveMutation(
    val seriesId: kotlin.String,
    val reason: FeedbackSeriesReason
) : r0_2<FeedbackSeriesSaveMutation.Data> {
    // Adapter that reads the response data
    override fun a(): a_2<Data> = dataAdapter

    // Operation id
    override fun b(): String = OPERATION_ID

    /**
     * The GraphQL document represented by this operation
     */
    override fun c(): String = OperationDocument.getDocument()

    // Writes the operation variables
    override fun d(writer: h_2, customScalarAdapters: a0_2,
            withDefaultValues: Boolean) {
        SeriesReasonWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field of the response
    override fun e(): r_2 = rootField

    override fun toString(): String = "FeedbackSeriesSaveMutation(seriesId=$seriesId, reason=$reason)"

    /**
     * Two operations are equal only when seriesId and reason both match. hashCode uses the same
     * two fields, so equal operations hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FeedbackSeriesSaveMutation) return false
      if (seriesId != other.seriesId) return false
      if (reason != other.reason) return false
      return true
    }

    override fun hashCode(): Int {
      // If seriesId hashes to 5 and reason to 2, the result is 5 * 31 + 2 = 157. Int overflow
      // wraps without error.
      var hashCode = seriesId.hashCode()
      hashCode = hashCode * 31 + reason.hashCode()
      return hashCode
    }

    override fun name(): String = OPERATION_NAME


    /**
     * The mutation field is a single Boolean, so there are no nested types to read.
     */
    data class Data(
        val feedback_series_save: Boolean
    ) : r0_2.a_2

    companion object OperationDocument {
        private val dataAdapter: a_2<Data> = FeedbackSaveAdapter.d()

        private val rootField: r_2 = r_2.a_2("data", MutationType.type)
            .e(app.graphql2.FeedbackSeriesSaveMutation.INSTANCE.selections)
            .c()

        const val OPERATION_ID: String = "12d154a076df2f00d7f7a17df4b72156325fe4de1d1031e8dad444daa7764153"

        /**
         * Must match the operation name written in getDocument.
         */
        const val OPERATION_NAME: String = "FeedbackSeriesSave"

        /**
         * ${'$'} yields a literal dollar sign, so $seriesId stays a GraphQL variable instead of
         * becoming a Kotlin string template.
         */
        fun getDocument(): String = "" +
                "mutation FeedbackSeriesSave(${'$'}seriesId: ID!, ${'$'}reason: FeedbackSeriesReason!) { feedback_series_save(series: ${'$'}seriesId, reason: ${'$'}reason) }"
    }
}
