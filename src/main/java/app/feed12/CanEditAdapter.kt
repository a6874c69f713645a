/*
 * Converts the JSON object holding can_edit to and from NotificationArticleInfoFragment.Auth. It
 * reads the single boolean by name and writes it back under the same key. fromJson fills a
 * nullable local while it walks the object, then turns a key that was never seen into a
 * missingField error, so every Auth it builds carries a real value.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CanEditAdapter : Adapter<NotificationArticleInfoFragment.Auth> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NotificationArticleInfoFragment.Auth {
        var can_edit: Boolean? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> can_edit =
                    BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NotificationArticleInfoFragment.Auth(
            can_edit = can_edit ?: missingField(reader, "can_edit")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationArticleInfoFragment.Auth,
    ) {
        writer.name("can_edit")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.can_edit)
    }

    /**
     * Order must match the when branches above: index 0 is can_edit.
     */
    private val FIELD_NAMES = listOf("can_edit")
}
