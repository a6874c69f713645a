/*
 * Reads and writes an article attachment whose shape depends on its __typename. read first takes
 * the typename, then checks a type condition for each of three variants (video, audio, covers). On
 * a match it rewinds the reader so that variant's adapter parses the same object from its start.
 * write emits the typename and then lets each present variant write its own fields into the same
 * object, in the same order.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleAttachmentAdapter8 {
    private val TYPENAME_NAMES = listOf("__typename")

    /**
     * The typename argument is the fallback, and a __typename field met during the scan replaces
     * it.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): OtherArticleAttachmentFragment {
        var typename = typename
        while (true) {
            when (reader.selectName(TYPENAME_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        val articleAttachmentVideo: ArticleAttachmentFragment.OnArticleAttachmentVideo? = if (TypeConditions.evaluate(TypeConditions.possibleTypes("ArticleAttachmentVideo"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Rewinding is needed because the typename scan has already consumed fields that the
            // variant adapter must read again.
            reader.rewind()
            VideoAdapter4.resolve(reader, customScalarAdapters)
        } else {
            null
        }

        val articleAttachmentAudio: ArticleAttachmentFragment.OnArticleAttachmentAudio? = if (TypeConditions.evaluate(TypeConditions.possibleTypes("ArticleAttachmentAudio"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            AudioAdapter5.resolve(reader, customScalarAdapters)
        } else {
            null
        }

        val articleAttachmentCovers: ArticleAttachmentFragment.OnArticleAttachmentCovers? = if (TypeConditions.evaluate(TypeConditions.possibleTypes("ArticleAttachmentCovers"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            CoversAdapter.resolve(reader, customScalarAdapters)
        } else {
            null
        }

        // Several conditions may match at once. For example, if only the audio check passes, video
        // and covers stay null.
        return OtherArticleAttachmentFragment(
            typename,
            articleAttachmentVideo,
            articleAttachmentAudio,
            articleAttachmentCovers
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OtherArticleAttachmentFragment) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        // Null variants are skipped, so their fields are absent from the output.
        if (value.video != null) {
            VideoAdapter4.accept(writer, customScalarAdapters, value.video)
        }
        if (value.audio != null) {
            AudioAdapter5.accept(writer, customScalarAdapters, value.audio)
        }
        if (value.covers != null) {
            CoversAdapter.accept(writer, customScalarAdapters, value.covers)
        }
    }
}
