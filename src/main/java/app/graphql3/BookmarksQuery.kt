package app.graphql3

import app.feed12.BookmarkData
import app.graphql.adapter.BookmarksAdapter
import app.graphql.adapter.SeriesCoverSizesWriter
import app.schema.PhotoSize
import app.schema.QueryType
import app.coroutine.context.d

/**
 * Fetches the bookmark total and the first page of bookmarks. The five PhotoSize values fill the
 * matching $size variables in the document. Equality and hashing come from these values, so two
 * queries with the same sizes are equal.
 */
data class BookmarksQuery(
 val sizeSeriesCoverM: PhotoSize, val sizeProfilePhotoS: PhotoSize, val sizeProfilePhotoM: PhotoSize, val sizePostTeaserM: PhotoSize, val sizePhotoM: PhotoSize) : n4.a1_2<BookmarksQuery.Data> {
  // response adapter
  override fun a() = adapter
  // persisted operation id
  override fun b() = "afd99c471437f526cd96c3b1981aba06e21a540bdfdc6cfbbd0b4553cbc7bf5a"
  // operation document
  override fun c() = document()
  // writes the operation variables
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    // Variable writing is handed to SeriesCoverSizesWriter, which receives this whole query.
    SeriesCoverSizesWriter.write(writer, this, customScalarAdapters, withDefaults)
  }
  // root response field
  override fun e() = responseFields
  override fun name() = "Bookmarks"

  /**
   * count holds the full total, while range holds at most 7 entries because of range(limit: 7).
   * With 20 bookmarks, count is 20 and data has up to 7 items.
   */
  data class Bookmarks(
   val count: Int, val range: Range
  )
  data class Range(
   val data: List<Data1>
  )
  /**
   * __typename is kept next to the fragment because BookmarkFragment branches on BookmarkSeries,
   * BookmarkArticle and BookmarkLocation.
   */
  data class Data1(
   val __typename: String, val bookmarkFragment: BookmarkData
  )
  data class Data(
   val bookmarks: Bookmarks
  ) : n4.a1_2.a_2

  companion object {
    private val adapter = BookmarksAdapter.d()
    /**
     * The root selection is the "data" field typed as QueryType, built from the generated
     * selection set.
     */
    private val responseFields = n4.r_2.a_2("data", QueryType.type)
     .e(app.graphql2.BookmarksQuery.INSTANCE.rootSelections)
     .c()

    /**
     * The persisted id from b() identifies this exact text, so any edit here needs a matching id.
     * Size variables are shared: $sizeProfilePhotoS also sizes location photos, and the audio
     * thumbnail's sizeS is fixed at s160x160.
     */
    fun document(): String {
      return "query Bookmarks(\$sizeSeriesCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { bookmarks { count range(limit: 7) { data { __typename ...BookmarkFragment } } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserFragment on Series { id status page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } auth { can_edit can_delete can_feedback } articles { count } bookmark { action } }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment BookmarkFragment on Bookmark { __typename ... on BookmarkSeries { series { __typename ...SeriesTeaserFragment } } ... on BookmarkArticle { article { __typename ...ArticlePreviewFragment } } ... on BookmarkLocation { location { __typename ...LocationShortFragment } } }"
    }
  }
}
