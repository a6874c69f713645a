/*
 * Describes the OfficialAccountPages GraphQL query. Its four fields are the operation's variables,
 * and serializeVariables hands them to PhotoSizeInputAdapter2 for JSON output. The response goes
 * through the shared adapter into Data, which nests official_account_pages, then one range, then a
 * list of Data1 items. queryDocument returns the full text sent to the server. responseFields
 * returns a field tree built from selections held in another class, so that tree and document()
 * must describe the same shape. The companion object creates the adapter and response field once,
 * and every instance returns those same objects.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.ResponseField.ResponseFieldBuilder
import app.coroutine.context.TerminalOutcome
import app.feed12.SearchStatItem
import app.graphql.adapter.OfficialAccountPagesAdapter
import app.graphql.adapter.PhotoSizeInputAdapter2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * beforeId and limit are wrapped in Optional2 because the document declares $beforeId as ID and
 * $limit as Int without !, so they may be left out. The two PhotoSize values are required
 * (PhotoSize!) and feed the sizeS and sizeM photo selections in both account fragments.
 */
data class OfficialAccountPagesQuery(
  val beforeId: Optional2<String>,
  val limit: Optional2<Int>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : TerminalOutcome {
  override fun adapter(): Resolver<*> = OfficialAccountPagesQuery.adapter

  override fun name(): String = "OfficialAccountPages"

  override fun operationId(): String =
      "d1df153fbb702547042b886645293ca9465c68e27c6e6c252019cda7df02c86d"

  override fun queryDocument(): String = QueryHolder.document()

  /**
   * The variable names written by the adapter must match the $-names declared in document();
   * withDefaultValues is passed through unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = PhotoSizeInputAdapter2.toJson(writer, this, customScalarAdapters, withDefaultValues)

  override fun responseFields(): ResponseField = OfficialAccountPagesQuery.responseField

  data class Data(
    val official_account_pages: Official_account_pages,
  ) : TerminalOutcome.TerminalOutcomeKey

  data class Official_account_pages(
    val range: Range,
  )

  /**
   * before is nullable and is read from the same range call whose before argument comes from
   * beforeId.
   */
  data class Range(
    val before: String?,
    val data: List<Data1>,
  )

  /**
   * Each item keeps the concrete __typename next to the fragment data, because
   * SearchItemHomeMenusFragment branches on SearchItemUser or SearchItemPage.
   */
  data class Data1(
    val __typename: String,
    val searchItemHomeMenusFragment: SearchStatItem,
  )

  companion object QueryHolder {
    private val adapter: Resolver<*> =
        Adapters.obj(OfficialAccountPagesAdapter)

    private val responseField: ResponseField =
        ResponseFieldBuilder("data", FieldKeys.queryType)
            .selections(selections = app.graphql2.OfficialAccountPagesQuery.INSTANCE.rootSelections)
            .build()

    fun document(): String =
        "query OfficialAccountPages(\$beforeId: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { official_account_pages { range(before: \$beforeId, limit: \$limit) { before data { __typename ...SearchItemHomeMenusFragment } } } }  " +
        "fragment PhotoFragment on Photo { src width height }  " +
        "fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  " +
        "fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  " +
        "fragment SearchItemHomeMenusFragment on SearchItem { __typename id ... on SearchItemUser { stat_target user { __typename ...UserOnAccountFragment } } ... on SearchItemPage { stat_target page { __typename ...PageOnAccountFragment } } }"
  }
}
