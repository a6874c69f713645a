/*
 * Plain data with nested auth, finance and config parts, usable as a ContextStatus.Key.
 */
package app.feed12

import app.coroutine.context.ContextStatus

/**
 * config is required, while auth, finance and coupon_remaining may be null.
 */
public data class BusinessFragment(
  public val __typename: String,
  public val id: String,
  public val auth: Auth?,
  public val finance: Finance?,
  public val config: Config,
  public val coupon_remaining: Double?,
  public val businessShortFragment: BusinessShortFragment,
) : ContextStatus.Key {
  public data class Auth(
    public val can_manage: Boolean,
  )

  public data class Config(
    public val sponsor_purchase_amount_min: Int,
  )

  public data class Finance(
    public val payable_balance: Double,
    public val credit_max: Double,
  )
}
