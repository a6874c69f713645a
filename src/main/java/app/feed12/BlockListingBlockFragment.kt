/*
 * Holds one block from a response: its type name, id and featured flag, plus one part per block
 * kind. Of these parts, only the listing part is non-null by type.
 */
package app.feed12

public data class BlockListingBlockFragment(
  public val typename: String,
  public override val id: String,
  public val featured: Boolean,
  public val onBlockParagraph: Block2.ParagraphBlock2?,
  public val onBlockExternalLink: Block2.ExternalLinkBlock2?,
  public val onBlockSeparator: Block2.SeparatorBlock2?,
  public val onBlockPhotos: Block2.PhotosBlock2?,
  public val onBlockListing: Block2.ListingBlock,
  public val onBlockQuote: Block2.QuoteBlock?,
) : Block2 {
  /**
   * Block2 gets the selectable flag and the paragraph part straight from the stored properties.
   * asParagraph returns null when the block carries no paragraph part.
   */
  override fun isSelectable(): Boolean = featured
  override fun asParagraph(): Block2.ParagraphBlock2? = onBlockParagraph

  /**
   * Labels use the response names __typename and featured.
   */
  override fun toString(): String =
      "BlockListingBlockFragment(__typename=" + typename + ", id=" + id + ", featured=" +
      featured + ", onBlockParagraph=" + onBlockParagraph + ", onBlockExternalLink=" +
      onBlockExternalLink + ", onBlockSeparator=" + onBlockSeparator + ", onBlockPhotos=" +
      onBlockPhotos + ", onBlockListing=" + onBlockListing + ", onBlockQuote=" + onBlockQuote + ")"
}
