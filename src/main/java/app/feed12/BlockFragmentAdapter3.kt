package app.feed12

/**
 * Reads and writes a block whose listing fields are always present and whose other block kinds
 * are included only when the runtime type matches (the listing counterpart of BlockFragmentAdapter4).
 */
object BlockFragmentAdapter3 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "featured")

  /**
   * The caller supplies typename; a __typename found in the response replaces it.
   */
  fun fromJson(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): BlockListingBlockFragment {
    var __typename: String? = typename
    var id: String? = null
    var featured: Boolean? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> featured = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Each block kind re-reads the same object from its start; the listing part is read for every
    // block, the others only when their type condition holds.
    var onBlockParagraph: Block2.ParagraphBlock2? = null
    if (n4.l_2.b(n4.l_2.e("BlockParagraph"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onBlockParagraph = ContentAdapter.resolve(reader, customScalarAdapters)
    }
    var onBlockExternalLink: Block2.ExternalLinkBlock2? = null
    if (n4.l_2.b(n4.l_2.e("BlockExternalLink"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onBlockExternalLink = CtaExternalLinkAdapter.resolve(reader, customScalarAdapters)
    }
    var onBlockSeparator: Block2.SeparatorBlock2? = null
    if (n4.l_2.b(n4.l_2.e("BlockSeparator"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onBlockSeparator = IdOnlyAdapter6.resolve(reader, customScalarAdapters)
    }
    var onBlockPhotos: Block2.PhotosBlock2? = null
    if (n4.l_2.b(n4.l_2.e("BlockPhotos"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onBlockPhotos = CaptionPhotosAdapter.resolve(reader, customScalarAdapters)
    }
    reader.m()
    val onBlockListing = CommentThreadAdapter.resolve(reader, customScalarAdapters)
    var onBlockQuote: Block2.QuoteBlock? = null
    if (n4.l_2.b(n4.l_2.e("BlockQuote"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onBlockQuote = ContentAdapter2.resolve(reader, customScalarAdapters)
    }
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (featured == null) {
      n4.f_2.a(reader, "featured")
    }
    return BlockListingBlockFragment(__typename, id, featured, onBlockParagraph, onBlockExternalLink, onBlockSeparator, onBlockPhotos, onBlockListing, onBlockQuote)
  }

  /**
   * Writes the fields in the order of RESPONSE_NAMES, then each block kind that is present; the
   * listing part always.
   */
  fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BlockListingBlockFragment) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("featured")
    n4.b_2.f.b(writer, customScalarAdapters, value.featured)
    value.onBlockParagraph?.let { ContentAdapter.write(writer, customScalarAdapters, it) }
    value.onBlockExternalLink?.let { CtaExternalLinkAdapter.writeValue(writer, customScalarAdapters, it) }
    value.onBlockSeparator?.let { IdOnlyAdapter6.toJson(writer, customScalarAdapters, it) }
    value.onBlockPhotos?.let { CaptionPhotosAdapter.writeValue(writer, customScalarAdapters, it) }
    CommentThreadAdapter.write(writer, customScalarAdapters, value.onBlockListing)
    value.onBlockQuote?.let { ContentAdapter2.write(writer, customScalarAdapters, it) }
  }
}
