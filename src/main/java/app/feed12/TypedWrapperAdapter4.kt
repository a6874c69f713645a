package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Holds typename plus the invest fragment, which is read again from the start of the same
 * object.
 */
object TypedWrapperAdapter4 : Adapter<Invest2> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Invest2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields again from the start of the object
        reader.rewind()
        val articleInvestShortFragment = InvestAdapter.fromJson(reader, customScalarAdapters)

        // This runs after the fragment parse, so errors inside the fragment surface first.
        // missingField does not return, so typename is non-null below.
        if (typename == null) { missingField(reader, "__typename") }
        return Invest2(
            typename = typename,
            articleInvestShortFragment = articleInvestShortFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Invest2) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Invest2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields go into the same object after typename, with no key of their
        // own.
        InvestAdapter.write(writer, customScalarAdapters, value.articleInvestShortFragment)
    }
}
