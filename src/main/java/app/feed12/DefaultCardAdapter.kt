/*
 * Converts a FundItemCardFragment with the keys id, default and card, where card is a nested
 * object handled by CardAdapter3 through obj(). fromJson accepts the keys in any order and
 * requires all three. writeValue writes them back in list order.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object DefaultCardAdapter : Adapter<FundItemCardFragment> {
    private val FIELD_NAMES = listOf("id", "default", "card")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FundItemCardFragment) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FundItemCardFragment {
        var id: String? = null
        var isDefault: Boolean? = null
        var card: FundItemCardFragment.Card? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = (StringAdapter).fromJson(reader, customScalarAdapters)
                1 -> isDefault = (BooleanAdapter).fromJson(reader, customScalarAdapters)
                2 -> card = (CardAdapter3.obj()).fromJson(reader, customScalarAdapters)
                else -> {
                    // These checks run in id, default, card order and missingField throws, so only
                    // the first gap is reported: an object holding just card fails on id.
                    if (id == null) {
                        missingField(reader, "id")
                    }
                    if (isDefault == null) {
                        missingField(reader, "default")
                    }
                    if (card == null) {
                        missingField(reader, "card")
                    }
                    // Past the checks the three locals are known to be non-null, so they feed the
                    // constructor in order as id, isDefault, card.
                    return FundItemCardFragment(id, isDefault, card)
                }
            }
        }
    }

    /**
     * Writes name/value pairs only; opening and closing the surrounding JSON object is left to the
     * caller, such as an obj() wrapper.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FundItemCardFragment) {
        writer.name("id")
        (StringAdapter).toJson(writer, customScalarAdapters, value.id)
        writer.name("default")
        (BooleanAdapter).toJson(writer, customScalarAdapters, value.default)
        writer.name("card")
        (CardAdapter3.obj()).toJson(writer, customScalarAdapters, value.card)
    }
}
