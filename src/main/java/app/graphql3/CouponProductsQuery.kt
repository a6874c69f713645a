/*
 * Describes a GraphQL query that lists coupon products, optionally filtered by one status
 * variable, and holds the parsed list. The companion object builds the query text, the response
 * adapter and the root field once for all instances. The overrides return those shared objects,
 * and writing the variable is left to StatusVariablesAdapter.
 */
package app.graphql3

import app.feed12.CouponProductFragment
import app.graphql.adapter.CouponProductsAdapter
import app.graphql.adapter.StatusVariablesAdapter
import app.schema.CouponProductStatus
import app.schema.FieldKeys

class CouponProductsQuery(
  val status: n4.y0_2<CouponProductStatus?>,
) : n4.a1_2<CouponProductsQuery.Data> {
  companion object {
    /**
     * The status variable is declared nullable in the query text, so the query is valid whether or
     * not a status is sent.
     */
    fun queryText(): String = "query CouponProducts(\$status: CouponProductStatusEnum) { coupon_products(status: \$status) { __typename ...CouponProductFragment } }  fragment CouponProductFragment on CouponProduct { id amount pricing { id price price_before_discount discount_percent } }"

    // Response adapter for Data
    private val adapter: n4.a_2<Data> = n4.b_2.d(CouponProductsAdapter, false, 1, null)

    // Root "data" field with its selections
    private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
       .e(app.graphql2.CouponProductsQuery.instance.selections).c()
  }

  override fun a(): n4.a_2<Data> = CouponProductsQuery.adapter

  override fun c(): String = CouponProductsQuery.queryText()

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) = StatusVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun e(): n4.r_2 = CouponProductsQuery.rootField

  /**
   * Equality and hashCode depend only on status, so two queries built with equal status values are
   * interchangeable as map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CouponProductsQuery) return false
    if (this.status != other.status) return false
    return true
  }

  override fun hashCode(): Int = status.hashCode()

  override fun name(): String = "CouponProducts"

  override fun b(): String =
      "cc48ac4c38d5f74f489ee44356c3768730d1459121330b8c69e389fa0fbef8c7"

  override fun toString(): String =
      "CouponProductsQuery(status=$status)"

  /**
   * The list itself is never null, but any of its elements may be, as the element type allows.
   */
  data class Data(
    val couponProducts: List<CouponProduct?>,
  ) : n4.a1_2.a_2

  /**
   * Equality covers both the typename and the fragment data, and hashCode mixes them with 31 in
   * the same order.
   */
  class CouponProduct(
    val __typename: String,
    val couponProductFragment: CouponProductFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CouponProduct) return false
      if (this.__typename != other.__typename) return false
      if (this.couponProductFragment != other.couponProductFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + couponProductFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Coupon_product(__typename=$__typename, couponProductFragment=$couponProductFragment)"
  }
}
