/*
 * Reads and writes a block quote fragment whose JSON object can also satisfy several other block
 * types. fromJson first collects the plain fields. Then, for every block type the typename
 * matches, it rewinds to the object's start and lets that type's adapter read the same object
 * again, and the quote part is always read last. toJson writes the plain fields and then has each
 * present part write its own fields into the same object, so reading depends on a reader that can
 * rewind.
 */
package app.feed12

import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.possibleTypes

public object NormeBexAdapter {
  /**
   * Positions in this list are the indices selectName returns, so reordering it breaks the when
   * branches below.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "featured")

  /**
   * The caller passes a typename it has already read, and a __typename key inside the object still
   * overwrites it.
   */
  public fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): BlockQuoteBlockFragment {
    var __typename: String? = __typename
    var id: String? = null
    var featured: Boolean? = null
    var blockParagraphContentFragment: Block2.ParagraphBlock2? = null
    var paragraphFragment: Block2.ExternalLinkBlock2? = null
    var sepFragment: Block2.SeparatorBlock2? = null
    var blockPhotosCaption: Block2.PhotosBlock2? = null
    var blockListingThreadBlockCommentThread: Block2.ListingBlock? = null
    // Ends on the first name that selectName doesn't map to one of the three entries.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> featured = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each check below is true only when rest is among the listed possible types. For a typename
    // of BlockPhotos only the photos part is read and the other four stay null. A null typename
    // throws here before any part is read.
    val rest = __typename ?: error("__typename was not found")
    // Each matching fragment is read again from the start of the same object.
    if (evaluate(possibleTypes("BlockParagraph"), customScalarAdapters.falseVariables, rest,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      blockParagraphContentFragment = ContentAdapter.fromJson(reader, customScalarAdapters)
    }
    if (evaluate(possibleTypes("BlockExternalLink"), customScalarAdapters.falseVariables, rest,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      paragraphFragment = CtaExternalLinkAdapter.fromJson(reader, customScalarAdapters)
    }
    if (evaluate(possibleTypes("BlockSeparator"), customScalarAdapters.falseVariables, rest,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      sepFragment = IdOnlyAdapter6.fromJson(reader, customScalarAdapters)
    }
    if (evaluate(possibleTypes("BlockPhotos"), customScalarAdapters.falseVariables, rest,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      blockPhotosCaption = CaptionPhotosAdapter.fromJson(reader, customScalarAdapters)
    }
    if (evaluate(possibleTypes("BlockListing"), customScalarAdapters.falseVariables, rest,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      blockListingThreadBlockCommentThread = CommentThreadAdapter.fromJson(reader, customScalarAdapters)
    }
    // The quote part has no type check and is read for every typename.
    reader.rewind()
    val socialCaption = ContentAdapter2.fromJson(reader, customScalarAdapters)
    // A missing id or featured value makes missingField throw rather than build a partial object.
    return BlockQuoteBlockFragment(rest, id ?: missingField(reader, "id"), featured ?: missingField(reader, "featured"),
        blockParagraphContentFragment, paragraphFragment, sepFragment, blockPhotosCaption,
        blockListingThreadBlockCommentThread, socialCaption)
  }

  public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BlockQuoteBlockFragment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("featured")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
    // Null parts are skipped, so the output holds only the fields of parts that were read.
    value.onBlockParagraph?.also { ContentAdapter.toJson(writer, customScalarAdapters, it) }
    value.onBlockExternalLink?.also { CtaExternalLinkAdapter.toJson(writer, customScalarAdapters, it) }
    value.onBlockSeparator?.also { IdOnlyAdapter6.toJson(writer, customScalarAdapters, it) }
    value.onBlockPhotos?.also { CaptionPhotosAdapter.toJson(writer, customScalarAdapters, it) }
    value.onBlockListing?.also { CommentThreadAdapter.toJson(writer, customScalarAdapters, it) }
    ContentAdapter2.toJson(writer, customScalarAdapters, value.onBlockQuote)
  }
}
