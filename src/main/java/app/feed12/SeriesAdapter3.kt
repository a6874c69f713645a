/*
 * Reads and writes ArticleAudioFragment.ArticleAttachmentAudioAttachment, which pairs a type name
 * with an audio part that AudioAdapter3 parses from the same JSON object. readSeries scans for
 * __typename, rewinds, then lets AudioAdapter3 read the whole object. writeSeries emits __typename
 * followed by whatever AudioAdapter3 writes.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesAdapter3 {
    private val TYPENAME_KEYS = AbstractQueueBase.singleNameOf("__typename")

    fun readSeries(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        __typename: String
    ): ArticleAudioFragment.ArticleAttachmentAudioAttachment {
        // The caller's type name is the default; a __typename key in the object replaces it, and
        // if none is met the passed value is kept.
        var __typename = __typename
        
            while (true) {
                val index = reader.selectName(TYPENAME_KEYS)
                when (index) {
                    0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                    else -> {
                        // Rewinds so AudioAdapter3 reads the object again, including fields passed
                        // over during the __typename scan.
                        reader.rewind()
                        val onArticleAttachmentAudio = AudioAdapter3.resolve(reader, customScalarAdapters)
                        if (__typename == null) {
                            CoroutineFailures.fail(reader, "__typename")
                        }
                        return ArticleAudioFragment.ArticleAttachmentAudioAttachment(__typename, onArticleAttachmentAudio)
                    }
                }
            }
        
    }

    fun writeSeries(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleAudioFragment.ArticleAttachmentAudioAttachment
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // No name call comes before this, so AudioAdapter3's output goes into the current object
        // right after __typename. This mirrors readSeries, which reads both from one object.
        AudioAdapter3.toJson(writer, customScalarAdapters, value.onArticleAttachmentAudio)
    }
}
