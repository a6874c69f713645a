/*
 * Maps the "topic_create" mutation result to and from TopicCreateMutation.Data. The nested object
 * is handled by TypenameWrapperAdapter9, wrapped through Adapters.obj with the true flag on both
 * paths.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.TopicCreateMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// 创建话题
object TopicCreateAdapter : Resolver<TopicCreateMutation.Data> {
    private val RESPONSE_NAMES = listOf("topic_create")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicCreateMutation.Data {
        var topicCreate: TopicCreateMutation.TopicCreate? = null
        // read the fields...
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The last "topic_create" key wins if it repeats, and any other selectName result
                // ends the loop.
                0 -> topicCreate = Adapters.obj(TypenameWrapperAdapter9, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null here means the key never appeared; missingField then receives the JSON key name.
        return TopicCreateMutation.Data(
                topic_create = topicCreate ?: CoroutineFailures.missingField(reader, "topic_create")
        )
    }

    /**
     * Writes one name/value pair and relies on the caller to open and close the object.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicCreateMutation.Data) {
        // start json
        writer.name("topic_create")
        Adapters.obj(TypenameWrapperAdapter9, true).accept(writer, customScalarAdapters, value.topic_create)
    }

}
