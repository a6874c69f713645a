package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import r4.JsonReader
import r4.JsonWriter

/**
 * Reads an item whose only own field is __typename, plus the invest security fragment when the
 * type condition holds.
 */
object InvestSecurityItemAdapter {
    private val responseNames = listOf("__typename")

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
                 typename: String
    ): FeedQueryData.OtherData {
        // Starts from the caller's type name. A __typename found in the stream overrides it.
        var __typename: String? = typename

        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Narrows __typename to String before it is passed to the type check and the constructor.
        check(__typename != null) { "__typename was not found" }
        // let is inline, so the return inside it leaves fromJson directly.
        __typename.let {
            // Only FeedItemInvestSecurity is checked. For any other type, invest_security stays
            // null, and the reader is not rewound or read further.
            val invest_security = if ((TypeConditions.matches(TypeConditions.compiledType("FeedItemInvestSecurity"), customScalarAdapters.possibleTypes, it, customScalarAdapters.knownTypes))) {
                // Rewinds so InvestSecurityAdapter3 reads the object from the start, not from
                // after __typename.
                reader.rewind()
                InvestSecurityAdapter3.resolve(reader, customScalarAdapters)
            } else {
                null
            }
            return FeedQueryData.OtherData(
                    it,
                    invest_security
            )
        }
    }

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
               value: FeedQueryData.OtherData
    ) {
        // Writes into an already open object. When invest_security is present, its fields follow
        // __typename at the same level.
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        value.onFeedItemInvestSecurity?.let { InvestSecurityAdapter3.accept(writer, customScalarAdapters, it) }
    }
}
