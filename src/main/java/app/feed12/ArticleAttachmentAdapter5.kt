/*
 * Turns an article attachment JSON object into one of four fragment classes and back. Reading
 * picks the delegate by the __typename string, and writing picks it by the runtime class of the
 * value. The typename is read first, then passed with the same reader to the matching adapter.
 * Audio, Covers and Video each have their own adapter, and every other name goes to
 * ArticleAttachmentAdapter8.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

internal object ArticleAttachmentAdapter5 : Resolver<ArticleAttachmentFragment> {
    public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ArticleAttachmentFragment {
        val typename = reader.readTypename()
        // Any typename not named here, including one this code has never seen, is still parsed, as
        // the catch-all fragment.
        return when(typename) {
            "ArticleAttachmentAudio" -> ArticleAttachmentAdapter4.read(reader, customScalarAdapters,
                    typename)
            "ArticleAttachmentCovers" -> ArticleAttachmentsAdapter.parse(reader, customScalarAdapters, typename
                    )
            "ArticleAttachmentVideo" -> ArticleAttachmentAdapter6.fromJson(reader,
                    customScalarAdapters, typename)
            else -> ArticleAttachmentAdapter8.read(reader, customScalarAdapters, typename)
        }
    }

    public override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleAttachmentFragment
    ) {
        // Each subtype goes back to the adapter that reads its typename; a value of a class not
        // listed here writes nothing.
        when (value) {
            is ArticleAttachmentVideoFragment -> ArticleAttachmentAdapter6.toJson(writer,
                    customScalarAdapters, value)
            is ArticleAttachmentAudioFragment -> ArticleAttachmentAdapter4.write(writer,
                    customScalarAdapters, value)
            is ArticleAttachmentCoversArticleAttachmentFragment -> ArticleAttachmentsAdapter.write(writer,
                    customScalarAdapters, value)
            is OtherArticleAttachmentFragment -> ArticleAttachmentAdapter8.write(writer,
                    customScalarAdapters, value)
        }
    }
}
