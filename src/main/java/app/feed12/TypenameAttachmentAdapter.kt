/*
 * Resolver for ReviewLocationFragment.Creator, whose __typename and profile fragment fields share
 * one flat JSON object. resolve picks out only __typename, and ProfileFragmentAdapter handles
 * everything else after a rewind. accept and writeAttachment produce the shape resolve consumes:
 * __typename first, then the fragment's own fields with no nesting.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds a ReviewLocationFragment.Creator by reading one object twice: first for __typename, then through
 * ProfileFragmentAdapter.
 */
object TypenameAttachmentAdapter : Resolver<ReviewLocationFragment.Creator> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewLocationFragment.Creator {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop above has advanced past fields that ProfileFragmentAdapter also needs, so
        // without this rewind the adapter would start partway through the object.
        reader.rewind()
        val userOnAccountShortWithProfilePhotoFragment = ProfileFragmentAdapter.resolve(reader, customScalarAdapters)

        // The fragment is read before __typename is checked. An object lacking __typename is
        // therefore still fully passed through ProfileFragmentAdapter before
        // CoroutineFailures.fail receives "__typename".
        return ReviewLocationFragment.Creator(
            __typename = __typename ?: CoroutineFailures.fail(reader, RESPONSE_NAMES[0]),
            userOnAccountShortWithProfilePhotoFragment = userOnAccountShortWithProfilePhotoFragment
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReviewLocationFragment.Creator,
    ) {
        writeAttachment(writer, customScalarAdapters, value)
    }

    fun writeAttachment(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReviewLocationFragment.Creator,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        ProfileFragmentAdapter.write(writer, customScalarAdapters, value.userOnAccountShortWithProfilePhotoFragment)
    }
}
