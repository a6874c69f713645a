/*
 * Builds a paged query for article system notifications, with a page size, a target, an optional
 * cursor id and four photo sizes. The companion creates the response adapter and root field once
 * and holds the query text that declares those variables. Variable writing is handed to
 * LimitTargetInputAdapter, which receives the whole query object. A response nests Data, then
 * Sys_notifications, then Range, whose data list holds nodes of a sealed interface with two
 * implementations.
 */
package app.graphql3

import app.feed12.ArticlePreviewFragment
import app.graphql.adapter.LimitTargetInputAdapter
import app.graphql.adapter.SysNotificationsAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.schema.SysNotificationTarget
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

/**
 * beforeId is the only variable the document declares without a non-null marker (ID rather than
 * ID!), which matches its nullable String type.
 */
data class SysNotificationsQuery(
    val limit: Int,
    val target: SysNotificationTarget,
    val beforeId: y0_2<String?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizePhotoM: PhotoSize
) : a1_2<SysNotificationsQuery.Data> {
  // Response adapter
  override fun a(): a_2<Data> = adapter

  // Operation id
  override fun b(): String = "8ed1da692bcd1356d1144a4854cdffd504d0cf0ce4a3e7ea194729ecba92df9a"

  // Operation document
  override fun c(): String = SysNotificationsCompanion.document()

  // Writes the operation variables
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) {
    // The whole query object and the withDefaults flag are passed through unchanged.
    LimitTargetInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  // Root field
  override fun e(): r_2 = responseFields

  /**
   * This name must match the operation name in the text that document() returns.
   */
  override fun name(): String = "SysNotifications"

  /**
   * Because the interface is sealed, code reading Range.data can match exhaustively over the two
   * node classes in this file.
   */
  sealed interface SysNotificationNode

  /**
   * Mirrors the selection article { __typename ...ArticlePreviewFragment }, keeping the concrete
   * typename next to the fragment result.
   */
  data class Article(
    val __typename: String,
    val articlePreviewFragment: ArticlePreviewFragment
  )

  data class OnSysNotificationArticle(
    val article: Article
  )

  /**
   * Here the inline fragment on SysNotificationArticle is always present, so
   * onSysNotificationArticle is non-null.
   */
  data class SysNotificationArticleData(
    val __typename: String,
    val id: String,
    val onSysNotificationArticle: OnSysNotificationArticle
  ) : SysNotificationNode

  /**
   * Unlike SysNotificationArticleData, onSysNotificationArticle is nullable here.
   */
  data class OtherData(
    val __typename: String,
    val id: String,
    val onSysNotificationArticle: OnSysNotificationArticle?
  ) : SysNotificationNode

  /**
   * before is selected from the same range field that takes $beforeId as its before argument, and
   * it may be null.
   */
  data class Range(
    val before: String?,
    val data: List<SysNotificationNode>
  )

  data class Sys_notifications(
    val range: Range
  )

  /**
   * Root of the response, holding the single top-level sys_notifications field.
   */
  data class Data(
    val sys_notifications: Sys_notifications
  ) : a1_2.a_2

  companion object SysNotificationsCompanion {
    private val adapter: a_2<Data>

    private val responseFields: r_2

    /**
     * Runs once, when the companion is first loaded, so every query instance shares these two
     * values.
     */
    init {
      adapter = SysNotificationsAdapter.d()
      // The selection comes from the SysNotificationsQuery singleton in app.graphql2. It shares
      // this class's simple name, so the fully qualified name is required here.
      responseFields =
          r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.SysNotificationsQuery.INSTANCE.getSysNotificationsQuery()).c()
    }

    /**
     * ${'$'} emits a literal dollar sign, so Kotlin does not treat $limit as a template. The four
     * size variables appear only inside fragments, while the audio thumbnail's sizeS is fixed to
     * s160x160.
     */
    fun document(): String =
        "query SysNotifications(${'$'}limit: Int!, ${'$'}target: SysNotificationTarget!, ${'$'}beforeId: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { sys_notifications(target: ${'$'}target, type: article) { range(limit: ${'$'}limit, before: ${'$'}beforeId) { before data { __typename id ... on SysNotificationArticle { article { __typename ...ArticlePreviewFragment } } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }"
  }
}
