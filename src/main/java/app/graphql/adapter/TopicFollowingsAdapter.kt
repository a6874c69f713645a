/*
 * Converts UserTopicFollowingsWithPinTopicsQuery.User between JSON and the model: a required
 * string id and a required topic_followings object read by CountRangeAdapter4. resolve accepts the
 * keys in either order and stores each into a nullable slot, building User only after the loop
 * ends. writeTopicFollowings writes id then topic_followings.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.graphql3.UserTopicFollowingsWithPinTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TopicFollowingsAdapter : Resolver<UserTopicFollowingsWithPinTopicsQuery.User> {
    /**
     * In the when below, 0 selects id and 1 selects topic_followings.
     */
    private val fieldNames = AbstractQueueBase.names("id", "topic_followings")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserTopicFollowingsWithPinTopicsQuery.User) {
        writeTopicFollowings(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserTopicFollowingsWithPinTopicsQuery.User {
        var id: String? = null
        var topicFollowings: UserTopicFollowingsWithPinTopicsQuery.TopicFollowings? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
                1 -> topicFollowings = Adapters.wrap(CountRangeAdapter4).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are evaluated left to right, so when both fields are missing, reader.fail is
        // reached for id first.
        return UserTopicFollowingsWithPinTopicsQuery.User(
            id = id ?: reader.fail("id"),
            topic_followings = topicFollowings ?: reader.fail("topic_followings")
        )
    }

    /**
     * Output order is fixed at id then topic_followings, even though resolve accepts the keys in
     * any order.
     */
    fun writeTopicFollowings(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserTopicFollowingsWithPinTopicsQuery.User) {
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("topic_followings")
        Adapters.wrap(CountRangeAdapter4).accept(writer, customScalarAdapters, value.topic_followings)
    }
}
