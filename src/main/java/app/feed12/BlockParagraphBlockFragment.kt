package app.feed12

/**
 * Only onBlockParagraph is non-null. The other on* parts are nullable and are not BlockFragment
 * overrides.
 */
public data class BlockParagraphBlockFragment(
  public val __typename: String,
  public override val id: String,
  public override val featured: Boolean,
  public override val onBlockParagraph: BlockFragment.OnBlockParagraph,
  public val onBlockExternalLink: BlockFragment.OnBlockExternalLink?,
  public val onBlockSeparator: BlockFragment.OnBlockSeparator?,
  public val onBlockPhotos: BlockFragment.OnBlockPhotos?,
  public val onBlockListing: BlockFragment.OnBlockListing?,
  public val onBlockQuote: BlockFragment.OnBlockQuote?,
) : BlockFragment
