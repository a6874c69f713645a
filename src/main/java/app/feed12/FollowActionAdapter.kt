/*
 * Reads and writes UserFragment.Follow as an object with three required fields. follower and
 * followee go through Adapters.obj around their own adapters, and action goes through
 * ActionEnumAdapter.
 */
package app.feed12

import app.adapter2.ActionEnumAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FollowAction

object FollowActionAdapter : Resolver<UserFragment.Follow> {
  private val RESPONSE_NAMES = listOf(
      "follower",
      "followee",
      "action"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFragment.Follow {
    var follower: UserFragment.Follower? = null
    var followee: UserFragment.Followee? = null
    var action: FollowAction? = null
    // Fields may arrive in any order. A repeated key overwrites the earlier value, and any result
    // outside 0..2 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> follower = Adapters.obj(ObjectIdAdapter).resolve(reader, customScalarAdapters)
        1 -> followee = Adapters.obj(IdOnlyAdapter5).resolve(reader, customScalarAdapters)
        2 -> action = ActionEnumAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the input holds only follower and action, followee stays null and CoroutineFailures.fail
    // receives the reader and "followee".
    return UserFragment.Follow(
        follower = follower ?: CoroutineFailures.fail(reader, "follower"),
        followee = followee ?: CoroutineFailures.fail(reader, "followee"),
        action = action ?: CoroutineFailures.fail(reader, "action")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFragment.Follow
  ) {
    // Fields are always written as follower, followee, action, whatever order they were read in.
    // No beginObject is called here, so the caller opens the object.
    writer.name("follower")
    Adapters.obj(ObjectIdAdapter).accept(writer, customScalarAdapters, value.follower)

    writer.name("followee")
    Adapters.obj(IdOnlyAdapter5).accept(writer, customScalarAdapters, value.followee)

    writer.name("action")
    ActionEnumAdapter.accept(writer, customScalarAdapters, value.action)
  }
}
