/*
 * Reads and writes FollowTopicSaveMutation.Topic with five fields, each with its own delegate. One
 * loop over reader.a1 fills whichever fields appear, in any order. The object is then built with
 * n4.f_2.a fallbacks for id and followers only. Writing emits all five names in the order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql3.FollowTopicSaveMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b
import app.coroutine.context.c
import r4.f_2
import r4.h_2

/**
 * Adapter for FollowTopicSaveMutation.Topic with five fields; id and followers are required on
 * read, the other three may be null.
 */
object UserProfileAdapter2 : a_2<FollowTopicSaveMutation.Topic> {
    /**
     * Each index maps to one branch below. For example, reader.a1 returning 3 assigns pin through
     * ActionAdapter10. Inserting a name shifts every later index.
     */
    private val RESPONSE_NAMES = listOf("id", "follow", "followers", "pin", "auth")

    override fun a(reader: f_2, customScalarAdapters: a0_2): FollowTopicSaveMutation.Topic {
        var id: String? = null
        var follow: FollowTopicSaveMutation.Follow? = null
        var followers: FollowTopicSaveMutation.Followers? = null
        var pin: FollowTopicSaveMutation.Pin? = null
        var auth: FollowTopicSaveMutation.Auth? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> follow = ActionAdapter8.c().b().a(reader, customScalarAdapters)
                // followers uses CountAdapter17.c() without the extra .b() that follow, pin and
                // auth use.
                2 -> followers = CountAdapter17.c().a(reader, customScalarAdapters)
                3 -> pin = ActionAdapter10.c().b().a(reader, customScalarAdapters)
                4 -> auth = CanPinAdapter.c().b().a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the keys for follow, pin and auth never appear, those fields stay null. A missing id
        // or followers is replaced by the n4.f_2.a result.
        return FollowTopicSaveMutation.Topic(
            id = id ?: n4.f_2.a(reader, "id"),
            follow = follow,
            followers = followers ?: n4.f_2.a(reader, "followers"),
            pin = pin,
            auth = auth
        )
    }

    /**
     * Each writer.p0 name must match the delegate that follows it. The order here mirrors
     * RESPONSE_NAMES, and null follow, pin or auth are still written.
     */
    override fun b(writer: h_2, customScalarAdapters: a0_2, value: FollowTopicSaveMutation.Topic) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("follow")
        ActionAdapter8.c().b().b(writer, customScalarAdapters, value.follow)
        writer.p0("followers")
        CountAdapter17.c().b(writer, customScalarAdapters, value.followers)
        writer.p0("pin")
        ActionAdapter10.c().b().b(writer, customScalarAdapters, value.pin)
        writer.p0("auth")
        CanPinAdapter.c().b().b(writer, customScalarAdapters, value.auth)
    }
}
