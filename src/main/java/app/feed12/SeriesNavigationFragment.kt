/*
 * Models the series navigation data as nested immutable value classes. The fragment holds an id, a
 * Profile with a title, and Articles with next and previous series lists. Each list element pairs
 * a __typename with an ArticleSeriesNavigationFragment. Every class overrides equals, hashCode and
 * toString over all of its properties, so two trees are equal only when every nested level
 * matches, and hashCode follows the same fields to stay consistent with equals.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment

class SeriesNavigationFragment(
  val id: String,
  val profile: Profile,
  val articles: Articles,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The is-check admits only SeriesNavigationFragment, so any other Fragment.Data never matches.
    if (other !is SeriesNavigationFragment) return false
    if (id != other.id) return false
    if (profile != other.profile) return false
    if (articles != other.articles) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // Each step multiplies by 31 before adding, so the position of each field matters. With field
    // hashes a, b and c the result is 961a + 31b + c.
    result = 31 * result + profile.hashCode()
    result = 31 * result + articles.hashCode()
    return result
  }

  override fun toString(): String = "SeriesNavigationFragment(id=$id, profile=$profile, articles=$articles)"

  class Profile(
    val title: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Profile) return false
      if (title != other.title) return false
      return true
    }

    /**
     * Profile's hash is just the title's, so two profiles with the same title hash and compare
     * alike.
     */
    override fun hashCode(): Int = title.hashCode()

    override fun toString(): String = "Profile(title=$title)"
  }

  class Articles(
    val nextSeries: NextSeries,
    val prevSeries: PrevSeries,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Articles) return false
      if (nextSeries != other.nextSeries) return false
      if (prevSeries != other.prevSeries) return false
      return true
    }

    override fun hashCode(): Int {
      var result = nextSeries.hashCode()
      result = 31 * result + prevSeries.hashCode()
      return result
    }

    override fun toString(): String = "Articles(nextSeries=$nextSeries, prevSeries=$prevSeries)"
  }

  class NextSeries(
    val data: List<ArticleSeriesData>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NextSeries) return false
      // List equality is element by element and order-sensitive, so the same series in a different
      // order makes the two values unequal.
      if (data != other.data) return false
      return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "NextSeries(data=$data)"
  }

  class PrevSeries(
    val data: List<Data>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PrevSeries) return false
      if (data != other.data) return false
      return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "PrevSeries(data=$data)"
  }

  class Data(
    val __typename: String,
    val articleSeriesNavigationFragment: ArticleSeriesNavigationFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (__typename != other.__typename) return false
      if (articleSeriesNavigationFragment != other.articleSeriesNavigationFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + articleSeriesNavigationFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Data(__typename=$__typename, articleSeriesNavigationFragment=$articleSeriesNavigationFragment)"
  }

  class ArticleSeriesData(
    val __typename: String,
    val articleSeriesNavigationFragment: ArticleSeriesNavigationFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Because of this is-check, an ArticleSeriesData never equals a Data, even when both carry
      // the same __typename and fragment. A next-series entry and a previous-series entry
      // therefore stay distinct.
      if (other !is ArticleSeriesData) return false
      if (__typename != other.__typename) return false
      if (articleSeriesNavigationFragment != other.articleSeriesNavigationFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + articleSeriesNavigationFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Data1(__typename=$__typename, articleSeriesNavigationFragment=$articleSeriesNavigationFragment)"
  }
}
