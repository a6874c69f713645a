/*
 * Builds FollowTopicSaveMutation.Follower from __typename plus a following-summary fragment.
 * resolve reads __typename, rewinds the reader so FollowingsAdapter parses the same object, and
 * then checks __typename. write emits __typename followed by the fragment's fields, with no
 * separate key for the fragment.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.FollowingsAdapter
import app.graphql3.FollowTopicSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameFragmentAdapter21 : Resolver<FollowTopicSaveMutation.Follower> {
  private val FIELD_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowTopicSaveMutation.Follower {
    var typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding returns to the start of the current object, because the name loop above has
    // already passed over the fragment's fields.
    reader.rewind()
    val userFollowingSummary = FollowingsAdapter.resolve(reader, customScalarAdapters)

    // The fragment is parsed even when __typename turns out to be absent, because this check comes
    // afterwards.
    if (typename == null) fail(reader, "__typename")

    return FollowTopicSaveMutation.Follower(
      __typename = typename,
      userFollowingSummaryFragment = userFollowingSummary
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowTopicSaveMutation.Follower) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowTopicSaveMutation.Follower) {
    writer.name("__typename")
    StringAdapter.write(writer, customScalarAdapters, value.__typename)
    FollowingsAdapter.toJson(writer, customScalarAdapters, value.userFollowingSummaryFragment)
  }
}
