/*
 * Converts the Hide object between JSON and PageFragment.Hide, reading and writing its single
 * "action" value as a HideAction through CodeScalarAdapter.
 */
package app.feed12

import app.adapter2.CodeScalarAdapter
import app.schema.HideAction
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

internal object ActionAdapter17: Adapter<PageFragment.Hide> {

    /**
     * Matches keys against RESPONSE_NAMES until selectName gives no listed index. "action" is
     * required, so an object without it makes missingField throw instead of returning.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageFragment.Hide {
        var action: HideAction? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> action = CodeScalarAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PageFragment.Hide(
            action = action ?: missingField(reader, "action")
        )
    }

    /**
     * Writes only the name/value pair; opening and closing the enclosing object is left to the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFragment.Hide) {
        with(value) {
            writer.name("action")
            CodeScalarAdapter.toJson(writer, customScalarAdapters, action)
        }
    }

    private val RESPONSE_NAMES = listOf(
        "action",
    )
}
