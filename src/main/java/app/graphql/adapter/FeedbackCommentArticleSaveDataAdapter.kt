/*
 * Converts FeedbackCommentArticleSaveMutation.Data to and from its one response field,
 * feedback_comment_article_save. Method a reads a Boolean from r4.f_2, and b writes that Boolean
 * back to r4.h_2 under the same name.
 */
package app.graphql.adapter

import app.graphql3.FeedbackCommentArticleSaveMutation

/**
 * An adapter for the [FeedbackCommentArticleSaveMutation.Data] object.
 */
object FeedbackCommentArticleSaveDataAdapter : n4.a_2<FeedbackCommentArticleSaveMutation.Data> {
  private val RESPONSE_NAMES = listOf("feedback_comment_article_save")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedbackCommentArticleSaveMutation.Data {
    var _feedbackCommentArticleSave: Boolean? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        0 -> _feedbackCommentArticleSave = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // If a1 never returned 0, the local is still null, so n4.f_2.a is called with the reader and
    // the field name instead.
    return FeedbackCommentArticleSaveMutation.Data(
        feedbackCommentArticleSave = _feedbackCommentArticleSave ?: n4.f_2.a(reader,"feedback_comment_article_save")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedbackCommentArticleSaveMutation.Data) {
    writer.p0("feedback_comment_article_save")
    n4.b_2.f.b(writer, customScalarAdapters, value.feedbackCommentArticleSave)
  }
}
