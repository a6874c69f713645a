/*
 * Maps an article reaction payload of three nested objects to ArticleReactionFragment and back.
 * fromJson fills reaction, auth and options from their keys, each through its own adapter, and
 * requires only options. toJson forwards to writeReactionPayload, which writes all three keys,
 * using JSON null for an absent reaction or auth.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter of [ArticleReactionFragment].
 */
object ReactionPayloadAdapter : Adapter<ArticleReactionFragment> {
    private val RESPONSE_NAMES = listOf(
        "reaction",
        "auth",
        "options"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ArticleReactionFragment {
        var reaction: ArticleReactionFragment.Reaction? = null
        var auth: ArticleReactionFragment.Auth? = null
        var options: ArticleReactionFragment.Options? = null

        // Keys may appear in any order, and the loop stops at the first selectName result outside
        // 0 to 2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the reaction object in memory before UserTypenameAdapter reads
                // it, so a rewind inside that adapter can return to the object's start. The other
                // two fields are read without buffering.
                0 -> {
                    reaction =
                        UserTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    auth =
                        PermissionsAdapter9.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    options =
                        CanCommentAdapter3.obj().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // reaction and auth may be missing or null, and only a missing options key makes
        // missingField throw.
        if (options == null) {
            missingField(reader, "options")
        }
        return ArticleReactionFragment(
            reaction = reaction,
            auth = auth,
            options = options
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleReactionFragment
    ) {
        writeReactionPayload(writer, customScalarAdapters, value)
    }

    fun writeReactionPayload(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleReactionFragment
    ) {
        writer.name("reaction")
        UserTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.reaction)
        writer.name("auth")
        PermissionsAdapter9
            .obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.auth)
        writer.name("options")
        CanCommentAdapter3
            .obj()
            .toJson(writer, customScalarAdapters, value.options)
    }
}
