/*
 * Reads and writes a BlockExternalLinkFragment whose type name the caller passes in. readBlock
 * first collects the shared __typename, id and featured fields. It then tests the type name
 * against each block kind and reads the matching parts from the same reader, calling reader.m()
 * before each part. writeBlock emits the three shared fields, then the parts in the same kind
 * order the reader uses.
 */
package app.feed12

object BlockFragmentAdapter {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id",
      "featured")

  fun readBlock(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): BlockExternalLinkFragment {
    // Starts from the caller's typename, so a response without a __typename key still passes the
    // check below. A __typename key read in the loop replaces it.
    var __typename: String? = typename
    var id: String? = null
    var featured: Boolean? = null
    // An index of 2 from reader.a1 is RESPONSE_NAMES[2], "featured", so it is read into featured.
    // Any index outside 0..2 ends the loop through the labelled break.
    loop@ while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> featured = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    var onBlockParagraph0: Block2.ParagraphBlock2? = null
    var onBlockExternalLink0: Block2.ExternalLinkBlock2? = null
    var onBlockSeparator: Block2.SeparatorBlock2? = null
    var onBlockPhotos: Block2.PhotosBlock2? = null
    var onBlockListing: Block2.ListingBlock? = null
    var onBlockQuote: Block2.QuoteBlock? = null
    // check for subtypes
    val t1 = checkNotNull(__typename) { "__typename was not found" }
    // A part is read only when n4.l_2.b returns true for t1 and that kind's name. Otherwise its
    // variable stays null and is passed as null into the fragment.
    if (n4.l_2.b(n4.l_2.e("BlockParagraph"),
        customScalarAdapters.c, t1, customScalarAdapters.d, null) ) {
      reader.m()
      onBlockParagraph0 = ContentAdapter.a(reader, customScalarAdapters)
    }
    // The external link part has no type check, so it is read on every call, between the paragraph
    // and separator checks.
    reader.m()
    onBlockExternalLink0 = CtaExternalLinkAdapter.a(reader, customScalarAdapters)
    if (n4.l_2.b(n4.l_2.e("BlockSeparator"), customScalarAdapters.c, t1,
        customScalarAdapters.d, null) ) {
      reader.m()
      onBlockSeparator = IdOnlyAdapter6.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("BlockPhotos"),
        customScalarAdapters.c, t1, customScalarAdapters.d, null) ) {
      reader.m()
      onBlockPhotos = CaptionPhotosAdapter.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("BlockListing"),
        customScalarAdapters.c, t1, customScalarAdapters.d, null) ) {
      reader.m()
      onBlockListing = CommentThreadAdapter.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("BlockQuote"),
        customScalarAdapters.c, t1, customScalarAdapters.d, null) ) {
      reader.m()
      onBlockQuote = ContentAdapter2.a(reader, customScalarAdapters)
    }
    // id and featured are checked only after all part reads have run, so a missing id is reported
    // after those reads.
    require(id != null) {
      n4.f_2.a(reader, "id")
    }
    require(featured != null) {
      n4.f_2.a(reader, "featured")
    }
    return BlockExternalLinkFragment(
      __typename = __typename,
      id = id,
      featured = featured,
      onBlockParagraph = onBlockParagraph0,
      onBlockExternalLink = onBlockExternalLink0,
      onBlockSeparator = onBlockSeparator,
      onBlockPhotos = onBlockPhotos,
      onBlockListing = onBlockListing,
      onBlockQuote = onBlockQuote,
    )
  }

  public fun writeBlock(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: BlockExternalLinkFragment,
  ) {
    writer.p0("__typename")
    val blockDataFragment = n4.b_2.a
    blockDataFragment.b(writer, customScalarAdapters, value.__typename)

    writer.p0("id")
    blockDataFragment.b(writer, customScalarAdapters, value.id)

    writer.p0("featured")
    n4.b_2.f.b(writer, customScalarAdapters, value.isSelectable())

    if (value.onBlockParagraph != null) {
      ContentAdapter.write(writer, customScalarAdapters, value.onBlockParagraph)
    }
    // Mirrors the reader: the external link part is written without a null check, while every
    // other part is skipped when null.
    CtaExternalLinkAdapter.writeValue(writer, customScalarAdapters, value.onBlockExternalLink)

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
