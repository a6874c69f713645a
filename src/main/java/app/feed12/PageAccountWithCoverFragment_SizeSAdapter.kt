/*
 * Converts a cover photo's SizeS object. A first loop reads the __typename key, then the reader is
 * rewound and PhotoAdapter8 reads the photo fields from the same object. On writing, __typename
 * comes first and PhotoAdapter8 appends its keys after it.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter of [PageAccountWithCoverFragment.SizeS]: __typename, then PhotoAdapter8 reads the rest
 * of the same object after the rewind.
 */
object PageAccountWithCoverFragment_SizeSAdapter : Resolver<PageAccountWithCoverFragment.SizeS> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageAccountWithCoverFragment.SizeS {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        // photoFragment is built before the __typename check below, so a missing __typename is
        // reported only after PhotoAdapter8 has read the whole object.
        val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
        return PageAccountWithCoverFragment.SizeS(
                __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
                photoFragment = photoFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAccountWithCoverFragment.SizeS) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // No key name is written before this call: PhotoAdapter8 writes its keys directly into the
        // object that already holds __typename.
        PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
    }
}
