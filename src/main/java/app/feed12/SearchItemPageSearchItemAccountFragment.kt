package app.feed12

/**
 * onSearchItemPage is always present. onSearchItemUser is nullable and, unlike the sponsor part,
 * is not an override.
 */
public data class SearchItemPageSearchItemAccountFragment(
  public val __typename: String,
  public override val id: String,
  public override val stat_target: String,
  public val onSearchItemUser: SearchItemPageFragmentSearchItemAccountFragment.OnSearchItemUser?,
  public override val onSearchItemPage: SearchItemPageFragmentSearchItemAccountFragment.OnSearchItemPage,
  public override val onSearchItemPageSponsor:
      SearchItemPageFragmentSearchItemAccountFragment.OnSearchItemPageSponsor?,
) : SearchItemPageFragmentSearchItemAccountFragment
