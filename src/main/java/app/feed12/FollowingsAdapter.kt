/*
 * Reads a JSON object into a UserFollowingSummaryFragment and writes one back. resolve matches
 * each field name by its position in keys, passes the three nested objects to CountAdapter15,
 * CountAdapter10 and CountDataAdapter wrapped by Adapters.nullable, and then requires all four
 * values. accept writes the same four names in the same order through the same adapters, so
 * reading and writing stay in step.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserFollowingSummaryFragment.PageFollowings
import app.feed12.UserFollowingSummaryFragment.TopicFollowings
import app.feed12.UserFollowingSummaryFragment.UserFollowings
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FollowingsAdapter : Resolver<UserFollowingSummaryFragment> {
  /**
   * Order matters here: the when branches in resolve use each name's index in this list, so 0 is
   * id and 3 is topic_followings.
   */
  private val keys: List<String> = listOf("id", "user_followings", "page_followings",
      "topic_followings")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFollowingSummaryFragment {
    var id: String? = null
    var userFollowings: UserFollowings? = null
    var pageFollowings: PageFollowings? = null
    var topicFollowings: TopicFollowings? = null
    // Keeps reading until selectName returns an index outside 0..3. If a name appears twice, the
    // later value overwrites the earlier one.
    while (true) {
      when (reader.selectName(keys)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> userFollowings = Adapters.nullable(Adapters.obj(CountAdapter15)).resolve(reader,
            customScalarAdapters)
        2 -> pageFollowings = Adapters.nullable(Adapters.obj(CountAdapter10)).resolve(reader, customScalarAdapters)
        3 -> topicFollowings = Adapters.nullable(Adapters.obj(CountDataAdapter)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Any field still null at this point, whether it was never read or was read as null, goes to
    // CoroutineFailures.fail with its JSON name.
    return UserFollowingSummaryFragment(
      id = id ?: CoroutineFailures.fail(reader, "id"),
      userFollowings = userFollowings ?: CoroutineFailures.fail(reader, "user_followings"),
      pageFollowings = pageFollowings ?: CoroutineFailures.fail(reader, "page_followings"),
      topicFollowings = topicFollowings ?: CoroutineFailures.fail(reader, "topic_followings"),
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFollowingSummaryFragment,
  ) {
    // No object start or end is written here, so the caller must open and close the object.
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("user_followings")
    Adapters.nullable(Adapters.obj(CountAdapter15)).accept(writer, customScalarAdapters,
        value.userFollowings)
    writer.name("page_followings")
    Adapters.nullable(Adapters.obj(CountAdapter10)).accept(writer, customScalarAdapters,
        value.pageFollowings)
    writer.name("topic_followings")
    Adapters.nullable(Adapters.obj(CountDataAdapter)).accept(writer, customScalarAdapters,
        value.topicFollowings)
  }
}
