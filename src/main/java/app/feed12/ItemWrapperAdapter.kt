package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Converts UserAccountWithCoverFragment.SizeFullscreen to and from JSON. __typename is read in a
 * first pass, the reader is rewound, and PhotoAdapter8 reads the photo fragment from the start of
 * the same object. On write, PhotoAdapter8 appends its fields after __typename without writing a
 * name of its own.
 */
object ItemWrapperAdapter : Resolver<UserAccountWithCoverFragment.SizeFullscreen> {

    private val RESPONSE_NAMES = listOf<String>(
        "__typename"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccountWithCoverFragment.SizeFullscreen {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)!!
                else -> break
            }
        }

        // Without the rewind, PhotoAdapter8 would start where the typename loop stopped, at the
        // end of the object, and would find none of its fields.
        reader.rewind()
        val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

        // This check runs only after the photo fragment is read. If fail returns normally, the !!
        // below throws.
        if (__typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }

        return UserAccountWithCoverFragment.SizeFullscreen(__typename!!, photoFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountWithCoverFragment.SizeFullscreen) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountWithCoverFragment.SizeFullscreen) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }
}
