/*
 * Converts TopicSaveProfileMutation.Topic_save_profile, which pairs a __typename with a
 * TopicFragment. The a method first scans the object for __typename, calls reader.m(), and then
 * lets StatusItemAdapter2.resolve read the fragment. The b method writes __typename itself and
 * leaves the fragment fields to StatusItemAdapter2.accept.
 */
package app.graphql.adapter

import app.feed12.StatusItemAdapter2
import app.feed12.TopicFragment
import app.graphql2.TopicSaveProfileMutation

internal object TypenameNestedAdapter2 : n4.a_2<TopicSaveProfileMutation.Topic_save_profile> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): TopicSaveProfileMutation.Topic_save_profile {
    var typename: String? = null
    var topicFragment: TopicFragment? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object again
    reader.m()
    topicFragment = StatusItemAdapter2.resolve(reader, customScalarAdapters)

    // This typename check runs after the fragment read, so resolve is called even when __typename
    // was absent.
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    return TopicSaveProfileMutation.Topic_save_profile(typename, topicFragment)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: TopicSaveProfileMutation.Topic_save_profile) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)

    StatusItemAdapter2.accept(writer, customScalarAdapters, value.topicFragment)
  }
}
