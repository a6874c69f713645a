/*
 * Defines the Notifications GraphQL query: one object that holds the caller's paging and size
 * values, writes them as the document's variables in d(), and hands out the query text, an id, the
 * response adapter and the root field. Property names differ from variable names, and d() alone
 * holds the mapping; for example, cursor becomes beforeId and first becomes limit. The nested data
 * classes mirror the response shape: a range of fragment-backed notification items, plus an
 * optional system-notification range whose items split by whether they carry an article. Parsing
 * goes through NotificationsAdapter2, and the root field borrows its selections from
 * app.graphql2.NotificationsQuery.
 */
package app.graphql3

import app.adapter2.KeyScalarAdapter
import app.feed12.ArticlePreviewFragment
import app.graphql.adapter.NotificationsAdapter2
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present

/**
 * The user's notifications, one page walking back from cursor (the document's beforeId, absent on
 * the first page) of first entries (limit), with the unacknowledged count; and, when
 * articleAutoQualify is set (loadSysNotifications: the caller sets it on the first page only), the
 * latest system article notification. The five photo sizes feed the fragments' size variables in
 * the order NotificationQuery declares them.
 */
data class NotificationsQuery(
    val cursor: n4.y0_2<String?>,
    val first: Int,
    val articleAutoQualify: Boolean,
    val badgeSize: PhotoSize,
    val posterSize: PhotoSize,
    val authorSize: PhotoSize,
    val sysArticleImgSize: PhotoSize,
    val carouselSize: PhotoSize
) : n4.a1_2<NotificationsQuery.Data> {

  /**
   * Unlike the sibling queries in this package, whose id equals the operation name, this returns a
   * fixed 64-character hex literal. Nothing here computes it from OPERATION_DOCUMENT, so editing
   * the document leaves it unchanged.
   */
  override fun b(): String = "26c92bc1929c9ccd63202c37336a04b82aacdd5864671422e765f470452cd50e"

  override fun c(): String = OPERATION_DOCUMENT

  /**
   * Matches the operation name declared at the head of OPERATION_DOCUMENT.
   */
  override fun name(): String = "Notifications"

  /**
   * Writes the eight variables OPERATION_DOCUMENT declares, each as a name(...) call followed by
   * its value, in the document's declaration order. Only beforeId can be left out, as it is the
   * only nullable variable; the other seven are declared non-null and are always written.
   */
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
    // When cursor is anything other than Optional.Present, beforeId is not written at all, so
    // range(before:) receives no value for it.
    if (cursor is Optional.Present<*>) {
      writer.name("beforeId")
      // present() adapts NullableStringAdapter to accept the Optional.Present itself and write the
      // value inside it. A Present holding null still writes beforeId as null, which differs from
      // leaving the key out.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, cursor)
    }
    writer.name("limit")
    // first fills $limit: Int!, the page size passed to range(limit:) on the notifications list;
    // the system list uses its own fixed limit of 1 in the document.
    IntAdapter.toJson(writer, customScalarAdapters, first)
    writer.name("loadSysNotifications")
    // articleAutoQualify fills $loadSysNotifications, which drives @include on sys_notifications;
    // with false, that whole field is dropped from the query.
    BooleanAdapter.toJson(writer, customScalarAdapters, articleAutoQualify)
    writer.name("sizeProfilePhotoS")
    // badgeSize fills sizeProfilePhotoS, which the document uses for the small profile photo in
    // the page and user account fragments and for voucher merchant logos.
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, badgeSize)
    writer.name("sizeProfilePhotoM")
    // posterSize fills sizeProfilePhotoM, used for the medium account profile photo and for the
    // photos of question creators, agency pages and businesses.
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, posterSize)
    writer.name("sizePostTeaserM")
    // authorSize fills sizePostTeaserM, used for article teaser photos in
    // NotificationArticleInfoFragment and ArticlePreviewFragment and for question photos.
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, authorSize)
    writer.name("sizeSeriesCoverS")
    // sysArticleImgSize fills sizeSeriesCoverS, which only SeriesNotificationInfoFragment reads,
    // for series cover photos.
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, sysArticleImgSize)
    writer.name("sizePhotoM")
    // carouselSize fills sizePhotoM, used for voucher cover photos and for the medium audio
    // thumbnail in AudioFragment; that fragment's small thumbnail uses a fixed size literal
    // instead of a variable.
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, carouselSize)
  }

  /**
   * Returns the single companion instance, so every query object hands out the same adapter.
   */
  override fun a(): n4.a_2<Data> = ResponseAdapter

  /**
   * Like the adapter, one root field serves all instances and does not depend on any variable
   * value.
   */
  override fun e(): n4.r_2 = RootField

  data class Data(
    val notifications: Notifications,
    val sysNotifications: SysNotifications?
  ) : n4.a1_2.a_2

  /**
   * countUnacknowledged comes from count_unacknowledged, which sits outside range and so does not
   * vary with the requested page; range holds one page of entries.
   */
  data class Notifications(
    val countUnacknowledged: Int,
    val range: Range
  )

  /**
   * before is the nullable field selected next to data in range(before: $beforeId, limit: $limit).
   */
  data class Range(
    val before: String?,
    val data: List<NotificationItem>
  )

  /**
   * The nested name shadows app.feed12.NotificationItem, so the fragment's type has to be written
   * fully qualified. It holds the fields of NotificationFragment, whose inline fragments cover
   * many notification subtypes.
   */
  data class NotificationItem(
    val __typename: String,
    val notificationFragment: app.feed12.NotificationItem
  )

  /**
   * Present only when sys_notifications was included; its range is requested with range(limit: 1),
   * so it asks for a single entry.
   */
  data class SysNotifications(
    val range: SysRange
  )

  data class SysRange(
    val before: String?,
    val data: List<SysNotificationItem>
  )

  /** A system notification: only SysNotificationArticleData is sure to carry its article. */
  sealed interface SysNotificationItem

  /**
   * onSysNotificationArticle is non-null here, unlike in OtherData, so code holding this type can
   * read the article without a null check.
   */
  data class SysNotificationArticleData(
    val __typename: String,
    val id: String,
    val onSysNotificationArticle: OnSysNotificationArticle
  ) : SysNotificationItem

  /**
   * The other branch of SysNotificationItem. onSysNotificationArticle is nullable here because the
   * document's article selection sits inside ... on SysNotificationArticle and yields nothing for
   * other types.
   */
  data class OtherData(
    val __typename: String,
    val id: String,
    val onSysNotificationArticle: OnSysNotificationArticle?
  ) : SysNotificationItem

  /**
   * Wraps the article selected inside the SysNotificationArticle inline fragment.
   */
  data class OnSysNotificationArticle(
    val article: Article
  )

  /**
   * articlePreviewFragment holds ArticlePreviewFragment's fields. That fragment queries auth with
   * as_user and as_page fixed to null, so the permissions it returns are not tied to any variable
   * of this query.
   */
  data class Article(
    val __typename: String,
    val articlePreviewFragment: ArticlePreviewFragment
  )

  companion object {
    /**
     * This is a getter rather than a const, so the expression is evaluated on each read, though it
     * always yields the same text. Each ${'$'} inserts a literal dollar sign so that GraphQL
     * variable references such as $beforeId are not read as Kotlin string templates. Every
     * fragment the operation spreads follows it, each separated by two spaces.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query Notifications(${'$'}beforeId: ID, ${'$'}limit: Int!, ${'$'}loadSysNotifications: Boolean!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizeSeriesCoverS: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { notifications { count_unacknowledged range(before: ${'$'}beforeId, limit: ${'$'}limit) { before data { __typename ...NotificationFragment } } } sys_notifications(target: everyone, type: article) @include(if: ${'$'}loadSysNotifications) { range(limit: 1) { before data { __typename id ... on SysNotificationArticle { article { __typename ...ArticlePreviewFragment } } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment NotificationArticleInfoFragment on Article { id creator { __typename ...AccountFragment } auth { can_edit } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } invest { __typename ...ArticleInvestShortFragment } }  fragment NotificationArticleCommentFragment on NotificationArticleComment { article { __typename ...NotificationArticleInfoFragment } }  fragment NotificationCommentArticleReplyFragment on NotificationCommentArticleReply { comment { id content article { __typename ...NotificationArticleInfoFragment } creator { __typename ...AccountFragment } } }  fragment NotificationQuarantinedArticleFragment on NotificationArticleQuarantine { article { __typename ...NotificationArticleInfoFragment } }  fragment SeriesNotificationInfoFragment on Series { id profile { title cover { id pixelate sizeS: size(size: ${'$'}sizeSeriesCoverS) { __typename ...PhotoFragment } } } }  fragment NotificationQuarantinedSeriesFragment on NotificationSeriesQuarantine { series { __typename ...SeriesNotificationInfoFragment } }  fragment NotificationQualifiedArticleFragment on NotificationArticleQualify { article { __typename ...NotificationArticleInfoFragment } }  fragment NotificationArticleShareFragment on NotificationArticleShare { article { __typename ...NotificationArticleInfoFragment } }  fragment NotificationPageShareFragment on NotificationPageShare { page { __typename ...PageOnAccountFragment } }  fragment NotificationUserShareFragment on NotificationUserShare { user { __typename ...UserOnAccountFragment } }  fragment NotificationSeriesShareFragment on NotificationSeriesShare { series { __typename ...SeriesNotificationInfoFragment } }  fragment NotificationReviewedSponsorFragment on NotificationSponsorReview { status sponsor_purchase { id title sponsor { __typename id ... on SponsorArticle { article { __typename ...NotificationArticleInfoFragment } } ... on SponsorPage { page { __typename ...PageOnAccountFragment } } } } }  fragment NotificationDiamondTransferFragment on NotificationDiamondTransfer { diamond_transfer { target { article { __typename ...NotificationArticleInfoFragment } } } }  fragment NotificationInfoFragment on NotificationInfo { title description icon link caption }  fragment CouponFragment on Coupon { id status amount coupon_product_pricing { id price_before_discount discount_percent price } }  fragment IapProductMeldeTraOneTimeFragment on IapProductMeldeTraOneTime { id qualify_extend pricing { price } }  fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  fragment IapProductFragment on IapProduct { __typename id ... on IapProductMeldeTraOneTime { __typename ...IapProductMeldeTraOneTimeFragment } ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment PaymentPayForFragment on PaymentPayFor { coupon { __typename ...CouponFragment } qualify_extend { id business { id name } page { __typename ...PageOnAccountFragment } iap_product { __typename ...IapProductFragment } subscription_prorate { day amount } } voucher_invoice { id cart { id amount items { price quantity voucher { __typename ...VoucherPropertiesFragment } } note } } invest_energy { id } }  fragment NotificationPaymentPay on NotificationPaymentPay { payment { id status pay_for { __typename ...PaymentPayForFragment } wallet { business { id } } } }  fragment NotificationPageAdmin on NotificationPageAdmin { page { __typename ...PageOnAccountFragment } }  fragment NotificationInboxMessageFragment on NotificationInboxMessage { receiver { __typename ... on User { __typename ...UserOnAccountFragment } ... on Page { __typename ...PageOnAccountFragment } } }  fragment QuestionNotificationFragment on Question { id stat_target title creator { id name profile { photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } } }  fragment NotificationQuestionAnswerFragment on NotificationQuestionAnswer { article { id question { __typename ...QuestionNotificationFragment } } }  fragment NotificationQuestionQuarantineFragment on NotificationQuestionQuarantine { question { __typename ...QuestionNotificationFragment } }  fragment AgencyPageBusinessFragment on Agency { id business { id name } page { id name profile { photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } } }  fragment NotificationAgencyRequestFragment on NotificationAgencyRequest { agency { __typename ...AgencyPageBusinessFragment } }  fragment BusinessAdminFragment on Business { id name profile { photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } admin { id role status } }  fragment NotificationBusinessAdminFragment on NotificationBusinessAdmin { business { __typename ...BusinessAdminFragment } }  fragment NotificationQuestionShareFragment on NotificationQuestionShare { question { __typename ...QuestionNotificationFragment } }  fragment NotificationFragment on Notification { __typename id notified_time acknowledged_time ... on NotificationArticleComment { __typename ...NotificationArticleCommentFragment } ... on NotificationCommentArticleReply { __typename ...NotificationCommentArticleReplyFragment } ... on NotificationArticleQuarantine { __typename ...NotificationQuarantinedArticleFragment } ... on NotificationSeriesQuarantine { __typename ...NotificationQuarantinedSeriesFragment } ... on NotificationArticleQualify { __typename ...NotificationQualifiedArticleFragment } ... on NotificationArticleShare { __typename ...NotificationArticleShareFragment } ... on NotificationPageShare { __typename ...NotificationPageShareFragment } ... on NotificationUserShare { __typename ...NotificationUserShareFragment } ... on NotificationSeriesShare { __typename ...NotificationSeriesShareFragment } ... on NotificationSponsorReview { __typename ...NotificationReviewedSponsorFragment } ... on NotificationDiamondTransfer { __typename ...NotificationDiamondTransferFragment } ... on NotificationInfo { __typename ...NotificationInfoFragment } ... on NotificationPaymentPay { __typename ...NotificationPaymentPay } ... on NotificationPageAdmin { __typename ...NotificationPageAdmin } ... on NotificationInboxMessage { __typename ...NotificationInboxMessageFragment } ... on NotificationQuestionAnswer { __typename ...NotificationQuestionAnswerFragment } ... on NotificationQuestionQuarantine { __typename ...NotificationQuestionQuarantineFragment } ... on NotificationAgencyRequest { __typename ...NotificationAgencyRequestFragment } ... on NotificationBusinessAdmin { __typename ...NotificationBusinessAdminFragment } ... on NotificationQuestionShare { __typename ...NotificationQuestionShareFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }"

    /**
     * Built once in the companion. The Data tree above is what this n4.a_2<Data> yields, so adding
     * or renaming a field there needs a matching change in NotificationsAdapter2.
     */
    private val ResponseAdapter: n4.a_2<Data> = n4.b_2.d(NotificationsAdapter2, false)

    /**
     * Selections come from app.graphql2.NotificationsQuery, a different class with the same simple
     * name, not from this file's document. Changes to OPERATION_DOCUMENT are therefore not
     * reflected here unless that class changes too.
     */
    private val RootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
          .e(app.graphql2.NotificationsQuery.INSTANCE.selections)
          .c()
  }
}
