/*
 * Reads and writes an attachment whose concrete form depends on its __typename. Reading takes the
 * typename first and passes the rest of the object to one of two helpers. Writing picks the helper
 * from the Kotlin subtype instead, so the two directions must stay paired: ArticleAttachmentAudio
 * goes with TypenameWrapperAdapter8, and every other typename goes with ArticleAudioAdapter.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object AttachmentAdapter3 : Resolver<ArticleStatsFragment.Attachment> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Attachment {
      // The __typename is consumed here, so it is passed into both read helpers rather than read
      // again from the stream.
      val __typename = reader.readTypename()
      // The match is exact and case-sensitive, so a typename such as "ArticleAttachmentVideo"
      // falls through to the general reader below.
      if(__typename == "ArticleAttachmentAudio"){
        return TypenameWrapperAdapter8.read(
          reader = reader,
          customScalarAdapters = customScalarAdapters,
          __typename = __typename
        )
      }
      return ArticleAudioAdapter.read(
        reader = reader,
        customScalarAdapters = customScalarAdapters,
        typename = __typename
      )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleStatsFragment.Attachment
    ) {
        writeAttachment(writer, customScalarAdapters, value)
    }

    fun writeAttachment(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleStatsFragment.Attachment
    ) {
        // This dispatch mirrors resolve, so a value built by one helper is written back by the
        // same helper.
        when (value) {
            is ArticleStatsFragment.OtherAttachment -> ArticleAudioAdapter.write(writer, customScalarAdapters, value)
            is ArticleStatsFragment.ArticleAttachmentAudioAttachment -> TypenameWrapperAdapter8.write(writer, customScalarAdapters, value)
        }
    }
}
