/*
 * Describes a GraphQL query that loads one page by id with its account details and any
 * qualify-extend subscription, and asks for the profile photo at two sizes that the caller
 * chooses. The three constructor properties are the query variables and go to
 * PageIdVariablesWriter. The other overrides return the identifier, the query text and parsing
 * objects that the companion builds once. The reply becomes Data, whose nullable Page wraps its
 * __typename and a PageMeldeTraSubscriptionFragment.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.PageMeldeTraSubscriptionFragment
import app.graphql.adapter.PageAdapter3
import app.graphql.adapter.PageIdVariablesWriter
import app.graphql2.PageQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

data class PageAccountMeldeTraQuery(
    val pageId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : n4.a1_2<PageAccountMeldeTraQuery.Data> {
  override fun a(): n4.a_2<Data> = adapterInstance

  override fun b(): String =
      "d6225f5d1a99777ba7ba338b22feb3577910f49d203660d9e86a47847e5c3661"

  override fun c(): String = QueryDocument.document()

  override fun d(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      withDefaultValues: Boolean,
  ) {
    // Passes the query itself, so the writer reads pageId and both sizes from this object.
    PageIdVariablesWriter.writeVariables(writer,this,adapters,withDefaultValues)
  }

  override fun e(): n4.r_2 = responseFieldsInstance

  override fun name(): String = "PageAccountMeldeTra"

  object QueryDocument {
    /**
     * The aliases sizeS and sizeM request the same size field twice with different PhotoSize
     * arguments, so both sizes arrive in one reply, while the short profile-photo fragment uses
     * only sizeS. Every fragment reached from PageMeldeTraSubscriptionFragment is defined here,
     * because GraphQL requires each fragment it uses to be present in the document.
     */
    fun document(): String = "query PageAccountMeldeTra(${'$'}pageId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { page(id: ${'$'}pageId) { __typename ...PageMeldeTraSubscriptionFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PageOnAccountShortWithProfilePhotoFragment on Page { __typename ...PageOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  fragment MeldeTraSubscriptionFragment on MeldeTraSubscription { id business { id } page { __typename ...PageOnAccountShortWithProfilePhotoFragment } renew_time period { id qualify_extend { id iap_product { __typename ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } } } } renew_iap_product { __typename id ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } } status }  fragment PageMeldeTraSubscriptionFragment on Page { __typename ...PageOnAccountFragment qualify_extend_subscription { __typename ...MeldeTraSubscriptionFragment } }"
  }

  data class Data(
    val page: Page?,
  ) : n4.a1_2.a_2

  data class Page(
    val __typename: String,
    val pageMeldeTraSubscriptionFragment: PageMeldeTraSubscriptionFragment,
  )

  companion object {
    private val adapterInstance: n4.a_2<Data> = n4.b_2.d(PageAdapter3, false)

    /**
     * Roots the response tree at "data" on the query type and attaches PageQuery's selections, and
     * all instances share it.
     */
    private val responseFieldsInstance: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(PageQuery.INSTANCE.selections).c()
  }
}
