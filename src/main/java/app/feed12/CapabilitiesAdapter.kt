package app.feed12

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Reads and writes the eleven permission flags of PageFragment.Auth. Every flag is required on
 * read, and none may be null.
 */
object CapabilitiesAdapter : Adapter<PageFragment.Auth> {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * numbered to match. For example, "can_video" yields 4, which fills canVideo. If names here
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
        var canManage: Boolean? = null
        var canEdit: Boolean? = null
        var canDelete: Boolean? = null
        var canFollow: Boolean? = null
        var canVideo: Boolean? = null
        var canAudio: Boolean? = null
        var canAnalyze: Boolean? = null
        var canBoost: Boolean? = null
        var canCreate: Boolean? = null
        var canInboxRead: Boolean? = null
        var canInboxSend: Boolean? = null

        // Keys may arrive in any order. A key seen twice keeps its last value. Any index the when
        // does not list ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> canManage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> canEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> canDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> canFollow = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> canVideo = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> canAudio = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> canAnalyze = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> canBoost = BooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> canCreate = BooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> canInboxRead = BooleanAdapter.fromJson(reader, customScalarAdapters)
                10 -> canInboxSend = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A flag still null here was never read, and missingField ends the parse instead of
        // building an Auth with a gap. The checks run only after the loop, so the first absent
        // flag in this order is the one reported.
        if (canManage == null) missingField(reader, "can_manage")
        if (canEdit == null) missingField(reader, "can_edit")
        if (canDelete == null) missingField(reader, "can_delete")
        if (canFollow == null) missingField(reader, "can_follow")
        if (canVideo == null) missingField(reader, "can_video")
        if (canAudio == null) missingField(reader, "can_audio")
        if (canAnalyze == null) missingField(reader, "can_analyze")
        if (canBoost == null) missingField(reader, "can_boost")
        if (canCreate == null) missingField(reader, "can_create")
        if (canInboxRead == null) missingField(reader, "can_inbox_read")
        if (canInboxSend == null) missingField(reader, "can_inbox_send")
        return PageFragment.Auth(
            canManage = canManage,
            canEdit = canEdit,
            canDelete = canDelete,
            canFollow = canFollow,
            canVideo = canVideo,
            canAudio = canAudio,
            canAnalyze = canAnalyze,
            canBoost = canBoost,
            canCreate = canCreate,
            canInboxRead = canInboxRead,
            canInboxSend = canInboxSend,
        )
    }

    /**
     * Emits only name/value pairs, not the enclosing braces, so the caller must already have
     * opened an object. Output order follows FIELD_NAMES, although fromJson does not depend on it.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
              value: PageFragment.Auth) {
        writer.name("can_manage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canManage)
        writer.name("can_edit")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canEdit)
        writer.name("can_delete")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canDelete)
        writer.name("can_follow")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canFollow)
        writer.name("can_video")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canVideo)
        writer.name("can_audio")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canAudio)
        writer.name("can_analyze")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canAnalyze)
        writer.name("can_boost")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canBoost)
        writer.name("can_create")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canCreate)
        writer.name("can_inbox_read")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canInboxRead)
        writer.name("can_inbox_send")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canInboxSend)
    }
}
