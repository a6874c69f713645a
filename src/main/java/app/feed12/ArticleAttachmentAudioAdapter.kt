/*
 * Reads and writes the fallback shape of an attachment fragment, which is a __typename plus an
 * optional ArticleAttachmentAudio part. readFragment settles __typename from the caller and the
 * object's keys. Only when the type condition matches does it rewind and hand the same object to
 * AudioAdapter2. writeFragment mirrors this by writing __typename first and the audio fields only
 * when that part is set.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ArticleAttachmentAudioAdapter {

  private val responseNames = AbstractQueueBase.of("__typename")

  public fun readFragment(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      inputTypename: String,
  ): ArticleMonetizedFragment.OtherAttachment {
    // Starts from the caller's value, so the result keeps inputTypename when the object has no
    // __typename key, and a key in the object replaces it.
    var typename: String? = inputTypename
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Tests "ArticleAttachmentAudio" against the include and exclude types in
    // customScalarAdapters. With no match, the reader is not rewound and onArticleAttachmentAudio
    // stays null.
    val onArticleAttachmentAudio = if (TypeConditions.matches(
        TypeConditions.typeCondition("ArticleAttachmentAudio"), customScalarAdapters.includeTypes,
        typename, customScalarAdapters.excludeTypes, null)) {
      // The loop above has already advanced the reader, so rewinding lets AudioAdapter2 read the
      // audio fields from the object's start.
      reader.rewind()
      AudioAdapter2.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    return ArticleMonetizedFragment.OtherAttachment(
      __typename = typename,
      onArticleAttachmentAudio = onArticleAttachmentAudio,
    )
  }

  public fun writeFragment(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticleMonetizedFragment.OtherAttachment,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // The audio fields follow __typename in the same object, with no key of their own. When the
    // part is null, only __typename is written.
    if (value.onArticleAttachmentAudio !== null) {
      AudioAdapter2.toJson(writer, customScalarAdapters, value.onArticleAttachmentAudio)
    }
  }
}
