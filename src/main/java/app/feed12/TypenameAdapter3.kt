/*
 * Handles CommentArticleFragment.SizeM, an object with a required __typename plus fields that
 * PhotoAdapter8 reads and writes as photoFragment.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import r4.JsonReader
import r4.JsonWriter

object TypenameAdapter3 : Resolver<CommentArticleFragment.SizeM> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleFragment.SizeM {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // After the loop, rewind lets PhotoAdapter8 read the same object for the photo fields.
        // PhotoAdapter8 runs even when the payload has no __typename, and reader.fail is reached
        // only afterwards, at the return.
        reader.rewind()
        val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

        return CommentArticleFragment.SizeM(
                __typename = __typename ?: reader.fail("__typename"),
                photoFragment = photoFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleFragment.SizeM) = write(writer, customScalarAdapters, value)
    /**
     * The photo fields follow __typename in the same object, written by PhotoAdapter8.accept
     * without a key of their own.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentArticleFragment.SizeM) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }
}
