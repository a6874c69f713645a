/*
 * Turns the hide_user_save mutation's JSON response into HideUserSaveMutation.Data and back.
 * resolve reads the one "hide_user_save" field through the TypenameWithFeedAdapter-based resolver
 * and requires it; write emits the same key with the same resolver, and accept forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.HideUserSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HideUserSaveAdapter: Resolver<HideUserSaveMutation.Data> {
    private val FIELD_NAMES = listOf("hide_user_save")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HideUserSaveMutation.Data) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HideUserSaveMutation.Data {
        var _hideUserSave: HideUserSaveMutation.HideUserSave? = null
        // Any selectName result other than 0 leaves the loop, which is how reading of this object
        // ends.
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _hideUserSave = Adapters.typed(app.graphql.adapter.TypenameWithFeedAdapter, true).resolve(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // A response lacking "hide_user_save" goes to CoroutineFailures.fail with that key rather
        // than to a Data with a null field.
        return HideUserSaveMutation.Data(
            _hideUserSave ?: CoroutineFailures.fail(reader, "hide_user_save")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HideUserSaveMutation.Data) {
        writer.name("hide_user_save")
        // Uses the same typed(TypenameWithFeedAdapter, true) call as resolve; changing one side
        // alone makes reading and writing disagree.
        Adapters.typed(app.graphql.adapter.TypenameWithFeedAdapter, true).accept(writer, customScalarAdapters, value.hide_user_save)
    }
}
