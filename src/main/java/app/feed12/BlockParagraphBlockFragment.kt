/*
 * Holds the data of a Block2 whose onBlockParagraph part is never null; BlockAdapter.writeBlock
 * sends instances of it to BlockFragmentAdapter4.
 */
package app.feed12

/**
 * Only onBlockParagraph is non-null. The other on* parts are nullable.
 */
public data class BlockParagraphBlockFragment(
  public val __typename: String,
  public override val id: String,
  public val featured: Boolean,
  public val onBlockParagraph: Block2.ParagraphBlock2,
  public val onBlockExternalLink: Block2.ExternalLinkBlock2?,
  public val onBlockSeparator: Block2.SeparatorBlock2?,
  public val onBlockPhotos: Block2.PhotosBlock2?,
  public val onBlockListing: Block2.ListingBlock?,
  public val onBlockQuote: Block2.QuoteBlock?,
) : Block2 {
  /**
   * Selectability follows the featured flag alone, and asParagraph can return its part without a
   * null check.
   */
  override fun isSelectable(): Boolean = featured
  override fun asParagraph(): Block2.ParagraphBlock2 = onBlockParagraph
}
