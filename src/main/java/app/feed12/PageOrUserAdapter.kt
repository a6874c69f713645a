/*
 * Reads and writes OtherAccountFragment, an object whose Page and User parts are filled only when
 * its type matches. read starts from the typename it is given and keeps scanning for a __typename
 * field that replaces it. It then asks TypeConditions about Page and about User, and for each
 * match it rewinds so the nested adapter reads the same object again. write mirrors this by
 * putting the typename and then each non-null part into one object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PageOrUserAdapter {
    private val RESPONSE_NAMES = listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): OtherAccountFragment {
        // The parameter is shadowed by a mutable copy, so a __typename met in the loop replaces
        // the one passed in.
        var __typename: String? = __typename
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // The Page and User checks are independent, so both parts, one or neither can be set. Each
        // match rewinds because the loop, or the Page read, has already moved past the object's
        // fields.
        val onPage = if (TypeConditions.matches(TypeConditions.typeOf("Page"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.fragmentTypes, null)) {
            reader.rewind()
            TypenameAdapter2.read(reader, customScalarAdapters)
        } else {
            null
        }

        val onUser = if (TypeConditions.matches(TypeConditions.typeOf("User"), customScalarAdapters.possibleTypes, __typename, customScalarAdapters.fragmentTypes, null)) {
            reader.rewind()
            TypenameAdapter5.resolve(reader, customScalarAdapters)
        } else {
            null
        }

        return OtherAccountFragment(
            typename = __typename,
            onPage = onPage,
            onUser = onUser
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherAccountFragment) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)

        // A null part writes nothing, so a typename that matches neither type produces just the
        // __typename field.
        if (value.onPage != null) {
            TypenameAdapter2.accept(writer, customScalarAdapters, value.onPage)
        }

        if (value.onUser != null) {
            TypenameAdapter5.writeValue(writer, customScalarAdapters, value.onUser)
        }
    }
}
