/*
 * Maps an object of six boolean permission flags to UserFragment.Auth and back. resolve fills one
 * nullable variable per key, reports each absent flag through CoroutineFailures.fail under its
 * JSON key, and then builds the value. accept writes the six keys in the same fixed order as
 * FIELD_NAMES.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PermissionsAdapter5 : Resolver<UserFragment.Auth> {
    /**
     * Each key's index here is its branch number in resolve: can_follow is 0 and
     * can_location_create is 5. Inserting a key shifts every later branch.
     */
    private val FIELD_NAMES: List<String> = listOf(
        "can_follow", "can_edit", "can_analyze", "can_inbox_read", "can_topic", "can_location_create"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFragment.Auth {
        var canFollow: Boolean? = null
        var canEdit: Boolean? = null
        var canAnalyze: Boolean? = null
        var canInboxRead: Boolean? = null
        var canTopic: Boolean? = null
        var canLocationCreate: Boolean? = null
        // Keys may arrive in any order. For {"can_edit":false,"can_follow":true}, the first
        // selectName returns 1 and the second returns 0, so canEdit is false and canFollow is
        // true.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> canFollow = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                1 -> canEdit = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                2 -> canAnalyze = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                3 -> canInboxRead = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                4 -> canTopic = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                5 -> canLocationCreate = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // All six flags are required, and a false value counts as present. The checks run in
        // FIELD_NAMES order, so with can_follow and can_topic both absent, can_follow is reported
        // first.
        if (canFollow == null) {
            CoroutineFailures.fail(reader, "can_follow")
        }
        if (canEdit == null) {
            CoroutineFailures.fail(reader, "can_edit")
        }
        if (canAnalyze == null) {
            CoroutineFailures.fail(reader, "can_analyze")
        }
        if (canInboxRead == null) {
            CoroutineFailures.fail(reader, "can_inbox_read")
        }
        if (canTopic == null) {
            CoroutineFailures.fail(reader, "can_topic")
        }
        if (canLocationCreate == null) {
            CoroutineFailures.fail(reader, "can_location_create")
        }
        return UserFragment.Auth(canFollow, canEdit, canAnalyze, canInboxRead, canTopic, canLocationCreate)
    }

    /**
     * JSON keys are snake_case while the properties are camelCase, so renaming a flag means
     * changing both this method and resolve together.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFragment.Auth) {
        writer.name("can_follow")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canFollow)
        writer.name("can_edit")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canEdit)
        writer.name("can_analyze")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canAnalyze)
        writer.name("can_inbox_read")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canInboxRead)
        writer.name("can_topic")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canTopic)
        writer.name("can_location_create")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canLocationCreate)
    }
}
