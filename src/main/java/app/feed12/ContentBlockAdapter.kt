/*
 * Reads a content block object from JSON into a BlockPhotosBlockFragment, and writes one back.
 * fromReader first collects the __typename, id and "featured" fields. At the first field outside
 * those three, it checks the typename against each inline fragment's possible types. For each
 * fragment that matches, it rewinds the reader and hands it to that fragment's adapter. The reader
 * must be positioned inside the object and must support rewind. write emits the same three fields
 * and then the fields of each present fragment, in the same order that fromReader reads them.
 */
package app.feed12

import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.missingField
import app.coroutine.context.possibleTypes
import r4.JsonReader
import r4.JsonWriter

public object ContentBlockAdapter {
  /**
   * Order matters: selectName returns the list index, so 0, 1 and 2 map to __typename, id and the
   * "featured" value kept in isSelectable.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "featured"
  )

  public fun fromReader(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): BlockPhotosBlockFragment {
    // Starts from the caller's __typename; a "__typename" field in the object replaces it.
    var __typename: String? = __typename
    // id and isSelectable stay null until their fields are seen, so the missingField checks after
    // the loop can report absent required fields.
    var id: String? = null
    var isSelectable: Boolean? = null
    // Each fragment stays null unless evaluate accepts the __typename for its possible types.
    var onBlockParagraph: Block2.ParagraphBlock2? = null
    var onBlockExternalLink: Block2.ExternalLinkBlock2? = null
    var onBlockSeparator: Block2.SeparatorBlock2? = null
    var onBlockPhotos: Block2.PhotosBlock2? = null
    var onBlockListing: Block2.ListingBlock? = null
    var onBlockQuote: Block2.QuoteBlock? = null
    while(true) {
      // Indices 0 to 2 store a scalar and continue the loop. Any other result ends the scan: the
      // fragments are read and the loop breaks. For example, fields "__typename", "id", "featured"
      // and then any fourth name give 0, 1, 2 and then the else branch.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader,
            customScalarAdapters) as String
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String
        2 -> isSelectable = BooleanAdapter.fromJson(reader, customScalarAdapters) as
            Boolean
        else -> {
          check(__typename != null) {
            "__typename was not found"
          }
          // Each matching inline fragment is read again from the start of the object.
          if (possibleTypes("BlockParagraph").evaluate(customScalarAdapters.falseVariables, __typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The scalar fields have already been consumed, so each fragment adapter needs the
            // reader back at the start of the object to read its own fields.
            reader.rewind()
            onBlockParagraph = ContentAdapter.resolve(reader, customScalarAdapters)
          }
          if (possibleTypes("BlockExternalLink").evaluate(customScalarAdapters.falseVariables, __typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onBlockExternalLink = CtaExternalLinkAdapter.resolve(reader, customScalarAdapters)
          }
          if (possibleTypes("BlockSeparator").evaluate(customScalarAdapters.falseVariables, __typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onBlockSeparator = IdOnlyAdapter6.resolve(reader, customScalarAdapters)
          }
          // Read for every __typename with no type test, so onBlockPhotos is always set and the !!
          // below holds.
          reader.rewind()
          onBlockPhotos = CaptionPhotosAdapter.resolve(reader, customScalarAdapters)
          if (possibleTypes("BlockListing").evaluate(customScalarAdapters.falseVariables, __typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onBlockListing = CommentThreadAdapter.resolve(reader, customScalarAdapters)
          }
          if (possibleTypes("BlockQuote").evaluate(customScalarAdapters.falseVariables, __typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onBlockQuote = ContentAdapter2.resolve(reader, customScalarAdapters)
          }
          break
        }
      }
    }
    // The JSON name "featured" is reported, not the local name isSelectable.
    if (id == null) {
      missingField(reader, "id")
    }
    if (isSelectable == null) {
      missingField(reader, "featured")
    }
    // The argument order must match the BlockPhotosBlockFragment constructor. onBlockPhotos is
    // non-null here because it is read on every path through the else branch.
    return BlockPhotosBlockFragment(__typename!!, id!!, isSelectable!!, onBlockParagraph,
        onBlockExternalLink, onBlockSeparator, onBlockPhotos!!, onBlockListing, onBlockQuote)
  }

  /**
   * Only member names and values are written; no object is begun or ended here, so the caller must
   * already have an object open on the writer.
   */
  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockPhotosBlockFragment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("featured")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.featured)
    value.onBlockParagraph?.let {
      ContentAdapter.write(writer, customScalarAdapters, it)
    }
    value.onBlockExternalLink?.let {
      CtaExternalLinkAdapter.writeValue(writer, customScalarAdapters, it)
    }
    value.onBlockSeparator?.let {
      IdOnlyAdapter6.toJson(writer, customScalarAdapters, it)
    }
    // Written without a null check, mirroring fromReader, which always fills onBlockPhotos.
    CaptionPhotosAdapter.writeValue(writer, customScalarAdapters, value.onBlockPhotos)
    value.onBlockListing?.let {
      CommentThreadAdapter.write(writer, customScalarAdapters, it)
    }
    value.onBlockQuote?.let {
      ContentAdapter2.write(writer, customScalarAdapters, it)
    }
  }
}
