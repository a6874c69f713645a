/*
 * Describes the MeldeTraCreate GraphQL mutation, which calls qualify_extend_create with a page id
 * and an iap product id and reads the result back through MeldeTraFragment. The four constructor
 * values are the mutation's variables, and PageVariablesAdapter writes them in d(). The companion
 * supplies the response adapter, root field and document text that a(), e() and c() return. Unlike
 * a query's optional result, Data here holds a single non-null Qualify_extend_create, which pairs
 * the returned type name with the fragment.
 */
package app.graphql3

import app.feed12.MeldeTraFragment
import app.graphql.adapter.PageVariablesAdapter
import app.graphql.adapter.MeldeTraCreateAdapter
import app.graphql2.MeldeTraCreateQuery
import app.schema.Columns
import app.schema.PhotoSize
import app.coroutine.context.d

class MeldeTraCreateMutation(
  val pageId: String,
  val iapId: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : n4.r0_2<MeldeTraCreateMutation.Data> {
  override fun a(): n4.a_2<Data> = adapter

  /**
   * Constant for every instance: the string ignores all four constructor values.
   */
  override fun b(): String = "ae2a88d10466ab1eefafda6ade97d279a3c3fe722bbd423f31cf14d58ae1cef4"

  override fun c(): String = document

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    isEncodeVariables: Boolean,
  ) {
    // Writing the variables is delegated to PageVariablesAdapter, which is passed this whole
    // object, the scalar adapters and the encode flag as received.
    PageVariablesAdapter.write(writer, this, customScalarAdapters, isEncodeVariables)
  }

  override fun e(): n4.r_2 = rootField

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MeldeTraCreateMutation) return false
    // pageId and iapId use string equality, while the two size fields below must be the identical
    // PhotoSize instance (!==) for the mutations to be equal.
    if (pageId != other.pageId) return false
    if (iapId != other.iapId) return false
    if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM !== other.sizeProfilePhotoM) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines the four fields in order with multiplier 31; with every field hash equal to 1 the
    // steps give 32, then 993, then 30784.
    var result = pageId.hashCode()
    result = 31 * result + iapId.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }

  override fun name(): String = "MeldeTraCreate"

  override fun toString(): String =
      "MeldeTraCreateMutation(pageId=$pageId, iapId=$iapId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  class Data(
    val qualify_extend_create: Qualify_extend_create,
  ) : n4.r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (qualify_extend_create != other.qualify_extend_create) return false
      return true
    }

    /**
     * No null branch is needed because qualify_extend_create cannot be null.
     */
    override fun hashCode(): Int = qualify_extend_create.hashCode()

    override fun toString(): String = "Data(qualify_extend_create=$qualify_extend_create)"
  }

  class Qualify_extend_create(
    val __typename: String,
    val meldeTraFragment: MeldeTraFragment,
  ) {
    /**
     * Equal only when both the type name and the whole MeldeTraFragment are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Qualify_extend_create) return false
      if (__typename != other.__typename) return false
      if (meldeTraFragment != other.meldeTraFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + meldeTraFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Qualify_extend_create(__typename=$__typename, meldeTraFragment=$meldeTraFragment)"
  }

  companion object {
    /**
     * Created once by MeldeTraCreateAdapter.d() and shared through a() by every instance, whatever
     * its variables.
     */
    private val adapter: n4.a_2<Data> = MeldeTraCreateAdapter.d()

    /**
     * Uses the mutation root type key from Columns, with the selections of MeldeTraCreateQuery in
     * app.graphql2, and is built once.
     */
    private val rootField: n4.r_2 =
        n4.r_2.a_2("data", Columns.mutationType).e(app.graphql2.MeldeTraCreateQuery.INSTANCE.selections).c()

    /**
     * $pageId feeds the page argument and $iapId the iap_product argument of
     * qualify_extend_create. The two size variables are used only inside fragments: sizeS for the
     * page, short page and business profile photos, and sizeM only in PageOnAccountFragment's
     * profile photo. The fragments the selection reaches, nested ones included, follow the
     * operation in one string.
     */
    val document: String
      get() =
        "mutation MeldeTraCreate(\$pageId: ID!, \$iapId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { qualify_extend_create(page: \$pageId, iap_product: \$iapId) { __typename ...MeldeTraFragment } }  fragment IapProductMeldeTraOneTimeFragment on IapProductMeldeTraOneTime { id qualify_extend pricing { price } }  fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  fragment IapProductFragment on IapProduct { __typename id ... on IapProductMeldeTraOneTime { __typename ...IapProductMeldeTraOneTimeFragment } ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PageOnAccountShortWithProfilePhotoFragment on Page { __typename ...PageOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment MeldeTraSubscriptionFragment on MeldeTraSubscription { id business { id } page { __typename ...PageOnAccountShortWithProfilePhotoFragment } renew_time period { id qualify_extend { id iap_product { __typename ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } } } } renew_iap_product { __typename id ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } } status }  fragment PageMeldeTraSubscriptionFragment on Page { __typename ...PageOnAccountFragment qualify_extend_subscription { __typename ...MeldeTraSubscriptionFragment } }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }  fragment MeldeTraFragment on MeldeTra { id iap_product { __typename ...IapProductFragment } page { __typename ...PageMeldeTraSubscriptionFragment } business { __typename ...BusinessShortFragment coupon_remaining } }"
  }
}
