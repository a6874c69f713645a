package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.PageOnAccount
import app.graphql3.CurrentUserAgencyAdminPagesQuery.Data
import app.json.JsonReader
import app.json.JsonWriter
import app.util.names

object TypenameDataAdapter4 : Resolver<Data> {

    private val RESPONSE_NAMES = names("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Reads __typename, then rereads the whole object to build the PageOnAccount fragment from it.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var typename: String? = null
        var pageOnAccountFragment: PageOnAccount? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Needed because the name loop has consumed the fields PageOnAccountAdapter must also
        // read.
        reader.rewind()
        pageOnAccountFragment = PageOnAccountAdapter.resolve(reader, customScalarAdapters)
        // Only __typename is enforced here. pageOnAccountFragment is passed through unchecked.
        return Data(
            __typename = typename ?: fail(reader, "__typename"),
            pageOnAccountFragment = pageOnAccountFragment
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // PageOnAccountAdapter writes its fields into this same object, after __typename.
        PageOnAccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
    }
}
