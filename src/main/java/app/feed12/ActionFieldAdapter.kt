/*
 * Converts TopicAuthorFragment.Follow, an object with one action value, between JSON and Kotlin.
 * fromJson passes the value under the "action" key to ActionEnumAdapter.resolve, and toJson writes
 * it back through ActionEnumAdapter.encode, so both directions share one enum mapping. Neither
 * method calls beginObject or endObject, so the reader or writer must already be inside the
 * object.
 */
package app.feed12

import app.adapter2.ActionEnumAdapter
import app.schema.FollowAction
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ActionFieldAdapter : Adapter<TopicAuthorFragment.Follow> {
    private val RESPONSE_NAMES: List<String> =
        listOf("action")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TopicAuthorFragment.Follow {
        var action: FollowAction? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> action = ActionEnumAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws when no "action" key was read, so the constructor only ever receives
        // a non-null action.
        if (action == null) missingField(reader, "action")
        return TopicAuthorFragment.Follow(
            action = action
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TopicAuthorFragment.Follow
    ) {
        writer.name("action")
        ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
    }
}
