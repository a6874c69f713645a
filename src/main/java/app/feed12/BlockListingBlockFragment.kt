package app.feed12

/**
 * onBlockListing is the only non-null fragment, so building this class requires a listing
 * fragment.
 */
public data class BlockListingBlockFragment(
  public val typename: String,
  public override val id: String,
  public override val isSelectable: Boolean,
  public override val onBlockParagraph: OnBlockParagraph0?,
  public val onBlockExternalLink: OnBlockExternalLink0?,
  public val onBlockSeparator: OnBlockSeparator0?,
  public val onBlockPhotos: OnBlockPhotos0?,
  public val onBlockListing: OnBlockListing0,
  public val onBlockQuote: OnBlockQuote0?,
) : Block2 {
  /**
   * Labels use the response names __typename and featured, not typename and isSelectable.
   */
  override fun toString(): String =
      "BlockListingBlockFragment(__typename=" + typename + ", id=" + id + ", featured=" +
      isSelectable + ", onBlockParagraph=" + onBlockParagraph + ", onBlockExternalLink=" +
      onBlockExternalLink + ", onBlockSeparator=" + onBlockSeparator + ", onBlockPhotos=" +
      onBlockPhotos + ", onBlockListing=" + onBlockListing + ", onBlockQuote=" + onBlockQuote + ")"
}
