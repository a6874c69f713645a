package app.feed12

data class BlockQuoteBlockFragment(
  val __typename: String,
  override val id: String,
  val featured: Boolean,
  val onBlockParagraph: Block2.ParagraphBlock2?,
  val onBlockExternalLink: Block2.ExternalLinkBlock2?,
  val onBlockSeparator: Block2.SeparatorBlock2?,
  val onBlockPhotos: Block2.PhotosBlock2?,
  val onBlockListing: Block2.ListingBlock?,
  val onBlockQuote: Block2.QuoteBlock
) : Block2 {
  /**
   * A block is selectable exactly when it is featured.
   */
  public override fun isSelectable(): Boolean {
    return featured
  }

  /**
   * May return null, since onBlockParagraph is nullable here. onBlockQuote is the only block part
   * that this type requires.
   */
  public override fun asParagraph(): Block2.ParagraphBlock2? {
    return onBlockParagraph
  }
}
