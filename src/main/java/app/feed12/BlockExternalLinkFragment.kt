/*
 * Holds one block whose external-link part is always present while the paragraph, separator,
 * photos, listing and quote parts may be null, and exposes it through the Block2 interface. equals
 * and hashCode cover the same nine properties, so two instances that compare equal also hash
 * equally.
 */
package app.feed12

class BlockExternalLinkFragment(
  val __typename: String,
  override val id: String,
  private val featured: Boolean,
  val onBlockParagraph: Block2.ParagraphBlock2?,
  val onBlockExternalLink: Block2.ExternalLinkBlock2,
  val onBlockSeparator: Block2.SeparatorBlock2?,
  val onBlockPhotos: Block2.PhotosBlock2?,
  val onBlockListing: Block2.ListingBlock?,
  val onBlockQuote: Block2.QuoteBlock?,
) : Block2 {
  override fun asParagraph() = onBlockParagraph

  /**
   * featured is private, so this method is the only outside view of it, yet it still takes part in
   * equals and hashCode.
   */
  override fun isSelectable(): Boolean = featured

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BlockExternalLinkFragment) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (featured != other.featured) return false
    if (onBlockParagraph != other.onBlockParagraph) return false
    if (onBlockExternalLink != other.onBlockExternalLink) return false
    if (onBlockSeparator != other.onBlockSeparator) return false
    if (onBlockPhotos != other.onBlockPhotos) return false
    if (onBlockListing != other.onBlockListing) return false
    if (onBlockQuote != other.onBlockQuote) return false

    return true
  }

  /**
   * Folds the properties in declaration order with a multiplier of 31. A null part contributes 0,
   * and featured contributes Boolean.hashCode, which is 1231 for true and 1237 for false, so two
   * blocks that differ only in featured get different hashes.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + featured.hashCode()
    result = 31 * result + (onBlockParagraph?.hashCode() ?: 0)
    result = 31 * result + onBlockExternalLink.hashCode()
    result = 31 * result + (onBlockSeparator?.hashCode() ?: 0)
    result = 31 * result + (onBlockPhotos?.hashCode() ?: 0)
    result = 31 * result + (onBlockListing?.hashCode() ?: 0)
    result = 31 * result + (onBlockQuote?.hashCode() ?: 0)
    return result
  }

  fun getTypename(): String = __typename

  override fun toString(): String =
      "BlockExternalLinkBlockFragment(__typename=$__typename, id=$id, featured=$featured, onBlockParagraph=$onBlockParagraph, onBlockExternalLink=$onBlockExternalLink, onBlockSeparator=$onBlockSeparator, onBlockPhotos=$onBlockPhotos, onBlockListing=$onBlockListing, onBlockQuote=$onBlockQuote)"
}
