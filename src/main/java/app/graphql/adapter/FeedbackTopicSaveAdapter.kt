/*
 * Carries the single feedback_topic_save flag of FeedbackTopicMutation.Data. The a method collects
 * it from the reader by index and wraps it in Data. The b method writes it back under the same
 * name through the same n4.b_2.f adapter.
 */
package app.graphql.adapter

import app.graphql3.FeedbackTopicMutation

internal object FeedbackTopicSaveAdapter : n4.a_2<FeedbackTopicMutation.Data> {
  private val RESPONSE_NAMES = listOf("feedback_topic_save")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedbackTopicMutation.Data {
    var feedbackTopicSave: Boolean? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> feedbackTopicSave = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Reached when the loop ended before reader.a1 ever returned index 0.
    if (feedbackTopicSave == null) {
      n4.f_2.a(reader, "feedback_topic_save")
    }

    return FeedbackTopicMutation.Data(feedbackTopicSave)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedbackTopicMutation.Data) {
    writer.p0("feedback_topic_save")
    n4.b_2.f.b(writer, customScalarAdapters, value.feedbackTopicSave)
  }
}
