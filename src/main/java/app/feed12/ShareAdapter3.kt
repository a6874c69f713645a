/*
 * Reads and writes a Security.Click holding one optional integer, share. resolve needs no field,
 * so a missing share key just leaves it null. accept passes the work to writeShare, which always
 * writes the share name and leaves the enclosing object to the caller.
 */
package app.feed12

import app.coroutine.context.Resolver
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ShareAdapter3 : Resolver<Security.Click> {
    private val keys: List<String> = listOf("share")
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Security.Click,
    ) {
        writeShare(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Security.Click {
        var share: Int? = null
        while (true) {
            when (reader.selectName(keys)) {
                0 -> share = NullableIntAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no required check here, unlike the id and url adapters, so a Click is built
        // even from an object without share.
        return Security.Click(
            share = share,
        )
    }

    fun writeShare(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Security.Click) {
        writer.name("share")
        NullableIntAdapter.accept(writer, customScalarAdapters, value.share)
    }
}
