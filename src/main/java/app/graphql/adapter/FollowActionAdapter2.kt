/*
 * Maps the FollowUserSaveFollow result of FollowUserSaveMutation, which holds a follower, a
 * followee and a FollowAction. The follower and followee are nested objects handled by
 * TypedNodeAltAdapter and TypenameRefAdapter6 behind buffered object wrappers. The action goes
 * through ActionEnumAdapter's resolve on reading and its encode on writing. All three fields are
 * required when reading.
 */
package app.graphql.adapter

import app.adapter2.ActionEnumAdapter
import app.graphql3.FollowUserSaveMutation
import app.schema.FollowAction
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object FollowActionAdapter2: Adapter<FollowUserSaveMutation.FollowUserSaveFollow> {
  private val RESPONSE_NAMES = listOf("follower", "followee", "action")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowUserSaveMutation.FollowUserSaveFollow {
    var follower: FollowUserSaveMutation.Follower? = null
    var followee: FollowUserSaveMutation.Followee? = null
    var action: FollowAction? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) selects the buffered object wrapper, which reads the nested object into memory
        // first so that the wrapped adapter can rewind over it.
        0 -> { follower = TypedNodeAltAdapter.obj(true).fromJson(reader, customScalarAdapters) }
        1 -> { followee = TypenameRefAdapter6.obj(true).fromJson(reader, customScalarAdapters) }
        2 -> action = ActionEnumAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The checks run in list order, so when several fields are absent, the error names the first
    // one missing among follower, followee and action.
    if (follower == null) {
      missingField(reader, RESPONSE_NAMES[0])
    }

    if (followee == null) {
      missingField(reader, RESPONSE_NAMES[1])
    }

    if (action == null) {
      missingField(reader, RESPONSE_NAMES[2])
    }

    return FollowUserSaveMutation.FollowUserSaveFollow(
      follower = follower,
      followee = followee,
      action = action
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowUserSaveMutation.FollowUserSaveFollow) {
    writer.name("follower")
    TypedNodeAltAdapter.obj(true).toJson(writer, customScalarAdapters, value.follower)

    writer.name("followee")
    TypenameRefAdapter6.obj(true).toJson(writer, customScalarAdapters, value.followee)

    writer.name("action")
    ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
  }
}
