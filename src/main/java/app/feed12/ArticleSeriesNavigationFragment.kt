/*
 * Holds the navigation data of an article series: a required id and teaser, and an optional
 * invest. Invest and SizeS each pair a __typename with the fragment data they carry.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment

data class ArticleSeriesNavigationFragment(
  val id: String,
  val teaser: Teaser,
  val invest: Invest?,
) : Fragment.Data {
  data class Invest(
    val __typename: String,
    val articleInvestShortFragment: ArticleInvestShortFragment,
  )

  data class Teaser(
    val title: String?,
    val photo: Photo?,
  )

  data class Photo(
    val id: String,
    val pixelate: String,
    val sizeS: SizeS,
  )

  data class SizeS(
    val __typename: String,
    val photoFragment: PhotoFragment,
  )
}
