/*
 * Describes the FeedbackReviewLocationSave mutation, which sends a review id and a reason to
 * feedback_review_location_save. ReviewInputAdapter writes both values as the operation variables.
 * The companion supplies the document text and the response adapter built from
 * FeedbackReviewLocationSaveAdapter. It also supplies the root field, which is keyed to the
 * mutation type rather than the query type used by the other operations here.
 */
package app.graphql3

import app.graphql.adapter.FeedbackReviewLocationSaveAdapter
import app.graphql.adapter.ReviewInputAdapter
import app.schema.Columns
import app.schema.FeedbackReviewLocationReason

data class FeedbackReviewLocationSaveMutation(
	val reviewId: String,
	val reason: FeedbackReviewLocationReason
) : n4.r0_2<FeedbackReviewLocationSaveMutation.Data> {
	// operation id
	override fun b(): String =
		"b6624195789b4cdb4b2210bb02132199e1c5003a15a6b13e4e7eb6cc75a80af5"

	override fun name(): String =
		"FeedbackReviewLocationSave"

	// operation document
	override fun c(): String =
		document

	// response adapter
	override fun a(): n4.a_2<Data> =
		adapter

	// writes the operation variables
	public override fun d(
		writer: r4.h_2,
		customScalarAdapters: n4.a0_2,
		withDefaults: Boolean
	) {
		ReviewInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
	}

	// root field of the response
	override fun e(): n4.r_2 =
		rootField

	/**
	 * The mutation field has no selection set, so the whole response is this single Boolean.
	 */
	data class Data(
		val feedbackReviewLocationSave: Boolean
	) : n4.r0_2.a_2

	companion object {
		val document: String
			get() = "mutation FeedbackReviewLocationSave(${'$'}reviewId: ID!, ${'$'}reason: FeedbackReviewLocationReason!) { feedback_review_location_save(review: ${'$'}reviewId, reason: ${'$'}reason) }"

		private val adapter: n4.a_2<Data> = n4.b_2.d(FeedbackReviewLocationSaveAdapter)

		private val rootField: n4.r_2 = n4.r_2.a_2("data", Columns.accessors.mutationType).e(app.graphql2.FeedbackReviewLocationSaveMutation.INSTANCE.selections).c()
	}
}
