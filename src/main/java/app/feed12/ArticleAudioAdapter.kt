/*
 * Reads and writes ArticleStatsFragment.OtherAttachment, whose shape depends on its __typename.
 * The type name comes from the caller and can be replaced by one found in the object. When the
 * name meets the ArticleAttachmentAudio condition, the reader is rewound so that AudioAdapter6
 * parses the same object again as the audio fragment. write mirrors this and adds the audio fields
 * only when that fragment is present.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ArticleAudioAdapter {
  private val RESPONSE_KEYS = AbstractQueueBase.keysOf("__typename")

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): ArticleStatsFragment.OtherAttachment {
    // Starts from the type name the caller already read, so an object without a __typename key
    // keeps that name.
    var typename1: String? = typename
    while(reader.selectName(RESPONSE_KEYS) == 0) {
      typename1  = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }
    if (typename1 == null) {
      throw IllegalStateException("__typename was not found")
    }
    val onArticleAttachmentAudio: ArticleStatsFragment.OnArticleAttachmentAudio? = if (TypeConditions.matches(
            TypeConditions.compiledType("ArticleAttachmentAudio"),
            customScalarAdapters.typeNames, typename1,
            customScalarAdapters.fragmentNames, null
        )
    ) {
      // AudioAdapter6 needs the object's fields from the beginning, but the scan loop above has
      // already consumed them.
      reader.rewind()
      AudioAdapter6.resolve(reader, customScalarAdapters)
    } else {
      null
    }
    return ArticleStatsFragment.OtherAttachment(
        __typename = typename1,
        onArticleAttachmentAudio = onArticleAttachmentAudio
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.OtherAttachment) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    if (value.onArticleAttachmentAudio != null) {
      AudioAdapter6.toJson(writer, customScalarAdapters, value.onArticleAttachmentAudio)
    }
  }
}
