package app.feed12

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * All eight permission flags are required; none defaults to false when absent.
 */
internal object PermissionsAdapter7 : Adapter<ArticleFragment.Auth> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleFragment.Auth {
        var canEdit: Boolean? = null
        var canDelete: Boolean? = null
        var canAnalyze: Boolean? = null
        var canFeedback: Boolean? = null
        var canEngage: Boolean? = null
        var canBoost: Boolean? = null
        var canDiamond: Boolean? = null
        var canPin: Boolean? = null

        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES: 0 is can_edit through 7 is can_pin.
            // Adding a flag means appending it to the list and giving it the next index here.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> canEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> canDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> canAnalyze = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> canFeedback = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> canEngage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> canBoost = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> canDiamond = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> canPin = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each flag still null after the loop makes missingField throw, so a response missing any
        // single flag fails the whole Auth.
        return ArticleFragment.Auth(
            canEdit = canEdit ?: missingField(reader, "can_edit"),
            canDelete = canDelete ?: missingField(reader, "can_delete"),
            canAnalyze = canAnalyze ?: missingField(reader, "can_analyze"),
            canFeedback = canFeedback ?: missingField(reader, "can_feedback"),
            canEngage = canEngage ?: missingField(reader, "can_engage"),
            canBoost = canBoost ?: missingField(reader, "can_boost"),
            canDiamond = canDiamond ?: missingField(reader, "can_diamond"),
            canPin = canPin ?: missingField(reader, "can_pin")
        )
    }

    /**
     * Writes all eight flags in RESPONSE_NAMES order with the same keys, so the output reads back
     * through fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleFragment.Auth) {
        with(value) {
            writer.name("can_edit")
            BooleanAdapter.toJson(writer, customScalarAdapters, canEdit)
            writer.name("can_delete")
            BooleanAdapter.toJson(writer, customScalarAdapters, canDelete)
            writer.name("can_analyze")
            BooleanAdapter.toJson(writer, customScalarAdapters, canAnalyze)
            writer.name("can_feedback")
            BooleanAdapter.toJson(writer, customScalarAdapters, canFeedback)
            writer.name("can_engage")
            BooleanAdapter.toJson(writer, customScalarAdapters, canEngage)
            writer.name("can_boost")
            BooleanAdapter.toJson(writer, customScalarAdapters, canBoost)
            writer.name("can_diamond")
            BooleanAdapter.toJson(writer, customScalarAdapters, canDiamond)
            writer.name("can_pin")
            BooleanAdapter.toJson(writer, customScalarAdapters, canPin)
        }
    }

    /**
     * Order here must match the when branches in fromJson.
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
