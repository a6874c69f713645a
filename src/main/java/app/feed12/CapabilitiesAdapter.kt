/*
 * Maps an object of eleven boolean permission flags to PageFragment.Auth and back. fromJson scans
 * the keys, routes each listed one by its index to BooleanAdapter, and then requires every flag to
 * be present. An object lacking any one flag therefore fails instead of defaulting it to false.
 * write emits all eleven flags in FIELD_NAMES order, and toJson only forwards to write. The reader
 * must already be inside the object, and the writer's caller must open and close it.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CapabilitiesAdapter : Adapter<PageFragment.Auth> {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * numbered to match. For example, "can_video" yields 4, which fills can_video. If names here
     * are reordered or inserted without renumbering those branches, values land in the wrong flag.
     */
    private val FIELD_NAMES = listOf(
        "can_manage",
        "can_edit",
        "can_delete",
        "can_follow",
        "can_video",
        "can_audio",
        "can_analyze",
        "can_boost",
        "can_create",
        "can_inbox_read",
        "can_inbox_send",
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: PageFragment.Auth) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader,
                          customScalarAdapters: CustomScalarAdapters): PageFragment.Auth {
        // BooleanAdapter yields a non-null Boolean, so a null left in any of these after the loop
        // can only mean that key never arrived.
        var can_manage: Boolean? = null
        var can_edit: Boolean? = null
        var can_delete: Boolean? = null
        var can_follow: Boolean? = null
        var can_video: Boolean? = null
        var can_audio: Boolean? = null
        var can_analyze: Boolean? = null
        var can_boost: Boolean? = null
        var can_create: Boolean? = null
        var can_inbox_read: Boolean? = null
        var can_inbox_send: Boolean? = null

        while (true) {
            // Any result outside 0 through 10 ends the loop. A repeated key is read again, and its
            // later value replaces the earlier one.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> can_manage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> can_edit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> can_delete = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> can_follow = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> can_video = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> can_audio = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> can_analyze = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> can_boost = BooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> can_create = BooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> can_inbox_read = BooleanAdapter.fromJson(reader, customScalarAdapters)
                10 -> can_inbox_send = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All eleven flags are mandatory. missingField aborts at the first absent flag in this
        // order, so if both can_manage and can_edit are missing, only can_manage is reported.
        if (can_manage == null) missingField(reader, "can_manage")
        if (can_edit == null) missingField(reader, "can_edit")
        if (can_delete == null) missingField(reader, "can_delete")
        if (can_follow == null) missingField(reader, "can_follow")
        if (can_video == null) missingField(reader, "can_video")
        if (can_audio == null) missingField(reader, "can_audio")
        if (can_analyze == null) missingField(reader, "can_analyze")
        if (can_boost == null) missingField(reader, "can_boost")
        if (can_create == null) missingField(reader, "can_create")
        if (can_inbox_read == null) missingField(reader, "can_inbox_read")
        if (can_inbox_send == null) missingField(reader, "can_inbox_send")
        return PageFragment.Auth(
            can_manage = can_manage,
            can_edit = can_edit,
            can_delete = can_delete,
            can_follow = can_follow,
            can_video = can_video,
            can_audio = can_audio,
            can_analyze = can_analyze,
            can_boost = can_boost,
            can_create = can_create,
            can_inbox_read = can_inbox_read,
            can_inbox_send = can_inbox_send,
        )
    }

    /**
     * Writes each flag unconditionally as true or false with nothing skipped, so the output always
     * carries all eleven keys that fromJson requires.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
              value: PageFragment.Auth) {
        writer.name("can_manage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.can_manage)
        writer.name("can_edit")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.can_edit)
        writer.name("can_delete")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.can_delete)
        writer.name("can_follow")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.can_follow)
        writer.name("can_video")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.can_video)
        writer.name("can_audio")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.can_audio)
        writer.name("can_analyze")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.can_analyze)
        writer.name("can_boost")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.can_boost)
        writer.name("can_create")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.can_create)
        writer.name("can_inbox_read")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.can_inbox_read)
        writer.name("can_inbox_send")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.can_inbox_send)
    }
}
