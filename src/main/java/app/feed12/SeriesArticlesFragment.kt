package app.feed12

import com.apollographql.apollo3.api.Fragment

/**
 * Holds two fragments read from one GraphQL object, plus that object's __typename.
 */
data class SeriesArticlesFragment(
    val typename: String, // __typename
    val norteViaFragment: NorteViaFragment,
    val seriesArticlesTeaserFragment: SeriesArticlesTeaserFragment
) : Fragment.Data {
  // Prints the GraphQL field name __typename instead of the property name.
  override fun toString(): String {
    return "SeriesArticlesFragment(__typename=$typename, norteViaFragment=$norteViaFragment, seriesArticlesTeaserFragment=$seriesArticlesTeaserFragment)"
  }
}
