/*
 * Reads and writes the Audio result of ArticleAttachMutation: a required string id and a required
 * status that ScalarIdAdapter converts to and from app.schema.AudioStatus.
 */
package app.graphql.adapter

import app.adapter2.ScalarIdAdapter
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.graphql3.ArticleAttachMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemStatusAdapter : Adapter<ArticleAttachMutation.Audio> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "status"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAttachMutation.Audio {
        var id: String? = null
        // Nullable only while parsing; a value still null after the loop leads to missingField.
        var status: app.schema.AudioStatus? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // status goes through ScalarIdAdapter both when reading and writing, so the two
                // directions share one encoding.
                1 -> status = ScalarIdAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField is reached for id before status, so a response with neither hits id first.
        if (id == null) {
            missingField(reader, "id")
        }
        if (status == null) {
            missingField(reader, "status")
        }
        return ArticleAttachMutation.Audio(
            id,
            status
        )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: ArticleAttachMutation.Audio) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("status")
        ScalarIdAdapter.toJson(writer, customScalarAdapters, value.status)
    }
}
