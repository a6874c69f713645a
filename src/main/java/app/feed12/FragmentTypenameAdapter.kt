/*
 * Reads and writes ArticleMonetizedFragment.ArticleAttachmentAudioAttachment, which is a
 * __typename string plus an audio fragment that AudioAdapter2 reads from the same JSON object.
 * read first scans for __typename, rewinds the reader, then hands the whole object to
 * AudioAdapter2. write emits __typename and then calls AudioAdapter2.toJson without a field name
 * of its own, so its fields go into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FragmentTypenameAdapter {
    private val RESPONSE_NAMES = AbstractQueueBase.listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): ArticleMonetizedFragment.ArticleAttachmentAudioAttachment {
        // Starts from the typename the caller passes in. A "__typename" key in the object
        // overrides it, and a missing key keeps the passed value instead of failing.
        var typename: String? = typename
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads the same object again from its start
        reader.rewind()
        val onArticleAttachmentAudio = AudioAdapter2.resolve(reader, customScalarAdapters)
        return ArticleMonetizedFragment.ArticleAttachmentAudioAttachment(
                __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
                onArticleAttachmentAudio = onArticleAttachmentAudio
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleMonetizedFragment.ArticleAttachmentAudioAttachment) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        AudioAdapter2.toJson(writer, customScalarAdapters, value.onArticleAttachmentAudio)
    }
}
