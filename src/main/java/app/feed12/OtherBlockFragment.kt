/*
 * Represents a content block with an id, a featured flag and one optional slot per block variant.
 * It answers Block2 queries from those fields and compares, hashes and prints all nine constructor
 * parameters by hand.
 */
package app.feed12

class OtherBlockFragment(
  val typename: String,
  private val recordId: String,
  private val featured: Boolean,
  private val onBlockParagraph: Block2.ParagraphBlock2?,
  val onBlockExternalLink: Block2.ExternalLinkBlock2?,
  val onBlockSeparator: Block2.SeparatorBlock2?,
  val onBlockPhotos: Block2.PhotosBlock2?,
  val onBlockListing: Block2.ListingBlock?,
  val onBlockQuote: Block2.QuoteBlock?,
) : Block2 {
  override val id: String
    get() = recordId

  /**
   * Selectability is exactly the private featured flag, with no other field consulted.
   */
  override fun isSelectable(): Boolean = featured

  /**
   * The paragraph slot is private, so this accessor is the only way to reach it; it returns null
   * for any block whose onBlockParagraph was not set.
   */
  override fun asParagraph(): Block2.ParagraphBlock2? {
    return onBlockParagraph
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OtherBlockFragment) return false

    if (typename != other.typename) return false
    if (recordId != other.recordId) return false
    // featured takes part in equality, so the same block id flagged and unflagged gives two
    // unequal instances.
    if (featured != other.featured) return false
    if (onBlockParagraph != other.onBlockParagraph) return false
    if (onBlockExternalLink != other.onBlockExternalLink) return false
    if (onBlockSeparator != other.onBlockSeparator) return false
    if (onBlockPhotos != other.onBlockPhotos) return false
    if (onBlockListing != other.onBlockListing) return false
    if (onBlockQuote != other.onBlockQuote) return false

    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (recordId.hashCode())
    result = 31 * result + (featured.hashCode())
    result = 31 * result + (onBlockParagraph?.hashCode() ?: 0)
    result = 31 * result + (onBlockExternalLink?.hashCode() ?: 0)
    result = 31 * result + (onBlockSeparator?.hashCode() ?: 0)
    result = 31 * result + (onBlockPhotos?.hashCode() ?: 0)
    result = 31 * result + (onBlockListing?.hashCode() ?: 0)
    result = 31 * result + (onBlockQuote?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "OtherBlockFragment(__typename=$typename, id=$recordId, featured=$featured, onBlockParagraph=$onBlockParagraph, onBlockExternalLink=$onBlockExternalLink, onBlockSeparator=$onBlockSeparator, onBlockPhotos=$onBlockPhotos, onBlockListing=$onBlockListing, onBlockQuote=$onBlockQuote)"
  }
}
