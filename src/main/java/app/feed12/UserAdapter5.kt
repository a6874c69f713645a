/*
 * Reads and writes PageAccountShortFragmentImpl, which pairs an onPage part that is always present
 * with an onUser part that is set only for the User type. fromJson starts from the __typename the
 * caller already read and takes any __typename found in the object. It then rewinds once for
 * onPage, and again for onUser when the type condition holds. toJson writes __typename, then
 * onPage's fields, then onUser's fields if present, into one object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object UserAdapter5 {

    private val RESPONSE_NAMES = listOf("__typename")

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): PageAccountShortFragmentImpl {
        var typename: String? = typename
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Each fragment reads its fields again from the start of the object
        reader.rewind()
        // This is parsed with no type check, so onPage is set for every typename.
        val onPage = TypedWrapperAdapter3.fromJson(reader, customScalarAdapters)

        // Example: a typename of "User" makes this true, and onUser is parsed after a second
        // rewind. A typename of "Page" leaves onUser null and skips that rewind.
        val onUser = if (possibleTypes("User").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            TypenamedPayloadAdapter.fromJson(reader, customScalarAdapters)
        } else null

        return PageAccountShortFragmentImpl(
            typename = typename,
            onPage = onPage,
            onUser = onUser,
        )
    }

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAccountShortFragmentImpl) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TypedWrapperAdapter3.toJson(writer, customScalarAdapters, value.onPage)
        // onUser is written only when it was set, so a non-User value adds nothing after onPage's
        // fields.
        if (value.onUser != null) { TypenamedPayloadAdapter.toJson(writer, customScalarAdapters, value.onUser) }
    }
}
