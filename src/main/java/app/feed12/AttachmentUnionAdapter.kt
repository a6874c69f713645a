/*
 * Reads and writes the attachment union of ArticleSearchPostViewFragment by dispatching on
 * __typename. On read, the typename is taken first and handed to the chosen adapter:
 * ArticleAttachmentAudio goes to TypenameRefAdapter, and every other value, unknown ones included,
 * goes to ArticleFragmentAdapter2. On write, the Kotlin subtype picks the adapter, so
 * ArticleAttachmentAudioAttachment and OtherAttachment mirror the two read branches.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

internal object AttachmentUnionAdapter : Resolver<ArticleSearchPostViewFragment.Attachment> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSearchPostViewFragment.Attachment {
        val __typename: String = reader.readTypename()
        // The match is exact and case-sensitive, so any other spelling falls through to
        // ArticleFragmentAdapter2.
        return if (__typename == "ArticleAttachmentAudio") {
            TypenameRefAdapter.fromJson(reader, customScalarAdapters, __typename)
        } else {
            ArticleFragmentAdapter2.readFragment(reader, customScalarAdapters, __typename)
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.Attachment) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.Attachment) {
        when (value) {
            is ArticleSearchPostViewFragment.ArticleAttachmentAudioAttachment -> TypenameRefAdapter.toJson(writer, customScalarAdapters, value)
            is ArticleSearchPostViewFragment.OtherAttachment -> ArticleFragmentAdapter2.writeFragment(writer, customScalarAdapters, value)
        }
    }
}
