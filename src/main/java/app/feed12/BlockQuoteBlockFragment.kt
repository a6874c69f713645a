package app.feed12

data class BlockQuoteBlockFragment(
  val __typename: String,
  override val id: String,
  val featured: Boolean,
  val onBlockParagraph: BlockFragment.ParagraphBlock2?,
  val onBlockExternalLink: BlockFragment.ExternalLinkBlock2?,
  val onBlockSeparator: BlockFragment.SeparatorBlock2?,
  val onBlockPhotos: BlockFragment.PhotosBlock2?,
  val onBlockListing: BlockFragment.ListingBlock?,
  val onBlockQuote: BlockFragment.QuoteBlock
) : BlockFragment {
  /**
   * A block is selectable exactly when it is featured.
   */
  public override val isSelectable: Boolean
    get() {
      return featured
    }

  /**
   * May return null, since onBlockParagraph is nullable here. onBlockQuote is the only block part
   * that this type requires.
   */
  public override fun getAsParagraph(): BlockFragment.ParagraphBlock2? {
    return onBlockParagraph
  }
}
