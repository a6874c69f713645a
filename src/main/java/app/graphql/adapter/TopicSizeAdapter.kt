/*
 * Writes TopicAuthorFragmentWatcherQuery's variables: topicId through n4.b_2.a, then
 * sizeProfilePhotoS through KeyScalarAdapter, each after writer.p0 with its name. The withDefaults
 * flag is not read.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.TopicAuthorFragmentWatcherQuery

internal object TopicSizeAdapter {
  fun write(writer: r4.h_2, value: TopicAuthorFragmentWatcherQuery, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    writer.p0("topicId")
    n4.b_2.a.b(writer, customScalarAdapters, value.topicId)

    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

  }
}
