/*
 * Reads and writes FollowTopicSaveMutation.Data, whose single "follow_topic_save" field goes
 * through TopicFollowerActionAdapter inside a nullable wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FollowTopicSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FollowTopicSaveAdapter : Resolver<FollowTopicSaveMutation.Data> {
    private val RESPONSE_NAMES = listOf("follow_topic_save")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowTopicSaveMutation.Data {
        var followTopicSave: FollowTopicSaveMutation.Follow_topic_save? = null
        loop@ while (true) {
            // No missingField check follows this loop. If the key never appears, followTopicSave
            // stays null and Data is built with null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    followTopicSave = Adapters.nullable(Adapters.obj(TopicFollowerActionAdapter)).resolve(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }
        return FollowTopicSaveMutation.Data(followTopicSave)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowTopicSaveMutation.Data) {
        writer.name("follow_topic_save")
        // The same nullable wrapper is used on write, so a null follow_topic_save is still passed
        // to it rather than skipped, and the key is always emitted.
        Adapters.nullable(Adapters.obj(TopicFollowerActionAdapter))
            .accept(writer, customScalarAdapters, value.follow_topic_save)
    }
}
