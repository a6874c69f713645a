/*
 * Converts an article's Auth permission block between JSON and ArticleFragment.Auth, carrying
 * eight Boolean flags through BooleanAdapter. Reading collects the flags in any key order and then
 * requires every one. Writing emits all eight in the fixed order of RESPONSE_NAMES.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

internal object PermissionsAdapter7 : Adapter<ArticleFragment.Auth> {

    /**
     * Each flag starts as null so that an absent key can be told apart from a false value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleFragment.Auth {
        var can_edit: Boolean? = null
        var can_delete: Boolean? = null
        var can_analyze: Boolean? = null
        var can_feedback: Boolean? = null
        var can_engage: Boolean? = null
        var can_boost: Boolean? = null
        var can_diamond: Boolean? = null
        var can_pin: Boolean? = null

        while (true) {
            // selectName gives the key's position in RESPONSE_NAMES, so {"can_pin": true} lands in
            // branch 7. A key repeated in the object is read again, and the later value wins.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> can_edit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> can_delete = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> can_analyze = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> can_feedback = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> can_engage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> can_boost = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> can_diamond = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> can_pin = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The arguments are evaluated in list order, so if both can_delete and can_pin are
        // missing, missingField throws for can_delete first.
        return ArticleFragment.Auth(
            can_edit = can_edit ?: missingField(reader, "can_edit"),
            can_delete = can_delete ?: missingField(reader, "can_delete"),
            can_analyze = can_analyze ?: missingField(reader, "can_analyze"),
            can_feedback = can_feedback ?: missingField(reader, "can_feedback"),
            can_engage = can_engage ?: missingField(reader, "can_engage"),
            can_boost = can_boost ?: missingField(reader, "can_boost"),
            can_diamond = can_diamond ?: missingField(reader, "can_diamond"),
            can_pin = can_pin ?: missingField(reader, "can_pin")
        )
    }

    /**
     * Output order is fixed, but reading does not depend on it, since fromJson matches keys by
     * name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleFragment.Auth) {
        with(value) {
            writer.name("can_edit")
            BooleanAdapter.toJson(writer, customScalarAdapters, can_edit)
            writer.name("can_delete")
            BooleanAdapter.toJson(writer, customScalarAdapters, can_delete)
            writer.name("can_analyze")
            BooleanAdapter.toJson(writer, customScalarAdapters, can_analyze)
            writer.name("can_feedback")
            BooleanAdapter.toJson(writer, customScalarAdapters, can_feedback)
            writer.name("can_engage")
            BooleanAdapter.toJson(writer, customScalarAdapters, can_engage)
            writer.name("can_boost")
            BooleanAdapter.toJson(writer, customScalarAdapters, can_boost)
            writer.name("can_diamond")
            BooleanAdapter.toJson(writer, customScalarAdapters, can_diamond)
            writer.name("can_pin")
            BooleanAdapter.toJson(writer, customScalarAdapters, can_pin)
        }
    }

    /**
     * The branch numbers in fromJson are positions in this list, so inserting or reordering a name
     * changes which variable each key fills.
     */
    private val RESPONSE_NAMES = listOf(
        "can_edit",
        "can_delete",
        "can_analyze",
        "can_feedback",
        "can_engage",
        "can_boost",
        "can_diamond",
        "can_pin"
    )
}
