/*
 * Converts the audio branch of the article-attach mutation result between JSON and
 * ArticleAttachMutation.OnArticleAttachmentAudio. resolve reads the single required "audio" field
 * through the ItemStatusAdapter-based resolver, and write emits it back under the same key; accept
 * only forwards to write.
 */
package app.graphql.adapter

import app.graphql.adapter.ItemStatusAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleAttachMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AudioAdapter: Resolver<ArticleAttachMutation.OnArticleAttachmentAudio> {
    /**
     * Index 0 in this list is the branch that resolve's when matches, so the list order and the
     * branch numbers must change together.
     */
    private val FIELD_NAMES = listOf("audio")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAttachMutation.OnArticleAttachmentAudio) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAttachMutation.OnArticleAttachmentAudio {
        var _audio: ArticleAttachMutation.Audio? = null
        // Fields are read until selectName returns anything other than 0; a repeated "audio" key
        // overwrites the earlier value.
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _audio = Adapters.typedWith(ItemStatusAdapter, false).resolve(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // If no "audio" field was read, CoroutineFailures.fail is called with the reader and the
        // key name instead of building a value with a null audio.
        return ArticleAttachMutation.OnArticleAttachmentAudio(
            _audio ?: CoroutineFailures.fail(reader, "audio")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAttachMutation.OnArticleAttachmentAudio) {
        writer.name("audio")
        Adapters.typedWith(ItemStatusAdapter, false).accept(writer, customScalarAdapters, value.audio)
    }
}
