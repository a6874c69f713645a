package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads SearchItemInvestSecurityFragment: three scalars plus the invest_security fragment, which is
 * read from the same object for every type.
 */
internal object SearchItemDefaultAdapter {
    private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

    /**
     * type starts as the caller's typename and is replaced if the object carries one.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, type: String): SearchItemInvestSecurityFragment {
        var type: String? = type
        var _id: String? = null
        var statTarget: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> statTarget = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the same object
        reader.rewind()
        val invest_security = InvestSecurityAdapter6.fromJson(reader, customScalarAdapters)
        return SearchItemInvestSecurityFragment(
            typename = type ?: missingField(reader, "__typename"),
            id = _id ?: missingField(reader, "id"),
            statTarget = statTarget ?: missingField(reader, "stat_target"),
            onSearchItemInvestSecurity = invest_security
        )
    }

    /**
     * The fragment is written last, with no name, into the same object as the three scalars.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItemInvestSecurityFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        StringAdapter.toJson(writer, customScalarAdapters, value.statTarget)
        InvestSecurityAdapter6.toJson(writer, customScalarAdapters, value.onSearchItemInvestSecurity)
    }
}
