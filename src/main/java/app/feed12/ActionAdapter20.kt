/*
 * Converts a series teaser's bookmark between JSON and SeriesTeaserFragment.Bookmark, with
 * ActionAdapter2 handling the single "action" value in both directions.
 */
package app.feed12

import app.adapter2.ActionAdapter2
import app.schema.BookmarkAction
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ActionAdapter20: Adapter<SeriesTeaserFragment.Bookmark> {
    private val responseNames = listOf("action")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesTeaserFragment.Bookmark {
        var action: BookmarkAction? = null
        while (true) {
            // Any index other than 0 ends the loop, and a repeated "action" simply overwrites the
            // earlier value.
            if (reader.selectName(responseNames) != 0) {
                break
            }
            action = ActionAdapter2.fromJson(reader, customScalarAdapters)
        }
        // missingField throws when no "action" was read, so the constructor never receives null.
        if (action == null) missingField(reader, "action")
        return SeriesTeaserFragment.Bookmark(action)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesTeaserFragment.Bookmark) {
        writer.name("action")
        ActionAdapter2.toJson(writer, customScalarAdapters, value.action)
    }

}
