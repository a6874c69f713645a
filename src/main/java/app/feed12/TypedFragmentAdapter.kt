/*
 * Reads and writes BusinessAdminFragment.SizeM, a __typename paired with a photo fragment parsed
 * from the same JSON object. resolve first scans for __typename, rewinds the reader, and lets
 * PhotoAdapter8 read the whole object again. write emits __typename and then hands the photo
 * fragment to PhotoAdapter8.accept.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter : Resolver<BusinessAdminFragment.SizeM> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessAdminFragment.SizeM {
        var typename: String? = null
        // Any result other than 0 ends this scan; a repeated __typename keeps the last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // rewind so the fragment adapter reads the object from the start
        reader.rewind()

        val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

        // The check runs only after PhotoAdapter8 has read the object, so the fragment is parsed
        // even when __typename is absent.
        if (typename == null) {
            CoroutineFailures.missingField(reader, "__typename")
        }

        return BusinessAdminFragment.SizeM(
            __typename = typename,
            photoFragment = photoFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessAdminFragment.SizeM) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessAdminFragment.SizeM) {

        (writer.name("__typename"))
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }
}
