/*
 * A FundItem that carries __typename and nullable card and Promptpay parts alongside the shared id
 * and default.
 */
package app.feed12

data class OtherFundItemFragment(
  val __typename: String,
  override val id: String,
  override val default: Boolean,
  val onFundItemCard: FundItem.OnFundItemCard?,
  val onFundItemPromptpay: FundItem.OnFundItemPromptpay?
) : FundItem
