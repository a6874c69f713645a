/*
 * Holds an optional article series whose range lists entries, each possibly null, that wrap a
 * SeriesNavigationFragment.
 */
package app.feed12

data class ArticleSeriesFragment(
  val articleSeries: ArticleSeries?,
) : n4.n0_2.a_2 {
  data class ArticleSeries(
    val range: Range,
  )

  data class Range(
    val data: List<Data?>,
  )

  data class Data(
    val __typename: String,
    val seriesNavigationFragment: SeriesNavigationFragment,
  )
}
