package app.feed12

/**
 * Sponsor variant: onSearchItemPageSponsor is never null, while the other variants may be.
 */
data class SearchItemPageSponsorSearchItemAccountFragment(
  val __typename: String,
  override val id: String,
  override val stat_target: String,
  val onSearchItemUser: SearchItem.OnSearchItemUser?,
  override val onSearchItemPage: SearchItem.OnSearchItemPage?,
  override val onSearchItemPageSponsor: SearchItem.OnSearchItemPageSponsor
) : SearchItem
