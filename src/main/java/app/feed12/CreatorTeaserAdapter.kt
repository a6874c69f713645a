/*
 * Converts an Article2 to and from a JSON object with three required fields: an id string, a
 * nested teaser object and a nested creator object. fromJson collects the fields in whatever order
 * they arrive and builds the result after the last one, and toJson hands all writing to
 * writeValue.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object CreatorTeaserAdapter : Adapter<Activity2.Article2> {
    /**
     * The position of each name is the index selectName returns, so the branches 0, 1 and 2 below
     * depend on this order.
     */
    private val FIELD_NAMES = listOf("id", "teaser", "creator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2.Article2 {
        var id: String? = null
        var teaser: Activity2.Teaser? = null
        var creator: Activity2.Creator1? = null
        while (true) {
            // Any result other than 0 to 2 leads to the else branch, which validates and returns,
            // and that return is the only way out of the loop. A name that appears twice is read
            // twice, so the later value overwrites the earlier one.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() handles the nested object's start and end around TitleAdapter3.
                1 -> teaser = TitleAdapter3.obj().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the whole creator object so CreatorTypenameAdapter can rewind inside
                // it. writeValue uses the same wrapper.
                2 -> creator = CreatorTypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> {
                    // missingField never returns, so the constructor below receives non-null id,
                    // teaser and creator.
                    if (id == null) {
                        missingField(reader, "id")
                    }
                    if (teaser == null) {
                        missingField(reader, "teaser")
                    }
                    if (creator == null) {
                        missingField(reader, "creator")
                    }
                    return Activity2.Article2(id, teaser, creator)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.Article2) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Writes only name and value pairs, with no beginObject or endObject, so the caller must wrap
     * the call in an open object. Fields come out in the order id, teaser, creator.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.Article2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("teaser")
        TitleAdapter3.obj().toJson(writer, customScalarAdapters, value.teaser)
        writer.name("creator")
        CreatorTypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.creator)
    }
}
