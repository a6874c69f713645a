/*
 * Writes the three variables of TopicShortWithIntroductionWatcherQuery on every call, with no
 * optional checks: topicId through n4.b_2.a, then the small and medium profile photo sizes through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.TopicShortWithIntroductionWatcherQuery

object TopicFeedVariablesWriter {

    fun write(writer: r4.h_2, value: TopicShortWithIntroductionWatcherQuery, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        writer.p0("topicId")
        n4.b_2.a.b(writer, customScalarAdapters, value.topicId)
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
