/*
 * Describes one GraphQL query that loads a series by ID together with its teaser fields and
 * bookmark action, and carries the two variables the query needs. The companion object builds the
 * query text, the response adapter and the root field once. The instance overrides hand out those
 * shared objects, so every instance returns the same adapter and field. Variables are written
 * through SeriesInputAdapter, and the nested Series and Bookmark classes hold the parsed result.
 */
package app.graphql3

import app.feed12.SeriesTeaserFragment
import app.graphql.adapter.SeriesAdapter6
import app.graphql.adapter.SeriesInputAdapter
import app.graphql2.SeriesBookmarkQuery
import app.schema.BookmarkAction
import app.schema.FieldKeys
import app.schema.PhotoSize

class BookmarkSeriesTeaserWatcherQuery(
  val seriesId: String,
  val sizeSeriesCoverM: PhotoSize,
) : n4.a1_2<BookmarkSeriesTeaserWatcherQuery.Data> {
  companion object {
    /**
     * The text is a single line with every dollar sign escaped so Kotlin does not interpolate it.
     * sizeSeriesCoverM is used only inside SeriesTeaserFragment, where it picks the size of the
     * cover's sizeM photo. bookmark is selected both at the top level and inside the fragment,
     * which is why Series has its own bookmark field next to the fragment.
     */
    fun queryText(): String = "query BookmarkSeriesTeaserWatcher(\$seriesId: ID!, \$sizeSeriesCoverM: PhotoSize!) { series(id: \$seriesId) { __typename ...SeriesTeaserFragment bookmark { action } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserFragment on Series { id status page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } auth { can_edit can_delete can_feedback } articles { count } bookmark { action } }"

    // Response adapter for Data
    private val adapter: n4.a_2<Data> = n4.b_2.d(SeriesAdapter6, false, 1, null)

    // Root "data" field with its selections
    private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
       .e(app.graphql2.SeriesBookmarkQuery.instance.selections).c()
  }

  override fun a(): n4.a_2<Data> = BookmarkSeriesTeaserWatcherQuery.adapter

  override fun c(): String = BookmarkSeriesTeaserWatcherQuery.queryText()

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) = SeriesInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)

  override fun e(): n4.r_2 = BookmarkSeriesTeaserWatcherQuery.rootField

  /**
   * Two queries with the same seriesId and sizeSeriesCoverM are equal, and hashCode mixes exactly
   * those two fields, so equal queries always hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BookmarkSeriesTeaserWatcherQuery) return false
    if (this.seriesId != other.seriesId) return false
    if (this.sizeSeriesCoverM != other.sizeSeriesCoverM) return false
    return true
  }

  /**
   * With 31 as the multiplier, a seriesId hashing to 2 and a size hashing to 5 give 2*31+5 = 67;
   * larger values wrap around in Int arithmetic.
   */
  override fun hashCode(): Int {
    var result = seriesId.hashCode()
    result = result * 31 + sizeSeriesCoverM.hashCode()
    return result
  }

  override fun name(): String = "BookmarkSeriesTeaserWatcher"

  /**
   * Returns a fixed string constant that does not depend on either variable.
   */
  override fun b(): String =
      "853768c59d0a084553bf9f534dffffeff19ac0b9d4e41edd3d1d9036fe56448f"

  override fun toString(): String =
      "BookmarkSeriesTeaserWatcherQuery(seriesId=$seriesId, sizeSeriesCoverM=$sizeSeriesCoverM)"

  data class Data(
    val series: Series?,
  ) : n4.a1_2.a_2

  /**
   * Series is compared field by field. bookmark may be null, and its hashCode call then yields 0
   * through Kotlin's nullable hashCode extension.
   */
  class Series(
    val __typename: String,
    val bookmark: Bookmark?,
    val seriesTeaserFragment: SeriesTeaserFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Series) return false
      if (this.__typename != other.__typename) return false
      if (this.bookmark != other.bookmark) return false
      if (this.seriesTeaserFragment != other.seriesTeaserFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + bookmark.hashCode()
      result = result * 31 + seriesTeaserFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Series(__typename=$__typename, bookmark=$bookmark, seriesTeaserFragment=$seriesTeaserFragment)"
  }

  class Bookmark(
    val action: BookmarkAction,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Bookmark) return false
      if (this.action != other.action) return false
      return true
    }

    override fun hashCode(): Int {
      return action.hashCode()
    }

    override fun toString(): String =
        "Bookmark(action=$action)"
  }
}
