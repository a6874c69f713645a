/*
 * Converts the Hide part of a user-on-account fragment between JSON and
 * UserOnAccountFragment.Hide, which holds one required action field. resolve reads that field
 * through CodeScalarAdapter, and accept writes it back with the same adapter, so the two
 * directions stay symmetric.
 */
package app.feed12

import app.adapter2.CodeScalarAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.HideAction

object ActionAdapter5 : Resolver<UserOnAccountFragment.Hide> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOnAccountFragment.Hide {
        var action: HideAction? = null
        // Reads while selectName matches "action" (index 0); a repeated key overwrites the earlier
        // value, and any other result ends the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            action = CodeScalarAdapter.resolve(reader, customScalarAdapters)
        }
        if (action == null) {
            CoroutineFailures.fail(reader, "action")
        }
        return UserOnAccountFragment.Hide(action)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOnAccountFragment.Hide) {
        writeFields(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES = listOf("action")

    fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserOnAccountFragment.Hide) {
        writer.name("action")
        CodeScalarAdapter.accept(writer, customScalarAdapters, value.action)
    }
}
