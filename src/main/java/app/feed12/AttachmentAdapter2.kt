/*
 * Reads and writes an article attachment by handing it to one of two delegate adapters. On read
 * the JSON __typename picks the adapter, and on write the Kotlin subtype of the value picks it.
 */
package app.feed12

import app.feed12.ArticleMonetizedFragment.Attachment
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object AttachmentAdapter2 : Adapter<Attachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Attachment {
        val typename = reader.readTypename()
        // Only the exact string "ArticleAttachmentAudio" goes to FragmentTypenameAdapter. Every
        // other typename, unknown ones included, goes to readFragment, which also receives that
        // typename.
        if(typename=="ArticleAttachmentAudio"){
            return FragmentTypenameAdapter.read(reader, customScalarAdapters,typename)
        }
        else{
            return ArticleAttachmentAudioAdapter.readFragment(reader, customScalarAdapters,typename)

        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Attachment) {
        // The value's subtype picks the writer, mirroring the read split.
        when (value) {
            is ArticleMonetizedFragment.ArticleAttachmentAudioAttachment -> FragmentTypenameAdapter.write(
                writer,
                customScalarAdapters,
                value
            )

            is ArticleMonetizedFragment.OtherAttachment -> ArticleAttachmentAudioAdapter.writeFragment(
                writer,
                customScalarAdapters,
                value
            )
        }
    }
}
