/*
 * Builds QuestionTeaserFragment.SizeM from a single JSON object read twice, once for __typename
 * and once by PhotoAdapter8 for photoFragment. resolve scans for the typename, rewinds to the
 * object's start and hands the reader to PhotoAdapter8. write emits __typename and then lets
 * PhotoAdapter8 append its fields alongside it.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameWrapperAdapter4 : Resolver<QuestionTeaserFragment.SizeM> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionTeaserFragment.SizeM {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The rewind lets PhotoAdapter8 see every field, including ones the typename loop stepped
        // over. The fragment is read before __typename is checked for null.
        reader.rewind()
        val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

        if (__typename == null) {
            reader.fail("__typename")
        }

        return QuestionTeaserFragment.SizeM(
            __typename = __typename,
            photoFragment = photoFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTeaserFragment.SizeM) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Both the typename and the photo fragment's fields go into the caller's current object, since
     * this method opens none of its own.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTeaserFragment.SizeM) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }
}
