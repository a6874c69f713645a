/*
 * Maps a page account fragment's OfficialAccount object to and from JSON, converting its one
 * required "type" field to a PageOfficialAccountTypeEnum through ScalarValueAdapter.
 */
package app.feed12

import app.adapter2.ScalarValueAdapter
import app.schema.PageOfficialAccountTypeEnum
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

internal object TypeAdapter: Adapter<PageOnAccountShortFragment.OfficialAccount> {

    /**
     * Reads until selectName reports no listed name. An object lacking "type" leaves the variable
     * null, and missingField throws rather than returning.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageOnAccountShortFragment.OfficialAccount {
        var type: PageOfficialAccountTypeEnum? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = ScalarValueAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PageOnAccountShortFragment.OfficialAccount(
            type = type ?: missingField(reader, "type")
        )
    }

    /**
     * Writes only the "type" pair; beginning and ending the object is the caller's job.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageOnAccountShortFragment.OfficialAccount) {
        with(value) {
            writer.name("type")
            ScalarValueAdapter.toJson(writer, customScalarAdapters, type)
        }
    }

    private val RESPONSE_NAMES = listOf(
        "type"
    )
}
