package app.feed12

/**
 * Only the photos variant is non-null here; every other block variant may be null.
 */
data class BlockPhotosBlockFragment(
    val __typename: String,
    override val id: String,
    val featured: Boolean,
    val onBlockParagraph: Block2.ParagraphBlock2?,
    val onBlockExternalLink: Block2.ExternalLinkBlock2?,
    val onBlockSeparator: Block2.SeparatorBlock2?,
    val onBlockPhotos: Block2.PhotosBlock2,
    val onBlockListing: Block2.ListingBlock?,
    val onBlockQuote: Block2.QuoteBlock?
) : Block2 {
    override fun asParagraph(): Block2.ParagraphBlock2? = onBlockParagraph
    override fun isSelectable(): Boolean = featured
}
