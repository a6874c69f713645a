/*
 * Converts Block2.QuoteBlock to and from JSON. content, comments and teaser_reactions are
 * required, and speaker may be null. The nested objects are handled by QuoteCommentsAdapter and
 * TypenameOnlyAdapter7, each wrapped by Adapters.obj, and write emits the four fields in the same
 * order as FIELD_NAMES.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ContentAdapter2 : Resolver<Block2.QuoteBlock> {
  private val FIELD_NAMES = AbstractQueueBase.fieldNames("content", "comments", "teaser_reactions", "speaker")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Block2.QuoteBlock
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): Block2.QuoteBlock {
    // Each local stays null until its key is read, and speaker is the only one that may still be
    // null when the object ends.
    var content: String? = null
    var comments: Block2.QuoteComments? = null
    var teaserReactions: Block2.QuoteTeaserReactions? = null
    var speaker: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> content = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> comments = Adapters.obj(QuoteCommentsAdapter).resolve(reader, customScalarAdapters)
        // teaser_reactions passes true as the second argument to Adapters.obj, while comments uses
        // the one-argument form.
        2 -> teaserReactions = Adapters.obj(TypenameOnlyAdapter7, true).resolve(reader, customScalarAdapters)
        3 -> speaker = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> {
          if (content == null) fail(reader, "content")
          if (comments == null) fail(reader, "comments")
          if (teaserReactions == null) fail(reader, "teaser_reactions")
          return Block2.QuoteBlock(
            content = content,
            comments = comments,
            teaserReactions = teaserReactions,
            speaker = speaker
          )
        }
      }
    }
  }

  /**
   * Writes the fields without opening an object of its own. speaker is always named, and a null
   * value goes through NullableStringAdapter.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Block2.QuoteBlock
  ) {
    writer.name("content")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.content)
    writer.name("comments")
    Adapters.obj(QuoteCommentsAdapter).accept(writer, customScalarAdapters, value.comments)
    writer.name("teaser_reactions")
    // Keep the same obj arguments as resolve uses for each field, so written output reads back in
    // the same shape.
    Adapters.obj(TypenameOnlyAdapter7, true).accept(writer, customScalarAdapters, value.teaserReactions)
    writer.name("speaker")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.speaker)
  }
}
