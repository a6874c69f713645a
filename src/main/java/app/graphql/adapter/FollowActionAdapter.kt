/*
 * Maps FollowPageSaveMutation.FollowPageSaveFollow to and from JSON with three required fields.
 * The follower and followee objects go through TypenameWithFragmentAdapter3 and
 * TypenameSizeAdapter via Adapters.obj, and the action enum goes through ActionEnumAdapter.
 * resolve collects the fields in whatever order they arrive and then checks all three, while
 * accept writes follower, followee, action.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FollowPageSaveMutation
import app.schema.FollowAction
import app.adapter2.ActionEnumAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [FollowPageSaveMutation.FollowPageSaveFollow]
 */
object FollowActionAdapter : Resolver<FollowPageSaveMutation.FollowPageSaveFollow> {

    /**
     * Index order here must match the when branches: 0 follower, 1 followee, 2 action.
     */
    private val FIELD_NAMES: List<String> = listOf(
        "follower",
        "followee",
        "action",
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowPageSaveMutation.FollowPageSaveFollow {
        var follower: FollowPageSaveMutation.Follower? = null
        var followee: FollowPageSaveMutation.Followee? = null
        var action: FollowAction? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> follower = Adapters.obj(TypenameWithFragmentAdapter3, true).resolve(reader, customScalarAdapters)
                1 -> followee = Adapters.obj(TypenameSizeAdapter, true).resolve(reader, customScalarAdapters)
                2 -> action = ActionEnumAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run in argument order, so with none of the fields present missingField is
        // first called for "follower".
        return FollowPageSaveMutation.FollowPageSaveFollow(
            follower = follower ?: CoroutineFailures.missingField(reader, "follower"),
            followee = followee ?: CoroutineFailures.missingField(reader, "followee"),
            action = action ?: CoroutineFailures.missingField(reader, "action")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowPageSaveMutation.FollowPageSaveFollow) {
        writer.name("follower")
        Adapters.obj(TypenameWithFragmentAdapter3, true).accept(writer, customScalarAdapters, value.follower)
        writer.name("followee")
        Adapters.obj(TypenameSizeAdapter, true).accept(writer, customScalarAdapters, value.followee)
        writer.name("action")
        // Reading uses ActionEnumAdapter.resolve while writing uses its encode method; both must
        // agree on the enum's JSON form for a round trip to give back the same action.
        app.adapter2.ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
    }
}
