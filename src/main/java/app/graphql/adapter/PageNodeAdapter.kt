/*
 * Reads and writes UserAccountBansQuery.UserData, an object whose __typename decides which
 * fragments are decoded. read starts from a typename supplied by the caller and lets a __typename
 * key in the stream override it. It then rewinds so that the same object is decoded once for the
 * user fragment and again for the page fragment when the type matches. write mirrors this and
 * emits the page part only when onPage is set.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.graphql3.UserAccountBansQuery
import r4.JsonReader
import r4.JsonWriter

object PageNodeAdapter {
    private val RESPONSE_NAMES = listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): UserAccountBansQuery.UserData {
        // The caller's typename is the fallback, and it is replaced by every __typename key found
        // in the loop below.
        var typename = typename
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        check(typename != null) { "__typename was not found" }

        // Each fragment adapter reads the whole object from its start, so the reader is rewound
        // before every one.
        reader.rewind()
        // The user fragment is decoded for every typename, with no type condition.
        val onUser = TypenameMediaAdapter2.resolve(reader, customScalarAdapters)

        var onPage: UserAccountBansQuery.OnPage? = null
        // The Page fragment is read only when TypeConditions.evaluate accepts typename against the
        // possible types of Page. Otherwise onPage stays null.
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("Page"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onPage = TypenamedNodeAdapter2.resolve(reader, customScalarAdapters)
        }
        return UserAccountBansQuery.UserData(
            __typename = typename,
            onUser = onUser,
            onPage = onPage,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountBansQuery.UserData) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        TypenameMediaAdapter2.write(writer, customScalarAdapters, value.onUser)
        // A null onPage writes nothing for the Page fragment, while the user fragment is always
        // written.
        if (value.onPage != null) {
            TypenamedNodeAdapter2.write(writer, customScalarAdapters, value.onPage)
        }
    }

}
