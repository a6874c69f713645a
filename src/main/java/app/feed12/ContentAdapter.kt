/*
 * Converts a paragraph block between JSON and Block2.ParagraphBlock2, combining a text string with
 * two nested objects. resolve fills content, comments and teaser_reactions in whatever order they
 * arrive, then requires all three. ParagraphCommentsAdapter and ItemRefAdapter handle the nested
 * objects. write emits the fields in RESPONSE_NAMES order with the same adapter wrappings, so its
 * output read back through resolve takes the same branches.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ContentAdapter : Resolver<Block2.ParagraphBlock2> {
  private val RESPONSE_NAMES = AbstractQueueBase.of(
    "content",
    "comments",
    "teaser_reactions"
  )

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): Block2.ParagraphBlock2 {
    var content: String? = null
    var comments: Block2.ParagraphComments? = null
    // The JSON key is teaser_reactions while the Kotlin variable is teaserReactions. The failure
    // message and write both use the JSON spelling.
    var teaserReactions: Block2.ParagraphTeaserReactions? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> content = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> comments = Adapters.obj<Block2.ParagraphComments>(ParagraphCommentsAdapter).resolve(reader, customScalarAdapters)
        // Only this field passes the extra true argument to obj, and write repeats that exact
        // form. Changing one side alone would make reading and writing use different wrappers.
        2 -> teaserReactions = Adapters.obj<Block2.ParagraphTeaserReactions>(ItemRefAdapter, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if(content == null) CoroutineFailures.fail(reader, "content")
    if(comments == null) CoroutineFailures.fail(reader, "comments")
    if(teaserReactions == null) CoroutineFailures.fail(reader, "teaser_reactions")

    return Block2.ParagraphBlock2(
      content = content,
      comments = comments,
      teaserReactions = teaserReactions,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Block2.ParagraphBlock2) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Block2.ParagraphBlock2) {
    writer.name("content")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.content)
    writer.name("comments")
    Adapters.obj<Block2.ParagraphComments>(ParagraphCommentsAdapter).accept(writer,
        customScalarAdapters, value.comments)
    writer.name("teaser_reactions")
    Adapters.obj<Block2.ParagraphTeaserReactions>(ItemRefAdapter, true).accept(writer,
        customScalarAdapters, value.teaserReactions)
  }
}
