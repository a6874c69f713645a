/*
 * Maps an Activity2 article to and from JSON with a required string id and a required nested
 * creator object. fromJson collects both keys in whatever order they appear, then fails through
 * missingField on whichever one is absent.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object IdCreatorAdapter : Adapter<Activity2.Article3> {
    private val RESPONSE_KEYS = listOf(
        "id",
        "creator"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.Article3) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("creator")
        // obj(true) buffers the whole creator object before NotificationInfoDataAdapter reads it,
        // so that adapter can rewind within it; read and write use the same wrapping.
        NotificationInfoDataAdapter.obj(true).toJson(writer, customScalarAdapters, value.creator)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2.Article3 {
        var _id: String? = null
        var _creator: Activity2.Creator4? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _creator = NotificationInfoDataAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        val id = _id
        if (id == null) {
            // id is checked before creator, so an object lacking both reports id.
            missingField(reader, "id")
        }

        val creator = _creator
        if (creator == null) {
            missingField(reader, "creator")
        }

        return Activity2.Article3(
            id = id,
            creator = creator
        )
    }
}
