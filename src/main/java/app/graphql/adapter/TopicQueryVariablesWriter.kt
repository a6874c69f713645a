package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.UserTopicFollowingsWithPinTopicsQuery

/**
 * Writes UserTopicFollowingsWithPinTopicsQuery's variables. Each of userId, beforeId,
 * limitJoinedTopics and limitPinTopics is emitted only when its value is an n4.y0_2.c_2, so any of
 * them can be left out entirely. loadPinnedTopics and the two profile photo sizes are always
 * written.
 */
internal object TopicQueryVariablesWriter {
  fun write(writer: r4.h_2, value: UserTopicFollowingsWithPinTopicsQuery, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    if (value.userId is n4.y0_2.c_2<*>) {
      writer.p0("userId")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.userId)
    }
    if (value.beforeId is n4.y0_2.c_2<*>) {
      writer.p0("beforeId")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
    }

    // Written unconditionally between the optional ids and the optional limits, using the same
    // n4.b_2.f adapter as FeedbackTopicSaveAdapter's flag.
    writer.p0("loadPinnedTopics")
    n4.b_2.f.b(writer, customScalarAdapters, value.loadPinnedTopics)

    if (value.limitJoinedTopics is n4.y0_2.c_2<*>) {
      writer.p0("limitJoinedTopics")
      n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limitJoinedTopics)
    }
    if (value.limitPinTopics is n4.y0_2.c_2<*>) {
      writer.p0("limitPinTopics")
      n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limitPinTopics)
    }

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

  }
}
