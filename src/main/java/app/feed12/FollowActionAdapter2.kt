/*
 * Converts a follow record into a JSON object of follower, followee and action, and back again.
 * Follower and followee go through the object adapters IdFieldAdapter and IdInputAdapter. Action
 * is written by ActionEnumAdapter.encode and read by ActionEnumAdapter.resolve.
 */
package app.feed12

import app.adapter2.ActionEnumAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PageFragment.Follow
import app.feed12.PageFragment.Followee
import app.feed12.PageFragment.Follower
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FollowAction

/**
 * Reads and writes a PageFragment.Follow as an object with three required fields: follower, followee and
 * action.
 */
object FollowActionAdapter2 : Resolver<PageFragment.Follow>
{
    /**
     * Index 0 is follower, 1 is followee and 2 is action, matching the when branches in resolve.
     */
    private val RESPONSE_NAMES = listOf("follower", "followee", "action")

    /**
     * Emits the three fields in list order into an object the caller has already opened.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFragment.Follow)
    {
        writer.name("follower")
        Adapters.obj<Follower>(IdFieldAdapter).accept(writer, customScalarAdapters, value.follower)
        writer.name("followee")
        Adapters.obj<Followee>(IdInputAdapter).accept(writer, customScalarAdapters, value.followee)
        writer.name("action")
        ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFragment.Follow)
    {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Collects the fields into nullable locals first because the keys can arrive in any order.
     * They are all validated together once the loop ends.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageFragment.Follow
    {
        var follower: Follower? = null
        var followee: Followee? = null
        var action: FollowAction? = null

        while (true)
        {
            // If a key is repeated, its last value is kept.
            when (reader.selectName(RESPONSE_NAMES))
            {
                0 -> follower = Adapters.obj<Follower>(IdFieldAdapter).resolve(reader, customScalarAdapters)
                1 -> followee = Adapters.obj<Followee>(IdInputAdapter).resolve(reader, customScalarAdapters)
                2 -> action = ActionEnumAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in the order follower, followee, action, so when several fields are
        // absent the missing follower is reported first.
        if (follower == null)
        {
            CoroutineFailures.fail(reader, "follower")
        }

        if (followee == null)
        {
            CoroutineFailures.fail(reader, "followee")
        }

        if (action == null)
        {
            CoroutineFailures.fail(reader, "action")
        }

        return PageFragment.Follow(follower, followee, action)
    }

} // object
