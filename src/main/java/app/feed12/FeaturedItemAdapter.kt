/*
 * Converts a block object with __typename, id and featured plus up to six fragment payloads.
 * fromJson reads the scalar fields first, then reads each fragment whose type name passes n4.l_2.b
 * against __typename, calling reader.m() before handing the reader to that fragment's adapter.
 * toJson writes the fields and fragments back in that same order.
 */
package app.feed12

public object FeaturedItemAdapter {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "featured")

  fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String
  ): BlockSeparatorBlockFragment {
    // Seeded with the caller's typename, so a response without a __typename field still passes the
    // check below; a __typename field in the response overrides it.
    var __typename: String? = typename
    var id: String? = null
    var featured: Boolean? = null
    // Results 0, 1 and 2 of reader.a1 match the positions in RESPONSE_NAMES, and any other result
    // ends the loop, so the fields are taken in whatever order they arrive until then.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> featured = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }

    // Each guarded fragment stays null unless n4.l_2.b accepts its type name together with
    // __typename and customScalarAdapters.c and d.
    var onBlockParagraph: Block2.ParagraphBlock2? = null
    if (n4.l_2.b(
        n4.l_2.e("BlockParagraph"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      reader.m()
      onBlockParagraph = ContentAdapter.a(reader, customScalarAdapters)
    }

    var onBlockExternalLink: Block2.ExternalLinkBlock2? = null
    if (n4.l_2.b(
        n4.l_2.e("BlockExternalLink"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      reader.m()
      onBlockExternalLink = CtaExternalLinkAdapter.a(reader, customScalarAdapters)
    }

    // The separator fragment has no type guard, so reader.m() and IdOnlyAdapter6 run for every
    // block.
    reader.m()
    val onBlockSeparator = IdOnlyAdapter6.a(reader, customScalarAdapters)
    var onBlockPhotos: Block2.PhotosBlock2? = null
    if (n4.l_2.b(
        n4.l_2.e("BlockPhotos"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      reader.m()
      onBlockPhotos = CaptionPhotosAdapter.a(reader, customScalarAdapters)
    }

    var onBlockListing: Block2.ListingBlock? = null
    if (n4.l_2.b(
        n4.l_2.e("BlockListing"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      reader.m()
      onBlockListing = CommentThreadAdapter.a(reader, customScalarAdapters)
    }

    var onBlockQuote: Block2.QuoteBlock? = null
    if (n4.l_2.b(
        n4.l_2.e("BlockQuote"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      reader.m()
      onBlockQuote = ContentAdapter2.a(reader, customScalarAdapters)
    }

    // id and featured fall back to n4.f_2.a with the field name when the loop never set them. For
    // example, a reply holding only __typename leaves both null and reaches both calls.
    return BlockSeparatorBlockFragment(
      __typename = __typename,
      id = id ?: n4.f_2.a(reader, "id"),
      featured = featured ?: n4.f_2.a(reader, "featured"),
      onBlockParagraph = onBlockParagraph,
      onBlockExternalLink = onBlockExternalLink,
      onBlockSeparator = onBlockSeparator,
      onBlockPhotos = onBlockPhotos,
      onBlockListing = onBlockListing,
      onBlockQuote = onBlockQuote
    )
  }

  fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: BlockSeparatorBlockFragment
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("featured")
    n4.b_2.f.b(writer, customScalarAdapters, value.featured)
    if (value.onBlockParagraph != null) {
      ContentAdapter.b(writer, customScalarAdapters, value.onBlockParagraph)
    }

    if (value.onBlockExternalLink != null) {
      CtaExternalLinkAdapter.b(writer, customScalarAdapters, value.onBlockExternalLink)
    }

    // This fragment is always written, matching fromJson, which always reads it; the other
    // fragments are written only when non-null.
    IdOnlyAdapter6.b(writer, customScalarAdapters, value.onBlockSeparator)
    if (value.onBlockPhotos != null) {
      CaptionPhotosAdapter.b(writer, customScalarAdapters, value.onBlockPhotos)
    }

    if (value.onBlockListing != null) {
      CommentThreadAdapter.b(writer, customScalarAdapters, value.onBlockListing)
    }

    if (value.onBlockQuote != null) {
      ContentAdapter2.b(writer, customScalarAdapters, value.onBlockQuote)
    }

  }
}
