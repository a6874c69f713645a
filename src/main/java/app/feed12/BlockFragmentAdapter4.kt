/*
 * Reads and writes BlockParagraphBlockFragment, a block with three plain fields plus up to six
 * type-specific parts. parse starts from a type name the caller supplies and fills __typename, id
 * and featured from whatever fields arrive. It then resolves the paragraph part every time, and
 * each of the other five only when its n4.l_2.b check passes for the current __typename. write
 * follows the same shape: the three fields, the paragraph part, then each other part that is
 * non-null.
 */
package app.feed12

object BlockFragmentAdapter4 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "featured")

  fun parse(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): BlockParagraphBlockFragment {
    // Starts from the caller's typename; a __typename field read in branch 0 replaces it.
    var __typename: String? = typename
    var id: String? = null
    var featured: Boolean? = null
    var onBlockParagraph: Block2.ParagraphBlock2? = null
    var onBlockExternalLink: Block2.ExternalLinkBlock2? = null
    var onBlockSeparator: Block2.SeparatorBlock2? = null
    var onBlockPhotos: Block2.PhotosBlock2? = null
    var onBlockListing: Block2.ListingBlock? = null
    var onBlockQuote: Block2.QuoteBlock? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters) as String?
        2 -> featured = n4.b_2.f.a(reader, customScalarAdapters)
        else -> {
          // Since __typename starts non-null, this throws only when the branch-0 read produced
          // null.
          if (__typename == null) {
            throw IllegalStateException("__typename was not found")
          }
          // Each nested resolve is preceded by its own reader.m() call; keep that pairing when
          // adding or reordering branches.
          reader.m()
          onBlockParagraph = ContentAdapter.resolve(reader, customScalarAdapters)
          // The check takes the literal type name, the current __typename and
          // customScalarAdapters.c and .d. When it is false, onBlockExternalLink stays null, and
          // the four checks below work the same way.
          if (n4.l_2.b(n4.l_2.e("BlockExternalLink"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            onBlockExternalLink = CtaExternalLinkAdapter.resolve(reader, customScalarAdapters)
          }
          if (n4.l_2.b(n4.l_2.e("BlockSeparator"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            onBlockSeparator = IdOnlyAdapter6.resolve(reader, customScalarAdapters)
          }
          if (n4.l_2.b(n4.l_2.e("BlockPhotos"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            onBlockPhotos = CaptionPhotosAdapter.resolve(reader, customScalarAdapters)
          }
          if (n4.l_2.b(n4.l_2.e("BlockListing"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            onBlockListing = CommentThreadAdapter.resolve(reader, customScalarAdapters)
          }
          if (n4.l_2.b(n4.l_2.e("BlockQuote"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            onBlockQuote = ContentAdapter2.resolve(reader, customScalarAdapters)
          }
          // id and featured are checked only after all parts are resolved, so a missing one is
          // reported after the nested reads.
          if (id == null) {
            n4.f_2.a(reader, "id")
          }
          if (featured == null) {
            n4.f_2.a(reader, "featured")
          }
          return BlockParagraphBlockFragment(__typename, id, featured, onBlockParagraph, onBlockExternalLink, onBlockSeparator, onBlockPhotos, onBlockListing, onBlockQuote)
        }
      }
    }
  }

  fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BlockParagraphBlockFragment) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("featured")
    n4.b_2.f.b(writer, customScalarAdapters, value.featured)
    ContentAdapter.write(writer, customScalarAdapters, value.onBlockParagraph)
    // Null parts are skipped, so a part that parse left null after a failed type check is left out
    // of the output.
    if (value.onBlockExternalLink != null) {
      CtaExternalLinkAdapter.writeValue(writer, customScalarAdapters, value.onBlockExternalLink)
    }
    if (value.onBlockSeparator != null) {
      IdOnlyAdapter6.toJson(writer, customScalarAdapters, value.onBlockSeparator)
    }
    if (value.onBlockPhotos != null) {
      CaptionPhotosAdapter.writeValue(writer, customScalarAdapters, value.onBlockPhotos)
    }
    if (value.onBlockListing != null) {
      CommentThreadAdapter.write(writer, customScalarAdapters, value.onBlockListing)
    }
    if (value.onBlockQuote != null) {
      ContentAdapter2.write(writer, customScalarAdapters, value.onBlockQuote)
    }
  }
}
