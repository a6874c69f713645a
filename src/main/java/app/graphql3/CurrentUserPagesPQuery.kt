package app.graphql3

import app.feed12.PageInboxSubscriptionFragment
import app.graphql.adapter.CurrentUserPagesAdapter3
import app.graphql.adapter.LimitBeforeIdInputWriter
import app.graphql2.CurrentUserPagesQuery2
import app.schema.PhotoSize
import app.schema.QueryType
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

/**
 * Constructor properties mirror the variables declared in DOCUMENT. The two photo sizes are
 * non-null because the document declares them PhotoSize!, while limit and beforeId are optional
 * there.
 */
data class CurrentUserPagesPQuery(
  val limit: y0_2<Int?>,
  val beforeId: y0_2<String?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : a1_2 {
  override fun name(): String = "CurrentUserPagesP"

  override fun b(): String = "bde7c08a3ea06bc28dae34e2189738768c50c4bae896c93a5e500da375159e73"

  override fun c(): String = DOCUMENT

  override fun a(): a_2 = RESPONSE_ADAPTER

  override fun e(): r_2 = RESPONSE_FIELD

  override fun d(writer: h_2, customScalarAdapters: a0_2, withDefaults: Boolean) {
    LimitBeforeIdInputWriter.writeVariables(writer = writer, value = this, customScalarAdapters = customScalarAdapters,
        withDefaults = withDefaults)
  }

  data class Data(
    val currentuser_pages: Currentuser_pages,
  ) : a1_2.a_2

  data class Currentuser_pages(
    val count: Int,
    val range: Range,
  )

  data class Range(
    val before: String?,
    val data: List<Data1>,
  )

  /**
   * PageInboxSubscription page.
   */
  data class Data1(
    val __typename: String,
    val pageInboxSubscriptionFragment: PageInboxSubscriptionFragment,
  )

  companion object {
    /**
     * The getter builds the string again on every read. ${'$'} produces a literal dollar sign, so
     * $limit and the other variables reach the server as text and are not interpolated by Kotlin.
     * PageOnAccountFragment spreads PhotoFragment, so all three fragments must stay in the text.
     */
    val DOCUMENT: String
      get() =
        "query CurrentUserPagesP(${'$'}limit: Int, ${'$'}beforeId: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { currentuser_pages { count range(limit: ${'$'}limit, before: ${'$'}beforeId) { before data { __typename ...PageInboxSubscriptionFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageInboxSubscriptionFragment on Page { __typename ...PageOnAccountFragment inbox_subscription_unread_count }"

    private val RESPONSE_ADAPTER: a_2 = b_2.d(CurrentUserPagesAdapter3)

    private val RESPONSE_FIELD: r_2 = r_2.a_2(
        "data", QueryType.type).e(CurrentUserPagesQuery2.INSTANCE.rootSelections)
        .c()
  }
}
