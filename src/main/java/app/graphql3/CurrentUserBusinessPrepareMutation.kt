/*
 * Describes the CurrentUserBusinessPrepare mutation, whose only variable is the small profile
 * photo size. ProfilePhotoVariablesAdapter writes that variable, and the companion supplies the
 * response adapter and root field shared by all instances. The result is
 * CurrentUserBusinessPrepareData, whose nullable prepare holds the business fragment fields plus a
 * nullable token.
 */
package app.graphql3

import app.feed12.BusinessFragment
import app.graphql.adapter.BusinessPrepareAdapter
import app.graphql.adapter.ProfilePhotoVariablesAdapter
import app.graphql2.BusinessPrepareQuery
import app.schema.MutationType
import app.schema.PhotoSize

class CurrentUserBusinessPrepareMutation(
  val sizeProfilePhotoS: PhotoSize,
) : n4.r0_2<CurrentUserBusinessPrepareMutation.CurrentUserBusinessPrepareData> {
  // Writes the operation variables
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    // Hands over this instance so the adapter reads sizeProfilePhotoS from it.
    ProfilePhotoVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  class CurrentUserBusinessPrepareField(
    val __typename: String,
    val token: String?,
    val businessFragment: BusinessFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentUserBusinessPrepareField) return false
      return __typename == other.__typename && token == other.token && businessFragment == other.businessFragment
    }

    /**
     * Hashes __typename, token and the fragment in that order with multiplier 31, and a null token
     * counts as 0. For example, hashes 2, null and 7 give (2*31+0)*31+7 = 1929.
     */
    override fun hashCode(): Int = (__typename.hashCode() * 31 + (token?.hashCode() ?: 0)) * 31 + businessFragment.hashCode()

    override fun toString(): String =
      "Currentuser_business_prepare(__typename=$__typename, token=$token, businessFragment=$businessFragment)"
  }

  /**
   * prepare is null when the server returns no currentuser_business_prepare object.
   */
  class CurrentUserBusinessPrepareData(
    val prepare: CurrentUserBusinessPrepareField?,
  ) : n4.r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentUserBusinessPrepareData) return false
      return prepare == other.prepare
    }

    /**
     * A null prepare hashes to 0.
     */
    override fun hashCode(): Int = prepare?.hashCode() ?: 0

    override fun toString(): String = "Data(currentuser_business_prepare=$prepare)"
  }

  override fun toString(): String = "CurrentUserBusinessPrepareMutation(sizeProfilePhotoS=$sizeProfilePhotoS)"
  override fun hashCode(): Int = sizeProfilePhotoS.hashCode()
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentUserBusinessPrepareMutation) return false
    // The size is compared by reference with ===, so only the same PhotoSize object matches.
    return sizeProfilePhotoS === other.sizeProfilePhotoS
  }

  override fun name(): String = "CurrentUserBusinessPrepare"

  // Operation document
  override fun c(): String = getDocument()

  // Operation id
  override fun b(): String = "1d71f3b848f440a3c5e92c96f0c7c0150c89898aa16317db4605e8af647d47fc"

  // Response adapter
  override fun a() = adapter

  // Root field
  override fun e() = responseFields

  companion object {
    /**
     * BusinessFragment spreads BusinessShortFragment, which spreads PhotoFragment, so all three
     * must be defined in the text. $sizeProfilePhotoS is used only inside BusinessShortFragment,
     * and token is selected next to the fragment spread on the root field.
     */
    fun getDocument() = "mutation CurrentUserBusinessPrepare(\$sizeProfilePhotoS: PhotoSize!) { currentuser_business_prepare { __typename ...BusinessFragment token } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }  fragment BusinessFragment on Business { __typename ...BusinessShortFragment id auth { can_manage } finance { payable_balance credit_max } config { sponsor_purchase_amount_min } coupon_remaining }"

    /**
     * Built once and shared by all instances through a().
     */
    private val adapter: n4.a_2<CurrentUserBusinessPrepareData> = n4.b_2.d(BusinessPrepareAdapter)

    private val responseFields = n4.r_2.a_2("data", MutationType.type)
      .e(BusinessPrepareQuery.INSTANCE.businessPrepareQuery)
      .c()
  }
}
