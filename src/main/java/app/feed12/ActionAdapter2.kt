/*
 * Converts the JSON object holding a follow action into UserOnAccountFragment.Follow and back,
 * with ActionEnumAdapter handling the enum value in both directions. Reading requires the action
 * field, and writing emits only that one name/value pair.
 */
package app.feed12

import app.adapter2.ActionEnumAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FollowAction

object ActionAdapter2 : Resolver<UserOnAccountFragment.Follow> {

    private val RESPONSE_NAMES = listOf<String>(
        "action"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOnAccountFragment.Follow {
        var action: FollowAction? = null

        while (true) {
            // Index 0 means the next name is "action"; any other result ends the loop. If "action"
            // appears twice, the last value read wins.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> action = ActionEnumAdapter.resolve(reader, customScalarAdapters)!!
                else -> break
            }
        }

        // A null here means no "action" field was seen. If fail returns normally, the !! below
        // still throws.
        if (action == null) {
            CoroutineFailures.fail(reader, "action")
        }

        return UserOnAccountFragment.Follow(action!!)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOnAccountFragment.Follow) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOnAccountFragment.Follow) {
        writer.name("action")
        ActionEnumAdapter.encode(writer, customScalarAdapters, value.action)
    }
}
