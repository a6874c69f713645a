/*
 * Reads and writes FeedbackArticleMutation.FeedbackArticleData, whose one Boolean field is keyed
 * feedback_article_save. Reading calls reader.a1 with the one-name list and hands index 0 to
 * n4.b_2.f. Writing passes the same name to writer.p0 and then the value to n4.b_2.f.
 */
package app.graphql.adapter

import app.graphql3.FeedbackArticleMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object FeedbackArticleSaveAdapter : a_2<FeedbackArticleMutation.FeedbackArticleData> {
    private val RESPONSE_NAMES = listOf("feedback_article_save")

    override fun a(reader: f_2, customScalarAdapters: a0_2): FeedbackArticleMutation.FeedbackArticleData {
        var feedbackArticleSave: Boolean? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> feedbackArticleSave = n4.b_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If reader.a1 never returned 0, the field comes from n4.f_2.a with the field name rather
        // than staying null.
        return FeedbackArticleMutation.FeedbackArticleData(
            feedbackArticleSave = feedbackArticleSave ?: n4.f_2.a(reader, "feedback_article_save")
        )
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: FeedbackArticleMutation.FeedbackArticleData) {
        writer.p0("feedback_article_save")
        n4.b_2.f.b(writer, customScalarAdapters, value.feedbackArticleSave)
    }
}
