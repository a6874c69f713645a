/*
 * Reads one range of bookmarked series, optionally limited and placed before a cursor, as a
 * GraphQL query. An instance holds the three variables, and d passes them to PaginationArgsWriter.
 * c supplies the query text, and a and e return companion values: the adapter built on
 * BookmarkSeriesesAdapter and a root field built from BookmarkSeriesesQuery's selections. The
 * nested data classes mirror the reply, going from Data through Bookmark_serieses and Range to a
 * list of Data1 entries.
 */
package app.graphql3

import app.feed12.SeriesTeaserFragment
import app.graphql.adapter.BookmarkSeriesesAdapter
import app.graphql.adapter.PaginationArgsWriter
import app.graphql2.BookmarkSeriesesQuery
import app.schema.BookmarkAction
import app.schema.PhotoSize
import app.schema.QueryType

/**
 * As a data class, two queries with equal before, limit and sizeSeriesCoverM compare equal.
 * sizeSeriesCoverM is a non-null PhotoSize because the document declares it PhotoSize!. before and
 * limit are declared as optional ID and Int there.
 */
data class BookmarkSeriesQuery(
    val before: n4.y0_2<String?>,
    val limit: n4.y0_2<Int?>,
    val sizeSeriesCoverM: PhotoSize,
) : n4.a1_2<BookmarkSeriesQuery.Data> {
  // Response adapter
  override fun a(): n4.a_2<Data> = ADAPTER

  // Operation id
  override fun b(): String = "3f573bd3b6057a0e1b3ed0d0d2679c202f25841bfea2c37181404020bb112838"

  // Operation document
  override fun c(): String = DOCUMENT

  // Writes the operation variables
  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    PaginationArgsWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root field of the response
  override fun e(): n4.r_2 = RESPONSE_FIELDS

  override fun name(): String = "BookmarkSeries"

  data class Data(
    val bookmark_serieses: Bookmark_serieses,
  ) : n4.a1_2.a_2

  data class Bookmark_serieses(
    val range: Range,
  )

  /**
   * before is selected next to data inside the same range. Its String? type matches the String?
   * carried by the before variable.
   */
  data class Range(
    val data: List<Data1>,
    val before: String?,
  )

  /**
   * __typename is requested just before the SeriesTeaserFragment spread, and the entry's own
   * bookmark may come back null.
   */
  data class Data1(
    val __typename: String,
    val bookmark: Bookmark?,
    val seriesTeaserFragment: SeriesTeaserFragment,
  )

  data class Bookmark(
    val action: BookmarkAction,
  )

  companion object {
    /**
     * The three fragments are appended after the operation because SeriesTeaserFragment spreads
     * PageOnAccountShortFragment and PhotoFragment. Its cover alias sizeM uses $sizeSeriesCoverM.
     */
    val DOCUMENT: String =
      "query BookmarkSeries(\$before: ID, \$limit: Int, \$sizeSeriesCoverM: PhotoSize!) { bookmark_serieses { range(before: \$before, limit: \$limit) { data { __typename ...SeriesTeaserFragment bookmark { action } } before } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserFragment on Series { id status page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } auth { can_edit can_delete can_feedback } articles { count } bookmark { action } }"
    private val ADAPTER: n4.a_2<Data> = n4.b_2.d(BookmarkSeriesesAdapter, false)
    private val RESPONSE_FIELDS: n4.r_2 =
      n4.r_2.a_2("data", QueryType.type)
        .e(BookmarkSeriesesQuery.INSTANCE.selections)
        .c()
  }
}
