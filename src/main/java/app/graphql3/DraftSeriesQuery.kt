/*
 * Describes a GraphQL query that lists a page's series with status draft, one range at a time.
 * PageVariablesAdapter6 writes the constructor values as variables in d(). The adapter from
 * SeriesesAdapter2 parses the reply into Data, Serieses, Range and Data1. The companion object
 * holds the document, CODE and response fields for every instance, and the response fields are
 * built from PageSeriesListQuery's operation under FieldKeys.queryType.
 */
package app.graphql3

import app.feed12.SeriesTeaserFragment
import app.graphql.adapter.PageVariablesAdapter6
import app.graphql.adapter.SeriesesAdapter2
import app.graphql2.PageSeriesListQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

/**
 * pageId and sizeSeriesCoverM are plain values for the required $pageId: ID! and
 * $sizeSeriesCoverM: PhotoSize!. before and limit are wrapped in y0_2 and match the nullable
 * $before: ID and $limit: Int.
 */
data class DraftSeriesQuery(
  val pageId: String,
  val before: y0_2<String>,
  val limit: y0_2<Int>,
  val sizeSeriesCoverM: PhotoSize,
) :
    a1_2<DraftSeriesQuery.Data> {
  override fun a(): a_2<Data> = adapter

  override fun b(): String = CODE

  override fun c(): String = document()

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean,
  ) {
    PageVariablesAdapter6.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun e(): r_2 = responseFields

  override fun name(): String = "DraftSeries"

  data class Serieses(
    val range: Range,
  )

  data class Data(
    val serieses: Serieses,
  ) : a1_2.a_2

  /**
   * before carries the range's before value from the reply and may be null. data holds one Data1
   * per returned series.
   */
  data class Range(
    val before: String?,
    val data: List<Data1>,
  )

  /**
   * Each entry pairs the __typename selected in the document with the SeriesTeaserFragment data
   * spread after it.
   */
  data class Data1(
    val __typename: String,
    val seriesTeaserFragment: SeriesTeaserFragment,
  )

  companion object {
    private val adapter = SeriesesAdapter2.d(false)

    private val responseFields: r_2 = r_2.a_2(
      "data",
      FieldKeys.queryType,
    )
        .e(PageSeriesListQuery.INSTANCE.operation)
        .c()

    /**
     * SeriesTeaserFragment depends on PageOnAccountShortFragment and PhotoFragment, so all three
     * are defined in this text. $sizeSeriesCoverM is used only for the cover's sizeM size.
     */
    fun document(): String =
        "query DraftSeries(\$pageId: ID!, \$before: ID, \$limit: Int, \$sizeSeriesCoverM: PhotoSize!) { serieses(page: \$pageId, status: draft) { range(before: \$before, limit: \$limit) { before data { __typename ...SeriesTeaserFragment } } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserFragment on Series { id status page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } auth { can_edit can_delete can_feedback } articles { count } bookmark { action } }"

    private val CODE: String get() = "a9646c6559007a0d929d2a95f9507c61dbc0dce141ab7577c5c5b39fab6cb893"
  }
}
