/*
 * Converts the Data root of CurrentUserAcceptPageMutation to and from JSON under the single key
 * currentuser_accept_page. Both directions wrap TypenameDataAdapter first in Adapters.obj and then
 * in Adapters.nullable, so reading and writing use the same adapter chain and accept a null value.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserAcceptPageMutation.Data
import app.graphql3.CurrentUserAcceptPageMutation.CurrentuserAcceptPage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Data, whose only field may be null.
 */
object CurrentUserAcceptPageAdapter : Resolver<Data> {
    private val FIELD_NAMES = listOf("currentuser_accept_page")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // Stays null unless the key is read, and unlike required fields it is never passed to a
        // failure call, so an absent key yields Data with a null field.
        var currentuserAcceptPage: CurrentuserAcceptPage? = null
        while (true) when (reader.selectName(FIELD_NAMES)) {
            0 -> currentuserAcceptPage =
                Adapters.nullable(Adapters.obj(TypenameDataAdapter, true)).resolve(reader, customScalarAdapters)
            else -> break
        }
        return Data(
            currentuserAcceptPage = currentuserAcceptPage
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
        writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("currentuser_accept_page")
        // The name is written unconditionally, so the key appears in the output even when the
        // value is null.
        Adapters.nullable(Adapters.obj(TypenameDataAdapter, true)).accept(writer, customScalarAdapters, value.currentuserAcceptPage)
    }
}
