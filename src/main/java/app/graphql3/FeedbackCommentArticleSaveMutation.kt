/*
 * Defines the FeedbackCommentArticleSave mutation, which sends a comment id and a
 * FeedbackCommentReason and reads back one Boolean. Variable writing goes to
 * ReportCommentInputAdapter, and response parsing goes to the adapter from
 * FeedbackCommentArticleSaveDataAdapter.
 */
package app.graphql3

import app.graphql.adapter.FeedbackCommentArticleSaveDataAdapter
import app.graphql.adapter.ReportCommentInputAdapter
import app.graphql2.FeedbackCommentArticleSaveMutation as FeedbackCommentArticleSaveMutationSelections
import app.schema.Columns
import app.schema.FeedbackCommentReason
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

data class FeedbackCommentArticleSaveMutation(
  val commentId: String,
  val reason: FeedbackCommentReason
) : n4.r0_2<FeedbackCommentArticleSaveMutation.Data> {
  override fun b(): String = OPERATION_ID

  override fun c(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * ReportCommentInputAdapter serializes both commentId and reason into the $commentId and $reason
   * variables, with withDefaults forwarded unchanged.
   */
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) = ReportCommentInputAdapter.write(writer, this, customScalarAdapters, withDefaults)

  override fun a(): a_2<Data> = adapter

  override fun e(): r_2 = rootField

  data class Data(
    val feedbackCommentArticleSave: Boolean
  ) : n4.r0_2.a_2

  companion object {
    val OPERATION_NAME: String = "FeedbackCommentArticleSave"

    val OPERATION_ID: String = "aae87354412e9ba9880253d087af3eaad8dc06af637132068c9b095347b6ab91"

    /**
     * commentId is sent as the comment argument of feedback_comment_article_save, and the response
     * holds only that field's Boolean.
     */
    val QUERY_DOCUMENT: String = """mutation FeedbackCommentArticleSave(${'$'}commentId: ID!, ${'$'}reason: FeedbackCommentReason!) { feedback_comment_article_save(comment: ${'$'}commentId, reason: ${'$'}reason) }"""

    private val adapter: a_2<Data> = FeedbackCommentArticleSaveDataAdapter.d()

    /**
     * Root field named data on the mutation type, with selections taken from the imported
     * FeedbackCommentArticleSaveMutationSelections object.
     */
    private val rootField: r_2 = r_2.a_2("data",
        Columns.mutationType).e(FeedbackCommentArticleSaveMutationSelections.INSTANCE.selections).c()
  }
}
